/* Stand-in for the support library's android.support.v4.util.SparseArrayCompat under the obfuscated name the app's code uses. */
package android.support.v4.i;

import android.support.v4.util.SparseArrayCompat;

public class r<E> extends SparseArrayCompat<E> {

    public r(int initialCapacity) {
        super(initialCapacity);
    }

    /** put(int, E) */
    public void b(int key, E value) {
        put(key, value);
    }

    /** get(int) */
    public E a(int key) {
        return get(key);
    }
}
