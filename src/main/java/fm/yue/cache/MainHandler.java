/*
 * Handler on the main looper, reached through getInstance, whose holder class creates it on first
 * use. handleMessage ignores every message.
 */
package fm.yue.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {

    public static MainHandler getInstance() {
        return MainHandlerHolder.instance;
    }

    private MainHandler() {
    }

    MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
