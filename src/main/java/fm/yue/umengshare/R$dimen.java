package fm.yue.umengshare;

/**
 * Dimension IDs. The size each one names is resolved at runtime for the current device
 * configuration.
 */
public final class R$dimen {
    public static final int alphabet_size = 0x7f090070;
    public static final int umeng_socialize_pad_window_height = 0x7f0900ce;
    public static final int umeng_socialize_pad_window_width = 0x7f0900cf;
}
