/*
 * Runs when a province is picked. It cancels any running city request and empties the city
 * adapter, then starts a new request for that province's cities. A fresh CityListSubscriber,
 * stored on the activity, delivers the result on the main thread.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class CitySelectAction implements Action1 {
    final UserInfoActivity activity;
    final ProvincePickerAdapter provinces;
    final CityPickerAdapter cities;

    CitySelectAction(UserInfoActivity activity, ProvincePickerAdapter provinces, CityPickerAdapter cities) {
        this.activity = activity;
        this.provinces = provinces;
        this.cities = cities;
    }

    @Override
    public void call(Object o) {
        onProvinceSelected((Integer) o);
    }

    /**
     * 省份选择
     */
    public void onProvinceSelected(Integer value) {
        Integer index = provinces.valueToIndex(value);
        if (index >= 0) {
            // The previous request is unsubscribed first so that a slow answer for an earlier
            // province cannot fill the city list after a newer choice.
            ApiSubscriber previous = activity.citySubscriber;
            if (previous != null) {
                previous.unsubscribe();
            }

            // Clearing the items now keeps the city picker from showing the previous province's
            // cities while the new list loads.
            cities.setItems(null);
            activity.citySubscriber = new CityListSubscriber(activity, cities);

            ApiClient.getService()
                .getCities(provinces.getItemAt(index).id)
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity.citySubscriber);
        }
    }
}
