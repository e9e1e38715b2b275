/* Stand-in for the support library's android.support.v4.view.ViewCompat under the obfuscated name the app's code uses, with the ViewPropertyAnimatorCompat that animate(View) returns. */
package android.support.v4.j;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

public final class bu {

    /** setElevation(View, float) */
    public static void h(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /** setTranslationZ(View, float) */
    public static void i(View view, float translationZ) {
        ViewCompat.setTranslationZ(view, translationZ);
    }

    /** getAlpha(View) */
    public static float f(View view) {
        return view.getAlpha();
    }

    /** offsetLeftAndRight(View, int) */
    public static void f(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    /** setAlpha(View, float) */
    public static void c(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** getTranslationX(View) */
    public static float m(View view) {
        return view.getTranslationX();
    }

    /** animate(View) */
    public static Animator q(View view) {
        return new Animator(ViewCompat.animate(view));
    }

    /** ViewPropertyAnimatorCompat, the result of animate(View) */
    public static final class Animator {

        private final ViewPropertyAnimatorCompat animator;

        Animator(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        /** setDuration(long) */
        public Animator a(long duration) {
            animator.setDuration(duration);
            return this;
        }

        /** alpha(float) */
        public Animator a(float alpha) {
            animator.alpha(alpha);
            return this;
        }

        /** translationY(float) */
        public Animator c(float translationY) {
            animator.translationY(translationY);
            return this;
        }

        /** setListener(ViewPropertyAnimatorListener) */
        public Animator a(dz listener) {
            animator.setListener(listener);
            return this;
        }

        /** cancel() */
        public void b() {
            animator.cancel();
        }

        /** start() */
        public void c() {
            animator.start();
        }
    }
}
