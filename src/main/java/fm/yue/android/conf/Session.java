/*
 * Holds one process-wide session token in a static field; the getter logs only whether a token
 * exists, never its value.
 */
package fm.yue.android.conf;

import android.util.Log;

public class Session {
	public static final String TAG = "Session";
	private static String session = null;

	private Session() {
	}

	public static String getSession() {
		Log.i(TAG, "session " + (session == null ? "absent" : "present"));
		return session;
	}

	public static void setSession(String session) {
		Session.session = session;
	}
}
