/*
 * Runnable that empties the shared memory cache map while holding that cache's write lock, so a
 * clear never overlaps a put or get.
 */
package fm.yue.cache;

class ClearTask implements Runnable {

    final MemoryCache cache;

    ClearTask(MemoryCache memoryCache) {
        this.cache = memoryCache;
    }

    @Override
    public void run() {
        cache.lock.writeLock().lock();
        try {
            cache.map.clear();
        } finally {
            cache.lock.writeLock().unlock();
        }

    }
}
