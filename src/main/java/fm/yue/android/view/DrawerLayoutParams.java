/*
 * Margin layout params for YueDragLayout children. They add the drawer gravity read from XML, plus
 * per-drawer drag state: state, slideOffset, and the isPeeked and isClosing flags that
 * DrawerDragCallback sets and checks.
 */
package fm.yue.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Gravity of the drawer view.
     */
    public int gravity = Gravity.NO_GRAVITY;

    int state;

    float slideOffset;

    boolean isPeeked;

    boolean isClosing;

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, YueDragLayout.LAYOUT_ATTRS);
        // Index 0 is the first entry of YueDragLayout.LAYOUT_ATTRS; a missing attribute leaves
        // NO_GRAVITY.
        this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
        a.recycle();
    }

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }

    public DrawerLayoutParams(DrawerLayoutParams source) {
        super(source);
        // Only gravity is copied; state, slideOffset and the flags start at their defaults.
        this.gravity = source.gravity;
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
        // Gravity stays NO_GRAVITY for these sources.
        super(source);
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
