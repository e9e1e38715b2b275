package fm.yue.android.prefs;

/**
 * Has no members and holds no state.
 */
class SettingStoreAnchor {
}
