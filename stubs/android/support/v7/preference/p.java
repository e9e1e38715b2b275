/*
 * Stand-in for the support library's android.support.v7.preference.PreferenceFragmentCompat under the
 * obfuscated name the app's code uses. Each real callback calls the app's obfuscated override.
 */
package android.support.v7.preference;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class p extends PreferenceFragmentCompat {

    /** onCreatePreferences */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onDestroyView */
    public void e() {
    }

    /** onPreferenceTreeClick */
    public boolean a(Preference preference) {
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        a(savedInstanceState, rootKey);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        e();
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        return a(preference);
    }

    /** getPreferenceManager() */
    public final PreferenceManager a() {
        return getPreferenceManager();
    }

    /** addPreferencesFromResource(int) */
    public final void b(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    /** getActivity() */
    public final FragmentActivity j() {
        return getActivity();
    }
}
