/*
 * Gathers the view ids of the base toolbar layouts in one place, so base classes can find the
 * content container, toolbar, title views and next-menu item.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the base toolbar layouts' view ids. */
public final class IdRes {
  public static final int base_content = R.id.base_content;
  public static final int base_toolbar = R.id.base_toolbar;
  public static final int base_title_panel = R.id.base_title_panel;
  public static final int base_title = R.id.base_title;
  public static final int base_home_title = R.id.base_home_title;
  public static final int base_menu_next = R.id.base_menu_next;
}
