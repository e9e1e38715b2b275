/*
 * Integer attribute ids for the loading-state widget, used as the elements of the Styleable
 * arrays. Because Android resolves attributes by these ids, each value has to equal the id the
 * resource build assigns to that attribute.
 */
package ui.loadingstate;

/** Shared reference to resource ids. */
public final class Attr {
  public static final int lsEmptyText = 0x7f0100d7;
  public static final int lsEmptyIcon = 0x7f0100d8;
  public static final int lsErrorText = 0x7f0100d9;
  public static final int lsErrorIcon = 0x7f0100da;
  public static final int lsProgress = 0x7f0100db;
  public static final int lsProgressDuration = 0x7f0100dc;
  public static final int lsDataView = 0x7f0100dd;
  public static final int lsStateBackground = 0x7f0100de;
  public static final int lsStateTextColor = 0x7f0100df;
  public static final int lsStateTextSize = 0x7f0100e0;
  public static final int lsLoadingView = 0x7f0100e1;
  public static final int lsEmptyView = 0x7f0100e2;
  public static final int lsErrorView = 0x7f0100e3;
  /**
   * Default style attribute that the one- and two-argument LoadingStateLayout constructors pass to
   * initAttributes.
   */
  public static final int loadingStateStyle = 0x7f0100e4;
}
