/*
 * Holds shared background workers as static members: a thread pool whose threads are named by
 * NamedThreadFactory, and a handler thread named "workHandler". The handler thread is started when
 * the class is first loaded, so callers need no setup call before using either.
 */
package app.concurrent;

import android.os.Build;
import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkExecutors {
    public static final boolean isPreHoneycomb = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    /**
     * A SynchronousQueue holds no tasks, so each submission goes to a waiting thread or a new one;
     * once all 128 threads are busy, execute rejects the task.
     */
    private static final BlockingQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();
    /**
     * Two core threads are kept; threads above that count end after 3 seconds idle.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            2,
            128,
            3L,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory);

    private static final HandlerThread workHandlerThread = new HandlerThread("workHandler", Thread.MAX_PRIORITY);

    static {
        workHandlerThread.start();
    }

    public static HandlerThread getWorkHandlerThread() {
        return workHandlerThread;
    }

}
