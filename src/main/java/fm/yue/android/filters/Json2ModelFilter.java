/*
 * Turns server JSON text into model objects: an article, a list of liked items, or a username.
 * Each parser catches JSONException and returns whatever it built so far instead of throwing.
 */
package fm.yue.android.filters;

import fm.yue.android.model.Article;
import fm.yue.android.model.Author;
import fm.yue.android.model.LikeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json2ModelFilter {

	public static Article parseArticle(String json_str) {
		Article result = new Article();
		// Created up front so penName can be assigned, and so the returned article never has a
		// null author, even on bad input.
		result.author = new Author();
		try {
			JSONObject obj = new JSONObject(json_str);
			result.id = obj.getLong("id");
			result.uuid = obj.getString("short_id");
			result.title = obj.getString("title");
			result.content = obj.getString("body");
			result.author.penName = obj.getString("source");
			result.liked = obj.getBoolean("is_liked");
			result.likedCount = obj.getInt("likes");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static List<LikeItem> parseLikeList(String json_str) {
		List<LikeItem> result = new ArrayList<LikeItem>();
		try {
			JSONArray arr = new JSONArray(json_str);
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				LikeItem item = new LikeItem();
				item.setArticleId(obj.getString("article_id"));
				item.setArticleTitle(obj.getString("article_title"));
				item.setDateLiked(obj.getString("date_liked"));
				result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String parseUserInfo(String json_str) {
		// Stays null if the JSON is invalid or has no username key.
		String result = null;
		try {
			JSONObject obj = new JSONObject(json_str);
			result = obj.getString("username");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
