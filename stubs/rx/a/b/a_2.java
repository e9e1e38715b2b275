/* Stand-in for RxAndroid's rx.android.schedulers.AndroidSchedulers under the obfuscated name the app's code uses. */
package rx.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    /** mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
