/*
 * Layout resource ids named for the data, empty, error, list and loading pieces of the
 * loading-state widget.
 */
package ui.loadingstate;

/** Shared reference to resource ids. */
public final class Layout {
  public static final int ls__inc_data_view = 0x7f04004c;
  public static final int ls__inc_empty = 0x7f04004d;
  public static final int ls__inc_error = 0x7f04004e;
  public static final int ls__inc_listview = 0x7f04004f;
  public static final int ls__inc_loading = 0x7f040050;
}
