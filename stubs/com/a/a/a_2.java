/*
 * Stand-in for RxPaparazzo (the camera and gallery picker, not served) under the obfuscated name the
 * app's code uses. There is no camera or gallery here: either source hands back a new image file of
 * the requested crop size, with RESULT_OK.
 */
package com.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.a.a.a.b_2;
import com.a.a.a.d_2;

import rx.Observable;
import rx.Subscriber;

public final class a_2 {

    /** takeImage(activity) */
    public static <T extends Activity> Builder<T> a(T activity) {
        return new Builder<T>(activity);
    }

    public static final class Builder<T extends Activity> {

        private final T activity;
        private b_2 options = new b_2();

        Builder(T activity) {
            this.activity = activity;
        }

        /** crop(Options) */
        public Builder<T> a(b_2 options) {
            this.options = options;
            return this;
        }

        /** usingCamera() */
        public Observable<d_2<T, String>> b() {
            return pick("camera");
        }

        /** usingGallery() */
        public Observable<d_2<T, String>> a() {
            return pick("gallery");
        }

        private Observable<d_2<T, String>> pick(final String source) {
            return Observable.create(new Observable.OnSubscribe<d_2<T, String>>() {
                @Override
                public void call(Subscriber<? super d_2<T, String>> subscriber) {
                    File file = new File(activity.getCacheDir(), source + "-" + System.currentTimeMillis() + ".png");
                    Bitmap image = Bitmap.createBitmap(Math.max(1, Math.round(options.width)),
                            Math.max(1, Math.round(options.height)), Bitmap.Config.ARGB_8888);
                    image.eraseColor(Color.rgb(0x4a, 0x90, 0xd9));
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            // a device ignores PNG's quality; the host stores 100 uncompressed, past what Picasso 2.5.2 reads back when resizing
                            image.compress(Bitmap.CompressFormat.PNG, 0, out);
                        } finally {
                            out.close();
                        }
                    } catch (IOException e) {
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onNext(new d_2<T, String>(activity, file.getAbsolutePath(), Activity.RESULT_OK));
                    subscriber.onCompleted();
                }
            });
        }
    }
}
