/*
 * Gson-mapped article with author, tag segments, progress, like count and comment count. Each
 * annotated field binds to the key named in its SerializedName. The liked field has no annotation,
 * so Gson maps it by its own field name.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Article {

    @SerializedName("id")
    public long id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("excerpt")
    public String excerpt;

    @SerializedName("author")
    public Author author;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("tags")
    public ArrayList<Segment> tags;

    @SerializedName("progress")
    public float progress;

    @SerializedName("liked_count")
    public int likedCount;

    /**
     * 评论的统计
     */
    @SerializedName("comments_count")
    public long commentsCount;

    /**
     * Whether the reader likes it; only the older screens' v1 API sends it.
     */
    public boolean liked;
}
