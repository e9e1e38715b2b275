/*
 * View ids that LoadingStateLayout assigns to its data, empty, error and loading children.
 */
package ui.loadingstate;

/** Shared reference to resource ids. */
public final class Id {
  public static final int ls__data = 0x7f0e000d;
  public static final int ls__empty = 0x7f0e000e;
  public static final int ls__error = 0x7f0e000f;
  public static final int ls__loading = 0x7f0e0010;
}
