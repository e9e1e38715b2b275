/*
 * Turns a picker's value-change listener into an Observable of new values. Each subscription
 * replaces the picker's listener.
 */
package fm.yue.android.view.rx;

import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;
import rx.Observable;
import rx.Subscriber;

/**
 * A picker's new values as it is turned. The picker holds one listener, so the last subscriber
 * takes it.
 */
public final class PickerObservable {

    public static Observable<Integer> from(final MaterialNumberPicker picker) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // Only the new value is emitted; the old one is dropped.
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker view, int oldValue, int newValue) {
                        // Values that arrive after unsubscribing are not emitted.
                        if (!subscriber.isUnsubscribed()) subscriber.onNext(newValue);
                    }
                });
            }
        });
    }
}
