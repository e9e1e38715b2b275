/*
 * Gson-mapped comment with author, body, creation time and like state, plus two lazily cached
 * display strings. Only id, user, body and createdAt carry Expose, so an Expose-only Gson setup
 * skips liked and likedCount.
 */
package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("user")
    public User user;

    @Expose
    @SerializedName("body")
    public String body;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("is_liked")
    public boolean liked;

    @SerializedName("liked_count")
    public int likedCount;

    /**
     * Transient keeps this cache out of Gson. It is built from likedCount on first read, so code
     * that changes likedCount must call clearLikedCountText first.
     */
    private transient String likedCountText;

    public String getLikedCountText() {
        if (likedCountText == null) {
            likedCountText = String.valueOf(likedCount);
        }
        return likedCountText;
    }

    public void clearLikedCountText() {
        if (likedCountText != null) {
            likedCountText = null;
        }
    }

    private transient String shortDate;

    public String getShortDate() {
        if (shortDate == null) {
            // A 19-character timestamp is cut to its first 10 characters. Shorter text is cached
            // as is, and a null createdAt stays null, so it is recomputed on every call.
            if (createdAt != null && createdAt.length() > 10) {
                shortDate = createdAt.substring(0, 10);
            } else {
                shortDate = createdAt;
            }
        }
        return shortDate;
    }

}
