/* Stand-in for RxJava 1's rx.Observable.OnSubscribe under the obfuscated name the app's code uses. */
package rx;

public interface r<T> extends Observable.OnSubscribe<T> {
}
