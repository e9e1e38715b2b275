/*
 * Holds the single SettingStore, created when this class is first loaded.
 */
package fm.yue.android.prefs;

class SettingStoreHolder {
    static final SettingStore instance = new SettingStore();
}
