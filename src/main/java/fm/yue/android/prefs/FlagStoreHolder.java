/*
 * Holds the single FlagStore, created when this class is first loaded.
 */
package fm.yue.android.prefs;

class FlagStoreHolder {
    static final FlagStore instance = new FlagStore();
}
