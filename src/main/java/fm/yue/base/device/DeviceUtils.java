/*
 * Reads the platform's secure ANDROID_ID setting through the context's content resolver.
 */
package fm.yue.base.device;

import android.content.Context;
import android.provider.Settings;

/**
 * The id the API keys a device's reading progress by.
 */
public final class DeviceUtils {

  /** The device's ANDROID_ID, or "unknown" where it has none. */
  public static String getDeviceId(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Every device without an id reports the same string.
    return id != null ? id : "unknown";
  }
}
