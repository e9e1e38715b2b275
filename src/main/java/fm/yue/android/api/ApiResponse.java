/*
 * Server reply envelope: the payload under data, and meta kept as raw JSON for the paging code.
 */
package fm.yue.android.api;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<D> {
    @SerializedName("data")
    public D data;

    @SerializedName("meta")
    public JsonElement meta;
}
