package fm.yue.android.cache;

import java.util.ArrayList;

import fm.yue.android.model.Article;

class LikesTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Article>> {
    final LikesRepository repository;
    LikesTypeToken(LikesRepository repository) {
        this.repository = repository;
    }
}
