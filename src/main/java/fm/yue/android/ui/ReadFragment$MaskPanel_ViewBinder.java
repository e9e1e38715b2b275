package fm.yue.android.ui;

import butterknife.Unbinder;

public final class ReadFragment$MaskPanel_ViewBinder implements butterknife.internal.ViewBinder<ReadFragment$MaskPanel> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, ReadFragment$MaskPanel target, Object source) {
      return new MaskPanelBinder<>(target, finder, source);
    }
}
