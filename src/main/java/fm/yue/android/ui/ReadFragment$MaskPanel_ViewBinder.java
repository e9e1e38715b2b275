/*
 * Gives ButterKnife the binder for the nested ReadFragment.MaskPanel by returning a
 * MaskPanelBinder built from the target, finder and source.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReadFragment$MaskPanel_ViewBinder implements ViewBinder<ReadFragment.MaskPanel> {
    @Override
    public Unbinder bind(Finder finder, ReadFragment.MaskPanel target, Object source) {
      return new MaskPanelBinder<>(target, finder, source);
    }
}
