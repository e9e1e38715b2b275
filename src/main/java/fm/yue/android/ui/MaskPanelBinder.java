/*
 * Binds the MaskPanel's view fields to views found by id in the given source. The avatar is an
 * ImageView, the author name and title are TextViews, and the mask and mask info are plain views.
 * Every lookup is required, so the Finder throws when a view is missing. unbind sets every bound
 * field and the target to null, and a second call throws IllegalStateException.
 */
package fm.yue.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class MaskPanelBinder<T extends ReadFragment.MaskPanel> implements Unbinder {
  protected T target;

  public MaskPanelBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMask = finder.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mMaskInfo = finder.findRequiredView(source, R.id.mask_info, "field 'mMaskInfo'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mAuthorName = null;
    target.mTitle = null;
    target.mMask = null;
    target.mMaskInfo = null;

    this.target = null;
  }
}
