/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions, not served) under the
 * obfuscated name the app's code uses. There is no permission dialog here: a request answers from
 * the permissions the app already holds.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public final class b_2 {

    private final Activity activity;

    private b_2(Activity activity) {
        this.activity = activity;
    }

    /** getInstance(Context) */
    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    /** request(String...): emits true when every permission is granted */
    public Observable<Boolean> b(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, permission)
                            == PackageManager.PERMISSION_GRANTED;
                }
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
        });
    }
}
