/* Stand-in for ButterKnife's butterknife.internal.Finder: finds a required view in an activity or a view. */
package butterknife.internal;

import android.app.Activity;
import android.view.View;

public abstract class Finder {

    /** findRequiredView(Object, int, String) */
    public <T> T a(Object source, int id, String who) {
        View view = source instanceof Activity
                ? ((Activity) source).findViewById(id) : ((View) source).findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return (T) view;
    }

    /** findRequiredViewAsType(Object, int, String, Class) */
    public <T> T a(Object source, int id, String who, Class<T> cls) {
        View view = a(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + who + " with ID " + id + " was of the wrong type "
                    + view.getClass().getName() + ", not " + cls.getName() + ".", e);
        }
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        return a(source, id, who, cls);
    }
}
