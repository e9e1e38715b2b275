/*
 * Parses "hour-minute" text into a TimeOfDay, and uses defaultValue when the text is empty. When a
 * shared TimeOfDay is given, every parse writes into that same object and returns it, so a caller
 * holding an earlier result sees it change. Without one, each call makes a new object. call adapts
 * parse to a raw Func1 so the parser can sit in Rx chains.
 */
package fm.yue.android.prefs;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * Unchecked Func1: call casts its argument to String.
 */
public class TimeOfDayParser implements Func1 {

    private final String defaultValue;
    private final TimeOfDay time;

    @Override
    public Object call(Object text) {
        return parse((String) text);
    }

    public TimeOfDayParser(String defaultValue) {
        this(defaultValue, null);
    }

    /**
     * A time passed here is reused and overwritten by every parse.
     */
    public TimeOfDayParser(String defaultValue, TimeOfDay time) {
        this.defaultValue = defaultValue;
        this.time = time;
    }

    public TimeOfDay parse(String text) {
        TimeOfDay result;
        if (this.time != null) {
            result = this.time;
        } else {
            result = new TimeOfDay();
        }
        // When both the input and defaultValue are empty, the time comes back unchanged.
        String value = TextUtils.isEmpty(text) ? defaultValue : text;
        if (!TextUtils.isEmpty(value)) {
            // Expects "hour-minute"; "19-30" gives hour 19 and minute 30. Non-numeric parts throw
            // NumberFormatException.
            String[] parts = value.split("-");
            try {
                // Text with no '-' splits into a single part, so parts[1] throws
                // ArrayIndexOutOfBoundsException. The values are not range-checked: "25-70" is
                // stored as hour 25 and minute 70.
                result.hour = Integer.parseInt(parts[0]);
                result.minute = Integer.parseInt(parts[1]);
            } finally {
            }
        }
        return result;
    }


}
