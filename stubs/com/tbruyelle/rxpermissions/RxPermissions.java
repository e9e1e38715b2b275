/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions, not served). There is no
 * permission dialog here: a request answers from the permissions the app already holds.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public final class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // Builds a new instance on every call, whereas the library's getInstance hands back one
        // shared instance.
        return new RxPermissions(context);
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(context, permission)
                            == PackageManager.PERMISSION_GRANTED;
                }
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
        });
    }
}
