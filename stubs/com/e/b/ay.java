/* Stand-in for Picasso's entry point (Picasso.with) under the obfuscated name the app's code uses, with its sizing helper. */
package com.e.b;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;

public final class ay {

    /** Picasso.with(Context) */
    public static al a(Context context) {
        return new al(Picasso.with(context));
    }

    /** resizes a request to width x height density-independent pixels */
    public static al.Request a(al.Request request, int width, int height) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return request.b(Math.round(width * density), Math.round(height * density));
    }
}
