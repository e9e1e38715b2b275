/* Stand-in for RxPaparazzo's Response (not served) under the obfuscated name the app's code uses. */
package com.a.a.a;

public class d_2<T, D> {

    private final T targetUI;
    private final D data;
    private final int resultCode;

    public d_2(T targetUI, D data, int resultCode) {
        this.targetUI = targetUI;
        this.data = data;
        this.resultCode = resultCode;
    }

    /** targetUI() */
    public T a() {
        return targetUI;
    }

    /** data() */
    public D b() {
        return data;
    }

    /** resultCode() */
    public int c() {
        return resultCode;
    }
}
