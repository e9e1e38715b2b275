/*
 * Creates threads named from a per-factory counter that starts at 1, so successive threads are
 * "ThreadUT #1", "ThreadUT #2", and so on.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池线程 安全命名
 */
class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ThreadUT #" + threadNumber.getAndIncrement());
    }
}
