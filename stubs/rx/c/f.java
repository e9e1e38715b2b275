/* Stand-in for RxJava 1's rx.functions.Func1 under the obfuscated name the app's code uses. */
package rx.c;

import rx.functions.Func1;

public interface f<T, R> extends Func1<T, R> {
}
