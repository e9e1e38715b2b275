/* Stand-in for the support library's android.support.v4.content.ContextCompat under the obfuscated name the app's code uses. */
package android.support.v4.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class a_2 {

    /** getColor(Context, int) */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** getDrawable(Context, int) */
    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
