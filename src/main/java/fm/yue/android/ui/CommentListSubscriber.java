package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Comment;

import java.util.ArrayList;

class CommentListSubscriber extends ApiSubscriber {

    final CommentListFragment fragment;

    CommentListSubscriber(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        updateComments((ArrayList<Comment>) o);
    }

    public void updateComments(ArrayList<Comment> data) {
        fragment.showComments(data);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first; mLoading is then hidden only when shownComments is null
        // or empty, and is otherwise left unchanged.
        super.onError(e);

        // 没有数据...
        if (fragment.shownComments == null || fragment.shownComments.isEmpty()) {
            fragment.mLoading.hide();
        }
    }
}
