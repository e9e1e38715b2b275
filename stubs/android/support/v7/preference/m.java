/* Stand-in for the support library's android.support.v7.preference.Preference.OnPreferenceChangeListener under the obfuscated name the app's code uses. */
package android.support.v7.preference;

public interface m extends Preference.OnPreferenceChangeListener {

    /** onPreferenceChange */
    boolean a(Preference preference, Object newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        return a(preference, newValue);
    }
}
