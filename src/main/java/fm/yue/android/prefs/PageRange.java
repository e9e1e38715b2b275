package fm.yue.android.prefs;

/**
 * Both fields default to 0 until a parse sets them.
 */
public class PageRange {

    public int start;
    public int end;

}
