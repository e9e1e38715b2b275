/*
 * Calls the reading service's HTTP API: each public method builds a request, sends it through
 * getHttpResult, and returns either the status code or the response body. getHttpResult is the
 * only path to the network. It sends the current session token as a YUEFM-TOKEN header and stores
 * any session cookie from the reply in Session, so a successful sign-in makes later requests carry
 * that token. Every call blocks on network I/O and uses its own client. share is separate and only
 * opens the system share chooser.
 */
package fm.yue.android.service;

import android.app.Activity;
import android.content.Intent;

import fm.yue.android.conf.Configure;
import fm.yue.android.conf.Session;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class YueFMService {

	// http methods
	private enum Method {
		GET, POST, DELETE
	}

	/**
	 * Created lazily; getInstance is synchronized, so two threads cannot each create an instance.
	 */
	private static YueFMService INSTANCE = null;

	private YueFMService() {
	}

	public static synchronized YueFMService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new YueFMService();
		}
		return INSTANCE;
	}

	/**
	 * Used for requests without a form body, such as GET and DELETE.
	 */
	private List<String> getHttpResult(String url, Method mothed) {
		return getHttpResult(url, mothed, null);
	}

	/**
	 * Returns a fixed-size two-element list holding the status code as a decimal string and the
	 * UTF-8 body, for example ["200", "{...}"]. On an I/O or protocol failure it returns ["0", ""]
	 * instead, so callers can read both indexes without null checks.
	 */
	private List<String> getHttpResult(String url, Method mothed,
			List<NameValuePair> nameValuePairs) {

		List<String> result = new ArrayList<String>();
		HttpGet httpGet = null;
		HttpPost httpPost = null;
		HttpDelete httpDelete = null;
		HttpResponse httpResponse = null;
		// The finally block shuts this client's connection manager down, so nothing outlives one
		// request.
		DefaultHttpClient httpClient = new DefaultHttpClient();

		switch (mothed) {
		case GET:
			httpGet = new HttpGet(url);
			// Sends the current token, which stays null until setSession is called.
			httpGet.setHeader("YUEFM-TOKEN", Session.getSession());
			break;
		case POST:
			httpPost = new HttpPost(url);
			httpPost.setHeader("YUEFM-TOKEN", Session.getSession());
			try {
				// If encoding fails, the request is still sent, with no body.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			break;
		case DELETE:
			httpDelete = new HttpDelete(url);
			httpDelete.setHeader("YUEFM-TOKEN", Session.getSession());
			break;
		default:
			break;
		}

		try {
			// Exactly one of the three requests is non-null, matching the method chosen above.
			if (httpGet != null) {
				httpResponse = httpClient.execute(httpGet);
			}
			if (httpPost != null) {
				httpResponse = httpClient.execute(httpPost);
			}
			if (httpDelete != null) {
				httpResponse = httpClient.execute(httpDelete);
			}

			int statusCode = httpResponse.getStatusLine().getStatusCode();

			// Error statuses such as 404 or 500 also pass, so callers see those codes rather than
			// 0; only codes below 200 fall through to the failure result.
			if (statusCode >= 200) {

				// remember the session cookie sent back by the server
				Header[] headers = httpResponse.getAllHeaders();
				// The header name is matched ignoring case, but only an element named exactly
				// "session" is kept; if several appear, the last one wins.
				for (int i = 0; i < headers.length; i++) {
					Header header = headers[i];
					if (header.getName().equalsIgnoreCase("Set-Cookie")) {
						HeaderElement[] elements = header.getElements();
						for (int j = 0; j < elements.length; j++) {
							HeaderElement element = elements[j];
							if (element.getName().equals("session")) {
								Session.setSession(element.getValue());
							}
						}
					}
				}

				// status code
				result.add(statusCode + "");
				// http response body
				result.add(EntityUtils.toString(httpResponse.getEntity(),
						"UTF-8"));

				return result;
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on both the success return and the failure path, after the body has already
			// been read into a string.
			httpClient.getConnectionManager().shutdown();
		}
		// no answer: status 0 and an empty body, so callers read a failure
		return Arrays.asList("0", "");
	}

	/**
	 * 创建 session，返回状态码
	 */
	public int singin(String username, String password) {
		// Sends username and password as form fields; 0 means no response, and any other code
		// comes straight from the server.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("username", username));
		nameValuePairs.add(new BasicNameValuePair("password", password));

		List<String> result = getHttpResult(Configure.SESSION, Method.POST,
				nameValuePairs);

		// parseInt cannot fail here, because index 0 is always a decimal string from
		// getHttpResult.
		return Integer.parseInt(result.get(0));
	}

	/**
	 * 注册用户，返回状态码
	 */
	public int signup(String username, String password) {
		// Same form as sign-in but sent to the users endpoint; a session cookie in the reply would
		// still be stored.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("username", username));
		nameValuePairs.add(new BasicNameValuePair("password", password));

		List<String> result = getHttpResult(Configure.USERS, Method.POST,
				nameValuePairs);

		return Integer.parseInt(result.get(0));
	}

	/**
	 * 获取当前登录用户信息
	 */
	public String getUserInfo() {
		// Returns the raw body; an empty string means the request failed.
		List<String> result = getHttpResult(Configure.SESSION, Method.GET);

		return result.get(1);
	}

	/**
	 * 喜欢一篇文章，返回状态码
	 */
	public int doLikeById(String article_id) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The article id is sent under the form key any_id.
		nameValuePairs.add(new BasicNameValuePair("any_id", article_id));

		List<String> result = getHttpResult(Configure.LIKES, Method.POST,
				nameValuePairs);

		return Integer.parseInt(result.get(0));
	}

	/**
	 * 取消喜欢一篇文章，返回状态码
	 */
	public int deleteLikeById(String article_id) {
		// The id is appended to the likes path; for example, id 42 gives the base URL followed by
		// likes/42.
		List<String> result = getHttpResult(Configure.LIKES + article_id,
				Method.DELETE);

		return Integer.parseInt(result.get(0));
	}

	/**
	 * 获取喜欢的文章列表
	 */
	public String getLikedList() {
		List<String> result = getHttpResult(Configure.LIKES, Method.GET);

		return result.get(1);
	}

	/**
	 * 获取随机文章
	 */
	public String getRandomArticle() {
		// Returns the body even for an error status, so the text may not be an article.
		List<String> result = getHttpResult(Configure.RANDOM, Method.GET);

		return result.get(1);
	}

	/**
	 * 获取下一篇文章
	 */
	public String getNextArticle() {
		List<String> result = getHttpResult(Configure.NEXT, Method.GET);

		return result.get(1);
	}

	/**
	 * 根据文章ID 获取文章
	 */
	public String getArticleById(String article_id) {
		List<String> result = getHttpResult(article_id, Method.GET);

		return result.get(1);
	}

	/**
	 * 分享
	 */
	public void share(Activity activity, String info_content) {
		// Sends plain text through the system chooser, which is titled with the activity's title.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, info_content);

		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}
}
