/*
 * Exposes styleable arrays and their index constants. Each _name constant is a position within its
 * own array, so it is valid only for attributes obtained with that array.
 */
package fm.yue.base;

import fm.yue.android.R;

/** Shared reference to the theme attributes the base activity reads and LabelEditText's attributes. */
public final class StyleableRes {
  /**
   * Passed to obtainStyledAttributes to read the theme's toolbar flags. The next three constants
   * index into the result.
   */
  public static final int[] MajorTheme = R.styleable.MajorTheme;
  public static final int MajorTheme_windowToolBar = R.styleable.MajorTheme_windowToolBar;
  public static final int MajorTheme_toolBarOverlay = R.styleable.MajorTheme_toolBarOverlay;
  public static final int MajorTheme_showToolBarHomeTitle = R.styleable.MajorTheme_showToolBarHomeTitle;
  /**
   * The attribute set for LabelEditText. The six constants after it index the obtained values.
   */
  public static final int[] LabelEditText = R.styleable.LabelEditText;
  public static final int LabelEditText_labelSize = R.styleable.LabelEditText_labelSize;
  public static final int LabelEditText_labelPadding = R.styleable.LabelEditText_labelPadding;
  public static final int LabelEditText_labelMinWidth = R.styleable.LabelEditText_labelMinWidth;
  public static final int LabelEditText_labelEnableEdit = R.styleable.LabelEditText_labelEnableEdit;
  public static final int LabelEditText_labelColor = R.styleable.LabelEditText_labelColor;
  public static final int LabelEditText_labelText = R.styleable.LabelEditText_labelText;
}
