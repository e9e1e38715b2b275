/*
 * Holds an hour and a minute as public mutable ints, which TimeOfDayParser fills in.
 */
package fm.yue.android.prefs;

/**
 * Both fields default to 0 until a parse sets them.
 */
public class TimeOfDay {

    public int hour;
    public int minute;

}
