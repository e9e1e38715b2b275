/*
 * Stand-in for RxPaparazzo (com.fuck_boilerplate.rx_paparazzo.RxPaparazzo, the camera and gallery
 * picker, not served). There is no camera or gallery here: either source hands back a new image file
 * of the requested crop size, with RESULT_OK.
 */
package com.fuck_boilerplate.rx_paparazzo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.fuck_boilerplate.rx_paparazzo.entities.Options;
import com.fuck_boilerplate.rx_paparazzo.entities.Response;

import rx.Observable;
import rx.Subscriber;

public final class RxPaparazzo {

    public static <T extends Activity> BuilderImage<T> takeImage(T activity) {
        return new BuilderImage<T>(activity);
    }

    public static final class BuilderImage<T extends Activity> {

        private final T activity;
        private Options options = new Options();

        BuilderImage(T activity) {
            this.activity = activity;
        }

        /**
         * Only width and height are read from the options; toolbarColor goes unused here, whereas
         * RxPaparazzo styles its crop screen's toolbar with it.
         */
        public BuilderImage<T> crop(Options options) {
            this.options = options;
            return this;
        }

        public Observable<Response<T, String>> usingCamera() {
            return pick("camera");
        }

        public Observable<Response<T, String>> usingGallery() {
            return pick("gallery");
        }

        private Observable<Response<T, String>> pick(final String source) {
            return Observable.create(new Observable.OnSubscribe<Response<T, String>>() {
                @Override
                public void call(Subscriber<? super Response<T, String>> subscriber) {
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
                    subscriber.onNext(new Response<T, String>(activity, file.getAbsolutePath(), Activity.RESULT_OK));
                    subscriber.onCompleted();
                }
            });
        }
    }
}
