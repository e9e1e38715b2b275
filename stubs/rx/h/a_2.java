/*
 * Stand-in for RxJava 1's rx.subjects.BehaviorSubject under the obfuscated name the app's code uses.
 * The real subject is final, so this is an rx.q that subscribes to one and passes events on to it.
 */
package rx.h;

import rx.Observer;
import rx.Subscriber;
import rx.q;
import rx.subjects.BehaviorSubject;

public final class a_2<T> extends q<T> implements Observer<T> {

    private final BehaviorSubject<T> subject;

    private a_2(final BehaviorSubject<T> subject) {
        super(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subject.unsafeSubscribe(subscriber);
            }
        });
        this.subject = subject;
    }

    /** create() */
    public static <T> a_2<T> h() {
        return new a_2<T>(BehaviorSubject.<T>create());
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }
}
