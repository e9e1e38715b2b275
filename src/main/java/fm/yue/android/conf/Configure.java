/*
 * Holds the service endpoint URLs, all built once at class load from the yue.v1.url system
 * property, or from the default base when it is unset.
 */
package fm.yue.android.conf;

public class Configure {
	public static final boolean DEBUG = false;

	/**
	 * Paths are appended directly, so the base must end with a slash.
	 */
	public static final String BASE = System.getProperty("yue.v1.url", "https://api.service.example/");
	public static final String SESSION = BASE + "session";
	public static final String USERS = BASE + "users/";
	public static final String LIKES = BASE + "likes/";
	public static final String ARTICLES = BASE + "articles/";
	public static final String RANDOM = BASE + "articles/random";
	public static final String NEXT = BASE + "articles/next";
}
