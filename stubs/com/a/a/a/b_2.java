/* Stand-in for RxPaparazzo's crop Options (not served) under the obfuscated name the app's code uses. */
package com.a.a.a;

public class b_2 {

    public float width = 512;
    public float height = 512;
    public int toolbarColor;

    /** setAspectRatio(float, float) */
    public void a(float x, float y) {
        width = x;
        height = y;
    }

    /** setToolbarColor(int) */
    public void a(int color) {
        toolbarColor = color;
    }
}
