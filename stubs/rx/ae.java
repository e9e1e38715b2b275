/* Stand-in for RxJava 1's rx.Subscriber under the obfuscated name the app's code uses. */
package rx;

public abstract class ae<T> extends Subscriber<T> {
}
