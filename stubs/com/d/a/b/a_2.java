/* Stand-in for RxBinding's com.jakewharton.rxbinding.widget.RxTextView under the obfuscated name the app's code uses. */
package com.d.a.b;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.Subscriber;

public final class a_2 {

    /** textChanges(TextView) */
    public static Observable<CharSequence> a(final TextView view) {
        return Observable.create(new Observable.OnSubscribe<CharSequence>() {
            @Override
            public void call(Subscriber<? super CharSequence> subscriber) {
                RxTextView.textChanges(view).unsafeSubscribe(subscriber);
            }
        });
    }
}
