/*
 * Casts findViewById results to whatever View subtype the caller's assignment infers. A mismatched
 * type fails with ClassCastException at the caller's assignment, not inside these methods.
 */
package fm.yue.cache;

import android.app.Activity;
import android.view.View;

public final class ViewFinder {

    @SuppressWarnings(value = {"unchecked"})
    public static <T extends View> T findView(View source, int id) {
        return (T) source.findViewById(id);
    }

    @SuppressWarnings(value = {"unchecked"})
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

}
