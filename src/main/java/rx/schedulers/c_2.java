package rx.schedulers;

import rx.functions.Action0;

class c_2 implements Action0 {

    final b_2 b;
    final e_2 a;

    c_2(b_2 worker, e_2 scheduledAction) {
        this.b = worker;
        this.a = scheduledAction;
    }

    @Override
    public void call() {
        // Takes the entry out of the scheduler's queue so it never runs. A second removal finds
        // nothing and does no harm.
        b.a.b.remove(a);
    }
}
