/*
 * Fills a number picker with the year strings 1960 through 2016 and formats each one for display
 * with a year suffix.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class YearPickerAdapter extends ListNumberPickerFormatter<String> {

    public YearPickerAdapter(final MaterialNumberPicker picker) {
        super(picker);

        // 2016 minus 1960 plus one gives 57 entries, which matches the initial capacity.
        ArrayList<String> years = new ArrayList<>(57);
        for (int i = 1960; i <= 2016; i++) {
            years.add(String.valueOf(i));
        }
        setItems(years);
    }

    @Override
    public String formatItem(int position, String item) {
        // Position 0 holds "1960" but is shown as the fixed placeholder; other items get the
        // suffix character, as in "1985" plus the suffix.
        if (position == 0 || item == null) {
            return "无";
        }
        return item + "年";
    }
}
