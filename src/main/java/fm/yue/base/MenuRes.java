/*
 * Exposes the base toolbar menu to base classes.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the base toolbar menu. */
public final class MenuRes {
  /**
   * Refers to R.menu.mj__base_menu.
   */
  public static final int mj__base_menu = R.menu.mj__base_menu;
}
