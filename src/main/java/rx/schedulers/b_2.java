package rx.schedulers;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.i.h;

final class b_2 extends Scheduler.Worker {

    final TestScheduler a;

    private final rx.i.a_2 b = new rx.i.a_2();

    b_2(TestScheduler scheduler) {
        this.a = scheduler;
    }

    @Override
    public void unsubscribe() {
        b.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return b.isUnsubscribed();
    }

    @Override
    public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
        // Due time is the scheduler's clock plus the delay. Nothing runs until the scheduler is
        // advanced or triggered.
        e_2 delayed = new e_2(this, a.d + unit.toNanos(delayTime), action);
        a.b.add(delayed);
        return h.a(new c_2(this, delayed));
    }

    @Override
    public Subscription schedule(Action0 action) {
        // Zero is passed here, and the drain loop never moves the clock for a zero value.
        e_2 delayed = new e_2(this, 0, action);
        a.b.add(delayed);
        return h.a(new d_2(this, delayed));
    }

    @Override
    public long now() {
        return a.now();
    }
}
