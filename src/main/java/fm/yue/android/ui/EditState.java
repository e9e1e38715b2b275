/*
 * Edit state of the profile screen: NORMAL, or MODIFIED once a profile row is tapped.
 */
package fm.yue.android.ui;

enum EditState {
    NORMAL,
    MODIFIED;
}
