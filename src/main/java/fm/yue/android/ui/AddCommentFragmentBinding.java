/*
 * Binds the comment text field and toolbar of an AddCommentFragment from its view source, then
 * clears them again. The constructor fills both fields, and unbind nulls them and then the target,
 * so a second unbind throws IllegalStateException.
 */
package fm.yue.android.ui;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class AddCommentFragmentBinding<T extends AddCommentFragment> implements Unbinder {
  protected T target;

  public AddCommentFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mComment = finder.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", EditText.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mComment = null;
    target.mToolbar = null;

    this.target = null;
  }
}
