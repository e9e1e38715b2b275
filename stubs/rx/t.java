/* Stand-in for RxJava 1's rx.Observable.Transformer under the obfuscated name the app's code uses: it maps one rx.q to another. */
package rx;

import rx.functions.Func1;

public interface t<T, R> extends Func1<q<T>, q<R>> {
}
