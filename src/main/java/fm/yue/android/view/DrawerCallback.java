/*
 * Abstract drawer callback. DrawerDragCallback refuses to capture any drawer while isDrawerLocked
 * returns true.
 */
package fm.yue.android.view;

import android.view.View;

public abstract class DrawerCallback {

    public abstract boolean isDrawerLocked();

    public abstract void onDrawerScrolled(View drawer, int state, int position, float offset);

    public abstract void onDrawerOpened(View drawer);

    public abstract void onDrawerClosed(View drawer);

}
