/*
 * Month choices for a MaterialNumberPicker. The items hold bare numbers, and the month suffix is
 * added only when each one is shown.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class MonthPickerAdapter extends ListNumberPickerFormatter<String> {

    /**
     * Lists 1 to 12, shown as "N月".
     */
    public MonthPickerAdapter(final MaterialNumberPicker picker) {
        super(picker);
        ArrayList<String> items = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            items.add(String.valueOf(i));
        }
        setItems(items);
    }

    @Override
    public String formatItem(int position, String item) {
        // For example, item "3" shows as "3月". A null item shows as an empty string instead of
        // "null月".
        return item == null ? "" : item + "月";
    }
}
