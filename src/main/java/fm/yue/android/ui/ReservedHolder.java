/*
 * Declares an empty final class with no fields or methods.
 */
package fm.yue.android.ui;

final public class ReservedHolder {
}
