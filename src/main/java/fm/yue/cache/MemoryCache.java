/*
 * Singleton in-memory map guarded by a read-write lock, with clearing posted to a handler on the
 * shared work thread. Each put of a non-null value reschedules one ClearTask. get hands back a
 * value and removes it. ClearTask takes the same lock as put and get. Every path takes the write
 * lock, get included, because a hit changes the map.
 */
package fm.yue.cache;

import android.os.Handler;
import android.os.HandlerThread;

import app.concurrent.WorkExecutors;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// One-shot cache: a hit removes the entry, and the whole map is cleared 8 seconds after the last put.
public final class MemoryCache {

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    /**
     * Package-visible so ClearTask can empty it; every access holds the write lock of lock.
     */
    HashMap<Object, Object> map = new HashMap<Object, Object>(16);
    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private static MemoryCache instance;
    private Handler handler;
    private ClearTask clearTask;

    private MemoryCache() {
        HandlerThread workHandlerThread = WorkExecutors.getWorkHandlerThread();
        handler = new Handler(workHandlerThread.getLooper());
        clearTask = new ClearTask(this);
    }

    public void put(Object key, Object value) {
        // Null values are dropped without storing anything and without resetting the clear timer.
        if (value != null) {
            // Removing the pending task before posting keeps a single clear queued. Puts at 0 s
            // and 5 s therefore clear at 13 s, not at 8 s.
            scheduleClear();

            lock.writeLock().lock();
            try {
                map.put(key, value);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    public Object get(Object key) {
        Object value;
        lock.writeLock().lock();
        try {
            value = map.get(key);
            if (value != null) {
                // remove takes the write lock this thread already holds; ReentrantReadWriteLock
                // lets the same thread re-acquire it.
                remove(key);
            }
        } finally {
            lock.writeLock().unlock();
        }
        return value;
    }

    public void remove(Object key) {
        lock.writeLock().lock();
        try {
            map.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void scheduleClear() {
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, 8000);
    }

}
