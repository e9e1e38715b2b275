/*
 * Declares an empty class with no fields or methods.
 */
package fm.yue.android.service;

public class YueFMServiceTest {
}
