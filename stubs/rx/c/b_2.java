/* Stand-in for RxJava 1's rx.functions.Action1 under the obfuscated name the app's code uses. */
package rx.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
