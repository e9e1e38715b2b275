/* Stand-in for RxLifecycle's com.trello.rxlifecycle.RxLifecycle under the obfuscated name the app's code uses. */
package com.f.a;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;

public final class i {

    /** bindActivity(Observable<ActivityEvent>) */
    public static <T> g<T> a(Observable<a_2> lifecycle) {
        return new g<T>(RxLifecycle.<T>bindActivity(lifecycle.map(new Func1<a_2, ActivityEvent>() {
            @Override
            public ActivityEvent call(a_2 event) {
                return ActivityEvent.valueOf(event.name());
            }
        })));
    }
}
