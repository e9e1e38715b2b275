/*
 * Captures the generic type ArrayList<Article> at runtime so the likes cache decodes with its
 * element type intact.
 */
package fm.yue.android.cache;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import fm.yue.android.model.Article;

class LikesTypeToken extends TypeToken<ArrayList<Article>> {
    final LikesRepository repository;
    LikesTypeToken(LikesRepository repository) {
        this.repository = repository;
    }
}
