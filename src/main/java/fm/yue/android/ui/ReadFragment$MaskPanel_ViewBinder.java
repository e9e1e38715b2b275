package fm.yue.android.ui;

import butterknife.Unbinder;

public final class ReadFragment$MaskPanel_ViewBinder implements butterknife.a.e_2<ReadFragment$MaskPanel> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, ReadFragment$MaskPanel target, Object source) {
      return new MaskPanelBinder<>(target, finder, source);
    }
}
