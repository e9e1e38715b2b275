/* Stand-in for the support library's android.support.v4.view.ViewPropertyAnimatorListener under the obfuscated name the app's code uses. */
package android.support.v4.j;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

public interface dz extends ViewPropertyAnimatorListener {

    /** onAnimationStart */
    void a(View view);

    /** onAnimationEnd */
    void b(View view);

    /** onAnimationCancel */
    void c(View view);

    @Override
    default void onAnimationStart(View view) {
        a(view);
    }

    @Override
    default void onAnimationEnd(View view) {
        b(view);
    }

    @Override
    default void onAnimationCancel(View view) {
        c(view);
    }
}
