/*
 * Gson-mapped tag with one Expose-annotated name field.
 */
package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag {

    @Expose
    @SerializedName("name")
    public String name;

}
