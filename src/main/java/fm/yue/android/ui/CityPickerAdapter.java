/*
 * Labels city picker entries from Tag items: position 0 and null items show a fixed placeholder
 * label, and every other position shows the tag's name.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Tag;

public class CityPickerAdapter extends ListNumberPickerFormatter<Tag> {
    public CityPickerAdapter(final MaterialNumberPicker picker) {
        super(picker);
    }

    @Override
    public String formatItem(final int position, final Tag item) {
        if (position == 0 || item == null) {
            return "无";
        } else {
            return item.name;
        }
    }
}
