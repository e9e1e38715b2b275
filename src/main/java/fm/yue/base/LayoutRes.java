/*
 * Exposes the two base layouts, plain and overlay, to base classes.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the base toolbar layouts. */
public final class LayoutRes {
  /**
   * Layout for the plain base activity.
   */
  public static final int mj__layout_base = R.layout.mj__layout_base;
  public static final int mj__layout_base_overlay = R.layout.mj__layout_base_overlay;
}
