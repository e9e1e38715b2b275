/*
 * Receives the province list and puts it into the province adapter. Only after that does it ask
 * the activity to watch the province picker for changes, together with the city adapter.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Category;

import java.util.List;

/**
 * 省份列表加载成功
 */
class LocationPickerSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;

    final ProvincePickerAdapter provinces;
    final MaterialNumberPicker provincePicker;
    final CityPickerAdapter cities;

    LocationPickerSubscriber(UserInfoActivity activity, ProvincePickerAdapter provinces, MaterialNumberPicker provincePicker, CityPickerAdapter cities) {
        this.activity = activity;
        this.provinces = provinces;
        this.provincePicker = provincePicker;
        this.cities = cities;
    }

    @Override
    public void onNext(Object o) {
        onLocationsLoaded((List<Category>) o);
    }

    public void onLocationsLoaded(List<Category> data) {
        provinces.setItems(data);
        // Watching starts after the items are set, so that any picker change can already be mapped
        // to a province through valueToIndex.
        activity.watchPickerChanges(provincePicker, provinces, cities);
    }

}
