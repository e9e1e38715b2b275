/* Stand-in for RxBinding's com.jakewharton.rxbinding.widget.RxTextView under the obfuscated name the app's code uses. */
package com.d.a.b;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscriber;
import rx.q;
import rx.r;

public final class a_2 {

    /** textChanges(TextView) */
    public static q<CharSequence> a(final TextView view) {
        return q.a(new r<CharSequence>() {
            @Override
            public void call(Subscriber<? super CharSequence> subscriber) {
                RxTextView.textChanges(view).unsafeSubscribe(subscriber);
            }
        });
    }
}
