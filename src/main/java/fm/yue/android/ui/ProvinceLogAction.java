/*
 * Rx action that, when logging is enabled, writes a debug line with the province label the adapter
 * formats for the picked value, followed by the raw value, as in label:3.
 */
package fm.yue.android.ui;

import fm.yue.cache.Logger;

import rx.functions.Action1;

class ProvinceLogAction implements Action1 {
    final UserInfoActivity activity;
    final ProvincePickerAdapter provinces;

    ProvinceLogAction(UserInfoActivity activity, ProvincePickerAdapter provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    @Override
    public void call(Object o) {
        logProvinceSelected((Integer) o);
    }

    /**
     * 省份选择
     */
    public void logProvinceSelected(Integer value) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("省: " + provinces.format(value) + ":" + value);
        }
    }
}
