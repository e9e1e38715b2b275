/*
 * Labels province picker entries from Category items: position 0 and null items show a fixed
 * placeholder label, and every other position shows the category's name.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Category;

public class ProvincePickerAdapter extends ListNumberPickerFormatter<Category> {

    public ProvincePickerAdapter(final MaterialNumberPicker picker) {
       super(picker);
    }

    @Override
    public String formatItem(final int position, final Category item) {
        if (position == 0 || item == null) {
            return "无";
        } else {
            return item.name;
        }
    }
}
