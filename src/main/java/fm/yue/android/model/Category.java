/*
 * Gson-mapped category whose id and name both carry Expose.
 */
package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分类
 */
public class Category {

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("name")
    public String name;
}
