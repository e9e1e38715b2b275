/*
 * Receives a comment string from an API call and writes it into the fragment's comment field,
 * ending the fragment's loading state whether the call succeeds or fails.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;

class CommentSubscriber extends ApiSubscriber<String> {
    final AddCommentFragment fragment;
    CommentSubscriber(final AddCommentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(final String s) {
        setComment(s);
    }

    public void setComment(final String comment) {
        if (comment != null) {
            fragment.mComment.setText(comment);
            fragment.mComment.requestFocus();
            // Places the cursor after the last character so typing continues the loaded text.
            fragment.mComment.setSelection(fragment.mComment.getText().length());
        }
        fragment.finishLoading();
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        fragment.finishLoading();
    }
}
