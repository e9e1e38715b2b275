/*
 * Runs scheduled actions against a virtual nanosecond clock that moves only when a test calls
 * advanceTimeBy, advanceTimeTo or triggerActions. Every worker from createWorker adds TimedAction
 * entries to one shared queue ordered by CompareActionsByTime. Scheduling never runs anything. A
 * trigger runs due entries on the calling thread in queue order, sets the clock to each entry's
 * time, then sets it to the target. Subscriptions returned by schedule take a pending entry back
 * out of the queue.
 */
package rx.schedulers;

import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.BooleanSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Scheduler that can be used for unit testing. The clock for this scheduler can be artificially controlled.
 */
public class TestScheduler extends Scheduler {

    /**
     * time holds the clock in nanoseconds; now() truncates it to whole milliseconds, so 1,999,999 ns
     * reads as 1 ms.
     */
    static long counter;

    long time;

    final Queue<TimedAction> queue = new PriorityQueue<TimedAction>(11, new CompareActionsByTime());

    @Override
    public long now() {
        return TimeUnit.NANOSECONDS.toMillis(time);
    }

    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        // Relative form: at 1,000,000 ns, advancing by 2 ms gives a target of 3,000,000 ns.
        advanceTimeTo(time + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        // Absolute target. An earlier time than now is accepted: entries at or before it run, and
        // the clock is then set back to it.
        long targetTimeNanos = unit.toNanos(delayTime);
        triggerActions(targetTimeNanos);
    }

    public void triggerActions() {
        // Runs entries due at the current time, including immediate ones, without moving the
        // clock.
        triggerActions(time);
    }

    private void triggerActions(long targetTimeNanos) {
        while (!queue.isEmpty()) {
            TimedAction current = queue.peek();
            // Stops at the first entry due later than the target; later entries stay queued for a
            // later trigger.
            if (current.time > targetTimeNanos) {
                break;
            }
            // Immediate entries carry time 0, so they leave the clock where it is instead of
            // rewinding it to zero.
            time = current.time == 0 ? time : current.time;
            // The entry is removed before it runs, so an action that schedules more work adds new
            // entries that this same loop runs if they are due by the target.
            queue.remove();
            // Only execute if not unsubscribed
            if (!current.scheduler.isUnsubscribed()) {
                current.action.call();
            }
        }
        // The clock ends on the target even when no entry was due.
        time = targetTimeNanos;
    }

    @Override
    public Worker createWorker() {
        // Each worker has its own unsubscribe flag but shares this scheduler's queue and clock.
        return new InnerTestScheduler(this);
    }

    static final class InnerTestScheduler extends Scheduler.Worker {

        final TestScheduler scheduler;

        private final BooleanSubscription s = new BooleanSubscription();

        InnerTestScheduler(TestScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void unsubscribe() {
            s.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return s.isUnsubscribed();
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // Due time is the current virtual time plus the delay: at 5 ms, a 2 ms delay gives
            // 7,000,000 ns.
            TimedAction delayed = new TimedAction(this, scheduler.time + unit.toNanos(delayTime), action);
            scheduler.queue.add(delayed);
            // Unsubscribing removes the entry if it is still queued; after it has run, that has no
            // effect.
            return Subscriptions.create(new RemoveDelayedAction(this, delayed));
        }

        @Override
        public Subscription schedule(Action0 action) {
            // Time 0 marks an immediate entry, which the next trigger runs.
            TimedAction delayed = new TimedAction(this, 0, action);
            scheduler.queue.add(delayed);
            return Subscriptions.create(new RemoveAction(this, delayed));
        }

        @Override
        public long now() {
            return scheduler.now();
        }
    }

    /**
     * Removes a delayed entry from the shared queue when the subscription returned for it is
     * unsubscribed.
     */
    static class RemoveDelayedAction implements Action0 {

        final InnerTestScheduler worker;
        final TimedAction scheduledAction;

        RemoveDelayedAction(InnerTestScheduler worker, TimedAction scheduledAction) {
            this.worker = worker;
            this.scheduledAction = scheduledAction;
        }

        @Override
        public void call() {
            worker.scheduler.queue.remove(scheduledAction);
        }
    }

    /**
     * Same removal as RemoveDelayedAction, used for immediate entries.
     */
    static class RemoveAction implements Action0 {
        final InnerTestScheduler worker;
        final TimedAction scheduledAction;

        RemoveAction(InnerTestScheduler worker, TimedAction scheduledAction) {
            this.worker = worker;
            this.scheduledAction = scheduledAction;
        }

        @Override
        public void call() {
            worker.scheduler.queue.remove(scheduledAction);
        }
    }
}
