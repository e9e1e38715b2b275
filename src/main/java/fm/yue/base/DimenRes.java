/*
 * Exposes the app's container padding dimension id to base classes.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the base dimensions. */
public final class DimenRes {
  /**
   * Refers to R.dimen.container_padding.
   */
  public static final int container_padding = R.dimen.container_padding;
}
