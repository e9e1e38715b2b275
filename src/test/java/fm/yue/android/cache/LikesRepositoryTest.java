/*
 * Checks that LikesRepository round-trips a list of liked articles through the disk cache.
 * DiskCache is set up with the Robolectric application first, then each load and save is read
 * through its blocking observable.
 */
package fm.yue.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.yue.android.model.Article;
import fm.yue.cache.DiskCache;

@RunWith(RobolectricTestRunner.class)
public class LikesRepositoryTest {

    @Test
    public void savedLikesLoadBack() {
        DiskCache.init(RuntimeEnvironment.getApplication());
        LikesRepository repository = new LikesRepository();
        // Nothing has been saved yet, so the load emits null rather than an empty list.
        assertNull(repository.loadLikes().toBlocking().single());

        ArrayList<Article> likes = new ArrayList<Article>();
        Article article = new Article();
        article.id = 42;
        article.title = "A title";
        likes.add(article);
        repository.saveLikes(likes).toBlocking().single();

        ArrayList<Article> loaded = repository.loadLikes().toBlocking().single();
        assertEquals(1, loaded.size());
        assertEquals(42, loaded.get(0).id);
        assertEquals("A title", loaded.get(0).title);

        // Saving null leaves nothing to load, so the next load is null again.
        repository.saveLikes(null).toBlocking().single();
        assertNull(repository.loadLikes().toBlocking().single());
    }
}
