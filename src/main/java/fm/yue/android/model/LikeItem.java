/*
 * A mutable bean with a getter and setter for each of three strings. The article id and the liked
 * date stay as text, and nothing here parses or validates them.
 */
package fm.yue.android.model;

/** One liked article as the v1 server lists it. */
public class LikeItem {
	private String articleId;
	private String articleTitle;
	private String dateLiked;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getDateLiked() {
		return dateLiked;
	}

	public void setDateLiked(String dateLiked) {
		this.dateLiked = dateLiked;
	}
}
