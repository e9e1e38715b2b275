/*
 * Attribute arrays for obtainStyledAttributes, each with index constants into it. LoadingState_x
 * is the position of Attr.x inside LoadingState; for example, lsProgress sits at index 4.
 * TypedArray lookups by these indexes therefore return the matching attribute. Reordering or
 * inserting entries in an array requires renumbering every index that follows.
 */
package ui.loadingstate;

/** Shared reference to resource styleable ids. */
public final class Styleable {
  public static final int[] LoadingState = new int[] {
    Attr.lsEmptyText,
    Attr.lsEmptyIcon,
    Attr.lsErrorText,
    Attr.lsErrorIcon,
    Attr.lsProgress,
    Attr.lsProgressDuration,
    Attr.lsDataView,
    Attr.lsStateBackground,
    Attr.lsStateTextColor,
    Attr.lsStateTextSize,
    Attr.lsLoadingView,
    Attr.lsEmptyView,
    Attr.lsErrorView
  };
  public static final int LoadingState_lsEmptyText = 0;
  public static final int LoadingState_lsEmptyIcon = 1;
  public static final int LoadingState_lsErrorText = 2;
  public static final int LoadingState_lsErrorIcon = 3;
  public static final int LoadingState_lsProgress = 4;
  public static final int LoadingState_lsProgressDuration = 5;
  public static final int LoadingState_lsDataView = 6;
  public static final int LoadingState_lsStateBackground = 7;
  public static final int LoadingState_lsStateTextColor = 8;
  public static final int LoadingState_lsStateTextSize = 9;
  public static final int LoadingState_lsLoadingView = 10;
  public static final int LoadingState_lsEmptyView = 11;
  public static final int LoadingState_lsErrorView = 12;
  /**
   * A one-element array holding the default style attribute for loading-state layouts, read at
   * index 0.
   */
  public static final int[] LoadingStateTheme = new int[] {
    Attr.loadingStateStyle
  };
  public static final int LoadingStateTheme_loadingStateStyle = 0;
}
