/*
 * Dialog click handler that builds a birthday from the year, month and day number pickers. Each
 * raw picker value is mapped to an item index through its own adapter, and the three items are
 * joined as year-month-day into the activity's birthday field.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

class BirthdayDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    final YearPickerAdapter yearFormatter;
    final MaterialNumberPicker yearPicker;
    final MonthPickerAdapter monthFormatter;
    final MaterialNumberPicker monthPicker;
    final DayPickerAdapter dayFormatter;
    final MaterialNumberPicker dayPicker;

    BirthdayDialogListener(UserInfoActivity activity, YearPickerAdapter yearFormatter, MaterialNumberPicker yearPicker, MonthPickerAdapter monthFormatter, MaterialNumberPicker monthPicker, DayPickerAdapter dayFormatter, MaterialNumberPicker dayPicker) {
        this.activity = activity;
        this.yearFormatter = yearFormatter;
        this.yearPicker = yearPicker;
        this.monthFormatter = monthFormatter;
        this.monthPicker = monthPicker;
        this.dayFormatter = dayFormatter;
        this.dayPicker = dayPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int yearIndex = yearFormatter.valueToIndex(yearPicker.getValue());
        int monthIndex = monthFormatter.valueToIndex(monthPicker.getValue());
        int dayIndex = dayFormatter.valueToIndex(dayPicker.getValue());

        // A negative index from any one of the three adapters stops the whole update, so the field
        // keeps its previous text instead of getting a partial date.
        if (yearIndex < 0 || monthIndex < 0 || dayIndex < 0) {
            return;
        }

        StringBuilder sb = new StringBuilder(16);

        // Each part is the adapter's item at that index, joined by hyphens in year, month, day
        // order.
        sb.append(yearFormatter.getItemAt(yearIndex)).append("-");
        sb.append(monthFormatter.getItemAt(monthIndex)).append("-");
        sb.append(dayFormatter.getItemAt(dayIndex));

        activity.mBirthday.setText(sb.toString());
    }
}
