/*
 * Click handler that reveals build details after repeated taps. It counts clicks, and once enough
 * have come in, each further click shows the version name, version code, a manifest channel
 * meta-data value and a release or debug flag. It shows them in a Snackbar on the anchor view and
 * also writes them to the log.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import fm.yue.cache.Logger;

import z.hol.utils.app.AppInfo;

/**
 * 显示版本号
 */
public final class VersionClickListener implements View.OnClickListener {
    private int clickCount = 0;
    private Context appContext;
    private View anchorView;
    private String versionInfo;

    public VersionClickListener(Context context, View anchorView) {
        this.appContext = context.getApplicationContext();
        this.anchorView = anchorView;
        this.versionInfo = null;
    }

    @Override
    public void onClick(View v) {
        // Clicks 1 to 7 only raise clickCount from 0 to 7; the 8th click and every later one show
        // the info.
        if (clickCount >= 7) {
            // The text is built once and then reused, so the r or d flag reflects whether logging
            // was enabled at that first build.
            if (versionInfo == null) {
                StringBuilder sb = new StringBuilder(48);
                sb.append("Tune! vn:").append(AppInfo.getVersionName(appContext));
                sb.append(" vc:").append(AppInfo.getVersionCode(appContext));
                sb.append(" ch:").append(getMetaString(appContext, "UMENG_CHANNEL", null));

                if (!Logger.isEnabled()) {
                    sb.append(" ,[r]");
                } else {
                    sb.append(" ,[d]");
                }
                versionInfo = sb.toString();
            }
            if (anchorView != null) {
                Snackbar.make(anchorView, versionInfo, Snackbar.LENGTH_LONG).show();
            }

            Log.i(Logger.getInstance().getTag(), versionInfo);
        } else {
            clickCount++;
        }
    }

    /**
     * Reads a string from the application's manifest meta-data. It returns defaultValue when there
     * is no meta-data bundle, the key is absent or the lookup throws.
     */
    public static String getMetaString(Context ctx, String key, String defaultValue) {
        String value = defaultValue;
        try {
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                String tmp = metaData.getString(key);
                if (tmp != null) {
                    value = tmp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
