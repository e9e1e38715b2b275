/*
 * Checks the disk cache's asynchronous read, write and delete wrappers on one entry, and the
 * memory cache's one-shot reads. DiskCache must be initialised with a context before getInstance
 * is used.
 */
package fm.yue.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void diskCacheWritesReadsAndDeletes() {
        DiskCache.init(RuntimeEnvironment.getApplication());
        CacheEntry entry = DiskCache.getInstance().getEntry("feed");
        // Entry files are named with the "sfc__" prefix followed by the key.
        assertEquals("sfc__feed", entry.file.getName());
        // Reading an entry that was never written yields null rather than an error.
        assertNull(CacheRx.readAsync(entry).toBlocking().single());

        assertSame(entry, CacheRx.writeAsync(entry, "first text").toBlocking().single());
        // A second write replaces the first, so the read below returns only the later text.
        CacheRx.writeAsync(entry, "second").toBlocking().single();
        assertEquals("second", CacheRx.readAsync(entry).toBlocking().single());

        assertTrue(CacheRx.deleteAsync("feed").toBlocking().single());
        assertFalse(entry.isValid());
        // Deleting a key that is already gone yields false, so the result tells whether anything
        // was removed.
        assertFalse(CacheRx.deleteAsync("feed").toBlocking().single());
    }

    @Test
    public void memoryCacheHitIsOneShot() {
        MemoryCache cache = MemoryCache.getInstance();
        cache.put("article", "value");
        cache.put("nothing", null);
        assertEquals("value", cache.get("article"));
        // The first get removes the value, so a second get of the same key returns null.
        assertNull(cache.get("article"));
        // A stored null reads back the same as a missing key.
        assertNull(cache.get("nothing"));
    }
}
