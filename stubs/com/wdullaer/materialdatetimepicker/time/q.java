/* Stand-in for MaterialDateTimePicker's TimePickerDialog under the obfuscated name the app's code uses. */
package com.wdullaer.materialdatetimepicker.time;

public class q extends TimePickerDialog {

    /** newInstance(OnTimeSetListener, int, int, boolean) */
    public static q a(z_2 callback, int hourOfDay, int minute, boolean is24HourMode) {
        q dialog = new q();
        dialog.initialize(callback, hourOfDay, minute, 0, is24HourMode);
        return dialog;
    }

    /** setAccentColor(int) */
    public void b(int color) {
        setAccentColor(color);
    }
}
