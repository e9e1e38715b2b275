/*
 * Rx action that saves a list of liked articles through a LikesRepository when invoked. It
 * subscribes to the save so the write actually runs.
 */
package fm.yue.android.cache;

import java.util.ArrayList;

import fm.yue.android.model.Article;
import rx.functions.Action1;

public class LikesSaveAction implements Action1<Object> {

    private LikesRepository repository;
    public LikesSaveAction(LikesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object o) {
        // This is an unchecked cast; any value that is not an ArrayList fails here with
        // ClassCastException.
        ArrayList<Article> likes = (ArrayList<Article>) o;
        save(likes);
    }

    public void save(ArrayList<Article> likes) {
        if (repository != null) {
            repository.saveLikes(likes)
                    .subscribe(new SaveResultSubscriber(this));
        }
    }

}
