/*
 * Supplies day-of-month choices to a MaterialNumberPicker through ListNumberPickerFormatter. The
 * constructor fills in 31 items no matter which month, and formatItem builds each label, returning
 * empty text for a null item.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class DayPickerAdapter extends ListNumberPickerFormatter<String> {

    /**
     * Lists 1 to 31, shown as "N日".
     */
    public DayPickerAdapter(final MaterialNumberPicker picker) {
        super(picker);
        ArrayList<String> items = new ArrayList<>(31);
        for (int i = 1; i <= 31; i++) {
            items.add(String.valueOf(i));
        }
        setItems(items);
    }

    @Override
    public String formatItem(int position, String item) {
        return item == null ? "" : item + "日";
    }
}
