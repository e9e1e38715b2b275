package fm.yue.android.prefs;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * Unchecked Func1: call casts its argument to String.
 */
public class PageRangeParser implements Func1 {

    private final String defaultValue;
    private final PageRange range;

    @Override
    public Object call(Object range) {
        return parse((String) range);
    }

    public PageRangeParser(String defaultValue) {
        this(defaultValue, null);
    }

    /**
     * A range passed here is reused and overwritten by every parse.
     */
    public PageRangeParser(String defaultValue, PageRange range) {
        this.defaultValue = defaultValue;
        this.range = range;
    }

    public PageRange parse(String range) {
        PageRange pageRange;
        if (this.range != null) {
            pageRange = this.range;
        } else {
            pageRange = new PageRange();
        }
        // When both the input and defaultValue are empty, the range comes back unchanged.
        String value = TextUtils.isEmpty(range) ? defaultValue : range;
        if (!TextUtils.isEmpty(value)) {
            // Expects "start-end"; "19-30" gives start 19 and end 30. Non-numeric parts throw
            // NumberFormatException.
            String[] parts = value.split("-");
            try {
                pageRange.start = Integer.parseInt(parts[0]);
                pageRange.end = Integer.parseInt(parts[1]);
            } finally {
            }
        }
        return pageRange;
    }


}
