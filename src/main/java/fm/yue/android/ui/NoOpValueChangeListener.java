/*
 * Number picker value listener that ignores every change; onValueChange does nothing with the old
 * or new value.
 */
package fm.yue.android.ui;

import android.widget.NumberPicker;

class NoOpValueChangeListener implements NumberPicker.OnValueChangeListener {
    final UserInfoActivity activity;

    NoOpValueChangeListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
