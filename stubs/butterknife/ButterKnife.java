/*
 * Stand-in for ButterKnife 8.2's butterknife.ButterKnife: binding looks up the target's generated
 * X_ViewBinder class by name, as ButterKnife 8.2 does, and lets it find the views.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.a.a_2;
import butterknife.a.e_2;

public final class ButterKnife {

    private static final Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };

    /** bind(Activity) */
    public static Unbinder a(Activity target) {
        return bind(target, target);
    }

    /** bind(Object, View) */
    public static Unbinder a(Object target, View source) {
        return bind(target, source);
    }

    /** bind(Object, Activity) */
    public static Unbinder a(Object target, Activity source) {
        return bind(target, source);
    }

    private static Unbinder bind(Object target, Object source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                e_2<Object> binder = (e_2<Object>) Class.forName(cls.getName() + "_ViewBinder").newInstance();
                return binder.a(new a_2(), target, source);
            } catch (ClassNotFoundException e) {
                // not generated for this class: try its superclass
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to create view binder for " + cls.getName(), e);
            }
        }
        return EMPTY;
    }
}
