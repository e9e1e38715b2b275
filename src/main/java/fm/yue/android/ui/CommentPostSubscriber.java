/*
 * Receives the result of posting a comment from AddCommentFragment. A created comment is handed to
 * fragment.onPosted, and an ApiError becomes a toast showing the error or a default message.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Comment;

/**
 * The posted comment goes to the list; an error is shown and the text stays for another try.
 */
class CommentPostSubscriber extends ApiSubscriber<Comment> {
    final AddCommentFragment fragment;

    CommentPostSubscriber(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Comment comment) {
        fragment.onPosted(comment);
    }

    @Override
    public void onApiError(ApiError error) {
        // The fragment may be detached by the time the response arrives; getActivity() is then
        // null and no toast is shown.
        if (fragment.getActivity() != null) {
            ErrorToast.showErrorOrDefault(fragment.getActivity(), error);
        }
    }
}
