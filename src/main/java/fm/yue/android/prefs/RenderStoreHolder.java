/*
 * Holds the single RenderStore, created when this class is first loaded.
 */
package fm.yue.android.prefs;

class RenderStoreHolder {
    static final RenderStore instance = new RenderStore();
}
