/*
 * Gson-mapped text segment; Article keeps its tags as these.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class Segment {
    @SerializedName("content")
    public String content;
}
