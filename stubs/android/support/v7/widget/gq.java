/* Stand-in for the support library's android.support.v7.widget.Toolbar.OnMenuItemClickListener under the obfuscated name the app's code uses. */
package android.support.v7.widget;

import android.view.MenuItem;

public interface gq extends Toolbar.OnMenuItemClickListener {

    /** onMenuItemClick */
    boolean a(MenuItem item);

    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return a(item);
    }
}
