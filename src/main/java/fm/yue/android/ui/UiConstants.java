/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package fm.yue.android.ui;

public final class UiConstants {
}
