/*
 * Exposes the base subtitle style to base classes.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the base styles. */
public final class StyleRes {
  /**
   * Refers to R.style.ActionBarTitle_Sub.
   */
  public static final int ActionBarTitle_Sub = R.style.ActionBarTitle_Sub;
}
