/* Stand-in for RxPaparazzo's crop options, com.fuck_boilerplate.rx_paparazzo.entities.Options (not served). */
package com.fuck_boilerplate.rx_paparazzo.entities;

public class Options {

    public float width = 512;
    public float height = 512;
    public int toolbarColor;

    /**
     * Here the two terms become the output's pixel size, so setAspectRatio(1, 1) gives a 1×1
     * image, whereas RxPaparazzo treats them as a crop ratio.
     */
    public void setAspectRatio(float x, float y) {
        width = x;
        height = y;
    }

    public void setToolbarColor(int color) {
        toolbarColor = color;
    }
}
