/*
 * Dialog click handler that turns the chosen province and city picker values into a location label
 * for the activity's city field. Both indices come from the adapters' valueToIndex.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Category;
import fm.yue.android.model.Tag;

class CityPickerListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final ProvincePickerAdapter provinces;
    final MaterialNumberPicker provincePicker;
    final CityPickerAdapter cities;
    final MaterialNumberPicker cityPicker;

    CityPickerListener(UserInfoActivity activity, ProvincePickerAdapter provinces, MaterialNumberPicker provincePicker, CityPickerAdapter cities, MaterialNumberPicker cityPicker) {
        this.activity = activity;
        this.provinces = provinces;
        this.provincePicker = provincePicker;
        this.cities = cities;
        this.cityPicker = cityPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int provinceIndex = provinces.valueToIndex(provincePicker.getValue());
        int cityIndex = cities.valueToIndex(cityPicker.getValue());

        // Without a valid province index the field is left unchanged. The city is optional: a null
        // city item gives just the province name, otherwise the label is the province name, a
        // space, then the city name.
        if (provinceIndex >= 0) {
            Category province = provinces.getItemAt(provinceIndex);
            Tag city = cities.getItemAt(cityIndex);

            // The builder is sized for the province name plus about ten characters for the city,
            // and it grows if the city name is longer.
            StringBuilder sb = new StringBuilder(province.name.length() + 10);
            sb.append(province.name);
            if (city != null) {
                sb.append(" ").append(city.name);
            }
            activity.mCity.setText(sb.toString());
        }
    }
}
