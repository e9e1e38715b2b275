/*
 * Binds the loading view and toolbar of a like activity by id at construction and clears both
 * fields on unbind; unbind may run once, since a second call finds the target null and throws.
 */
package fm.yue.android.ui;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class LikeActivityUnbinder<T extends LikeActivity> implements Unbinder {

    protected T target;

    public LikeActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Required lookups fail when the layout lacks the id.
        target.mLoading = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", SimpleViewWithLoadingState.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLoading = null;
        target.mToolbar = null;

        this.target = null;
    }
}
