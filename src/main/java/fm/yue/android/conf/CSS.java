/*
 * Holds one mutable static string of inline style rules that set margins, text colours, font sizes
 * and line height.
 */
package fm.yue.android.conf;

/** The style sheet Article2HtmlFilter puts before each article. */
public class CSS {
	public static String css = "<style>body{margin:0 16px;color:#333;background:#fff;font-size:17px;line-height:1.7}"
			+ "h1{font-size:22px}small{color:#666}</style>";
}
