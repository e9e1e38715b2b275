/*
 * Stand-in for RxLifecycle's com.trello.rxlifecycle.LifecycleTransformer under the obfuscated name the
 * app's code uses: an rx.t that applies the real transformer.
 */
package com.f.a;

import rx.Observable;
import rx.Subscriber;
import rx.q;
import rx.r;
import rx.t;

public final class g<T> implements t<T, T> {

    private final Observable.Transformer<T, T> transformer;

    g(Observable.Transformer<T, T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public q<T> call(final q<T> source) {
        return q.a(new r<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                transformer.call(source).unsafeSubscribe(subscriber);
            }
        });
    }
}
