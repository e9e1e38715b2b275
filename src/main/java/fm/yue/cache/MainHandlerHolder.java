/*
 * Holds the main-looper handler, created when this class is first accessed.
 */
package fm.yue.cache;

import android.os.Looper;

final class MainHandlerHolder {

    static final MainHandler instance = new MainHandler(Looper.getMainLooper());
}
