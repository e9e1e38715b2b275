/*
 * Declares an empty package-private class with no members.
 */
package fm.yue.android.view;

class EmptyDragHolder {
}
