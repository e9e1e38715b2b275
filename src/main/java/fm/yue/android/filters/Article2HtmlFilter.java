/*
 * Builds an article page as one HTML string from the CSS prefix, title, pen name and body,
 * inserted as is; article.author must be non-null.
 */
package fm.yue.android.filters;

import fm.yue.android.conf.CSS;
import fm.yue.android.model.Article;

public class Article2HtmlFilter {

	public static String toHtml(Article article) {
		return CSS.css
				+ "<div class='article'>"
				+ "<h1>" + article.title + "</h1>"
				+ "<small>" + article.author.penName + "</small>"
				+ "<div class='body'>" + article.content + "</div></div>";
	}
}
