/*
 * Gson fills these fields from the JSON keys named in the SerializedName annotations. A missing
 * key leaves its int at 0 and hasMore at false. toString lists all four fields for log output.
 */
package fm.yue.android.api;

import com.google.gson.annotations.SerializedName;

/**
 * meta.pagination of a paged response: the page returned and the page count, and the page to ask
 * for next with whether there is one.
 */
public class PageInfo {
    @SerializedName("current")
    public int current;

    @SerializedName("total")
    public int total;

    @SerializedName("next_page")
    public int nextPage;

    @SerializedName("has_more")
    public boolean hasMore;

    @Override
    public String toString() {
        return "PageInfo{current=" + current + ", total=" + total + ", nextPage=" + nextPage + ", hasMore=" + hasMore + '}';
    }
}
