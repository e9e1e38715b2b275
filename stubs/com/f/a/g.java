/*
 * Stand-in for RxLifecycle's com.trello.rxlifecycle.LifecycleTransformer under the obfuscated name the
 * app's code uses: a transformer that applies the real one.
 */
package com.f.a;

import rx.Observable;
import rx.Subscriber;

public final class g<T> implements Observable.Transformer<T, T> {

    private final Observable.Transformer<T, T> transformer;

    g(Observable.Transformer<T, T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<T> call(final Observable<T> source) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                transformer.call(source).unsafeSubscribe(subscriber);
            }
        });
    }
}
