/* Stand-in for MaterialDateTimePicker's TimePickerDialog.OnTimeSetListener under the obfuscated name the app's code uses. */
package com.wdullaer.materialdatetimepicker.time;

public interface z_2 extends TimePickerDialog.OnTimeSetListener {

    /** onTimeSet */
    void a(RadialPickerLayout view, int hourOfDay, int minute, int second);

    @Override
    default void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        a(view, hourOfDay, minute, second);
    }
}
