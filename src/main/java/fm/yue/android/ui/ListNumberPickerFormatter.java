/*
 * Makes a MaterialNumberPicker show the items of a list. Picker values run from 1 to the list
 * size, and format shows item v-1 for value v. The constructor registers the instance as the
 * picker's formatter and starts it on an empty list, which leaves the picker with the single value
 * 0. setItems resets the range and the current value only when it receives a different list
 * instance.
 */
package fm.yue.android.ui;

import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.Collections;
import java.util.List;

public class ListNumberPickerFormatter<T> implements NumberPicker.Formatter {
    private MaterialNumberPicker picker;
    private List<T> items;

    public ListNumberPickerFormatter(MaterialNumberPicker picker) {
        this.picker = picker;
        picker.setFormatter(this);

        setItems(Collections.emptyList());
    }

    @Override
    public String format(int value) {
        return formatItem(value, getItem(value));
    }

    public void setItems(List<T> newItems) {
        // The check is by reference, so passing the same list again after changing its contents
        // does not update the range.
        if (items != newItems) {
            items = newItems;

            // A null or empty list leaves one value, 0. It maps to index -1 and so formats with a
            // null item, giving "null -- 0".
            if (items == null || items.isEmpty()) {
                picker.setDisplayedValues(null);
                picker.setMinValue(0);
                picker.setMaxValue(0);
                picker.setValue(0);
            } else {
                // The picker is reset to 0..0 first, then widened to 1..size with the first item
                // selected. For example, three items give values 1, 2 and 3 for indexes 0, 1 and
                // 2.
                resetPicker();
                picker.setMinValue(1);
                picker.setMaxValue(items.size());
                picker.setValue(1);
            }
        }
    }

    public void resetPicker() {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setValue(0);
    }

    /**
     * The default text is the item's toString, a separator and the picker value; item "A" at value
     * 2 gives "A -- 2".
     */
    public String formatItem(int value, T item) {
        return item + " -- " + value;
    }

    public T getItem(int value) {
        return getItemAt(valueToIndex(value));
    }

    public int valueToIndex(int value) {
        return value - 1;
    }

    public T getItemAt(int index) {
        T result = null;

        // Returns null instead of throwing when there is no list or the index is out of range.
        if (items != null && index >= 0 && index < items.size()) {
            result = items.get(index);
        }

        return result;
    }

}
