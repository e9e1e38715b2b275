/*
 * Gson-mapped version-check result: version string, url, css, description and whether an update is
 * needed.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {

    @SerializedName("version")
    public String version;

    @SerializedName("url")
    public String url;

    @SerializedName("css")
    public String css;

    @SerializedName("description")
    public String description;

    @SerializedName("update_needed")
    public boolean updateNeeded;

}
