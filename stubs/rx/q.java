/*
 * Stand-in for RxJava 1's rx.Observable under the obfuscated name the app's code uses.
 * It is an rx.Observable; each obfuscated member hands on to the real operator.
 */
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class q<T> extends Observable<T> {

    protected q(OnSubscribe<T> f) {
        super(f);
    }

    private static <T> q<T> wrap(final Observable<T> source) {
        if (source instanceof q) return (q<T>) source;
        return new q<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** create(OnSubscribe) */
    public static <T> q<T> a(r<T> f) {
        return new q<T>(f);
    }

    /** error(Throwable) */
    public static <T> q<T> a(Throwable e) {
        return wrap(Observable.<T>error(e));
    }

    /** just(T) */
    public static <T> q<T> a(T value) {
        return wrap(Observable.just(value));
    }

    /** compose(Transformer) */
    public <R> q<R> a(t<T, R> transformer) {
        return transformer.call(this);
    }

    /** retry(long) */
    public q<T> a(long count) {
        return wrap(retry(count));
    }

    /** observeOn(Scheduler) */
    public q<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn(Scheduler) */
    public q<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** retryWhen(Func1, Scheduler) */
    public q<T> a(final Func1<? super q<? extends Throwable>, ? extends Observable<?>> handler, Scheduler scheduler) {
        return wrap(retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                return handler.call(wrap(errors));
            }
        }, scheduler));
    }

    /** doOnNext(Action1) */
    public q<T> a(Action1<? super T> action) {
        return wrap(doOnNext(action));
    }

    /** doOnSubscribe(Action0) */
    public q<T> a(Action0 action) {
        return wrap(doOnSubscribe(action));
    }

    /** flatMap(Func1) */
    public <R> q<R> c(Func1<? super T, ? extends Observable<? extends R>> func) {
        return wrap(flatMap(func));
    }

    /** map(Func1) */
    public <R> q<R> d(Func1<? super T, ? extends R> func) {
        return wrap(map(func));
    }

    /** debounce(long, TimeUnit) */
    public q<T> e(long timeout, TimeUnit unit) {
        return wrap(debounce(timeout, unit));
    }

    /** subscribe(Subscriber) */
    public Subscription b(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe(Action1) */
    public Subscription b(Action1<? super T> onNext) {
        return subscribe(onNext);
    }
}
