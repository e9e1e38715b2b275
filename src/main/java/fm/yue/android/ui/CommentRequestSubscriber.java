/*
 * Handles the result of a like or unlike request for one comment at a known list position. Success
 * does nothing. On an API error it shows a message or opens the login or auth-expired screen, then
 * sets the comment's liked flag and count back and asks the adapter to redraw that row.
 */
package fm.yue.android.ui;

import android.support.v4.app.FragmentActivity;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Comment;
import fm.yue.cache.Logger;

class CommentRequestSubscriber extends ApiSubscriber {
    final CommentListFragment fragment;

    private Comment comment;
    private int position;
    private final boolean isUnlike;

    public CommentRequestSubscriber(CommentListFragment fragment, boolean isUnlike, Comment comment, int position) {
        this.fragment = fragment;
        this.isUnlike = isUnlike;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onNext(Object result) {
        // The cast succeeds only for null, the sole value of type Void.
        onResult((Void) result);
    }

    public void onResult(Void result) {
    }

    @Override
    public void onApiError(ApiError e) {
        super.onApiError(e);

        FragmentActivity activity = fragment.getActivity();
        if (e != null && activity != null) {
            if (e.httpStatus == 400) {
                // expired need to re-login
                fragment.showToast(R.string.glb_loginexpired);
                Navigator.openLogin(activity);
                // Returning here skips the restore below, so after a 400 the comment keeps its
                // current liked flag and count.
                return;
            } else if (ApiError.isNotImplemented(e.httpStatus)) {
                Navigator.showAuthExpired(activity, true);
            } else {
                if (Logger.isEnabled()) {
                    ErrorToast.showErrorOrDefault(activity, e);
                }
            }
        }

        // restore origin state.
        if (isUnlike) {
            comment.liked = true;
        } else {
            comment.liked = false;
        }
        if (isUnlike) {
            comment.likedCount++;
        } else {
            comment.likedCount--;
        }
        comment.clearLikedCountText();
        fragment.adapter.notifyItemChanged(position);
    }
}
