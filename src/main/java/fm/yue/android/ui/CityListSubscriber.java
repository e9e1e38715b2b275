/*
 * Receives the loaded city list for a province and hands it to the city picker adapter.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Tag;
import fm.yue.cache.Logger;

import java.util.List;

/**
 * 城市列表加载成功
 */
class CityListSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;
    CityPickerAdapter cities;

    @Override
    public void onNext(Object o) {
        onCitiesLoaded((List<Tag>) o);
    }

    public CityListSubscriber(UserInfoActivity activity, CityPickerAdapter cities) {
        this.activity = activity;
        this.cities = cities;
    }

    /**
     * 城市加载成功
     */
    public void onCitiesLoaded(List<Tag> data) {
        // The items are set before logging, and the log reads the first name only when the list is
        // non-empty, so an empty list is accepted without an index error.
        cities.setItems(data);

        if (Logger.isEnabled() && !data.isEmpty()) {
            Logger.getInstance().debug("city list:" + data.get(0).name);
        }
    }

}
