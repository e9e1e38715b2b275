package rx.schedulers;

import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;

/**
 * Scheduler that can be used for unit testing. The clock for this scheduler can be artificially controlled.
 */
public class TestScheduler extends Scheduler {

    /**
     * d holds the clock in nanoseconds; now() truncates it to whole milliseconds, so 1,999,999 ns
     * reads as 1 ms.
     */
    static long c;

    long d;

    final Queue<e_2> b = new PriorityQueue<e_2>(11, new a_2());

    @Override
    public long now() {
        return TimeUnit.NANOSECONDS.toMillis(d);
    }

    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        advanceTimeTo(d + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        long targetTimeNanos = unit.toNanos(delayTime);
        a(targetTimeNanos);
    }

    public void triggerActions() {
        a(d);
    }

    /**
     * Runs queued entries in queue order up to the target. Entries added by a running action are
     * picked up by the same loop if they are due by then.
     */
    private void a(long targetTimeNanos) {
        while (!b.isEmpty()) {
            e_2 current = b.peek();
            if (current.a > targetTimeNanos) {
                break;
            }
            // A zero value leaves the clock where it is rather than rewinding it to zero.
            d = current.a == 0 ? d : current.a;
            b.remove();
            // Only execute if not unsubscribed
            if (!current.c.isUnsubscribed()) {
                current.b.call();
            }
        }
        // The clock always ends at the target, even if nothing ran. An earlier target moves it
        // backwards.
        d = targetTimeNanos;
    }

    @Override
    public Worker createWorker() {
        return new b_2(this);
    }
}
