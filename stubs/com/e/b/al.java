/* Stand-in for Picasso's com.squareup.picasso.Picasso and its RequestCreator under the obfuscated names the app's code uses (each holds the real one). */
package com.e.b;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public final class al {

    private final Picasso picasso;

    al(Picasso picasso) {
        this.picasso = picasso;
    }

    /** load(String) */
    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    /** load(int) */
    public Request a(int resourceId) {
        return new Request(picasso.load(resourceId));
    }

    public static final class Request {

        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** resize(int, int) */
        public Request b(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }

        /** centerCrop() */
        public Request b() {
            creator.centerCrop();
            return this;
        }

        /** placeholder(int) */
        public Request a(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        /** resizeDimen(int, int) */
        public Request a(int targetWidthResId, int targetHeightResId) {
            creator.resizeDimen(targetWidthResId, targetHeightResId);
            return this;
        }

        /** transform(Transformation) */
        public Request a(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        /** into(ImageView) */
        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
