/* Stand-in for RxJava 1's rx.functions.Action0 under the obfuscated name the app's code uses. */
package rx.c;

import rx.functions.Action0;

public interface a_2 extends Action0 {
}
