/*
 * Supplies fixed sample HTML snippets and WebViewFragment lists for debugging. The static block
 * fills URLS_LIST and WEB_LIST once, on first use of the class, so every caller shares those three
 * fragments.
 */
package fm.yue.android.debug;

import fm.yue.android.widget.WebViewFragment;

import java.util.LinkedList;
import java.util.List;

public class TestConst {
	public static final String[] URLS = { "<p>wowowowo</p>", "<p>xxxx</p>",
			"<p>yyyy</p>" };

	public static final List<String> URLS_LIST = new LinkedList<String>();

	public static final List<WebViewFragment> WEB_LIST = new LinkedList<WebViewFragment>();
	static {
		URLS_LIST.add(URLS[0]);
		URLS_LIST.add(URLS[1]);
		URLS_LIST.add(URLS[2]);
		WEB_LIST.add(WebViewFragment.newInstance(URLS[0]));
		WEB_LIST.add(WebViewFragment.newInstance(URLS[1]));
		WEB_LIST.add(WebViewFragment.newInstance(URLS[2]));
	}

	/**
	 * Builds three new fragments on each call, in the same order as URLS, unlike the shared
	 * WEB_LIST.
	 */
	public static List<WebViewFragment> getFragments() {
		List<WebViewFragment> result = new LinkedList<WebViewFragment>();
		result.add(WebViewFragment.newInstance(URLS[0]));
		result.add(WebViewFragment.newInstance(URLS[1]));
		result.add(WebViewFragment.newInstance(URLS[2]));
		return result;
	}

}
