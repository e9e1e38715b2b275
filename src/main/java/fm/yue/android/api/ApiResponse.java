package fm.yue.android.api;

import com.google.gson.JsonElement;

public class ApiResponse<D> {
    @com.google.gson.annotations.SerializedName("data")
    public D data;

    @com.google.gson.annotations.SerializedName("meta")
    public JsonElement meta;
}
