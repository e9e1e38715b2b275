package fm.yue.umengshare;

/**
 * Color resource IDs. Every value shares the 0x7f0c prefix, so these entries form one resource
 * type, and no ID here can collide with an ID in the other R classes.
 */
public final class R$color {
    /**
     * This is an ID, not a color value. The actual color has to be resolved at runtime through the
     * app's resources.
     */
    public static final int umeng_socialize_color_group = 0x7f0c00a9;
    public static final int umeng_socialize_comments_bg = 0x7f0c00aa;
    public static final int umeng_socialize_divider = 0x7f0c00ab;
    public static final int umeng_socialize_edit_bg = 0x7f0c00ac;
    public static final int umeng_socialize_grid_divider_line = 0x7f0c00ad;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f0c00ae;
    public static final int umeng_socialize_list_item_textcolor = 0x7f0c00af;
    public static final int umeng_socialize_text_friends_list = 0x7f0c00b0;
    public static final int umeng_socialize_text_share_content = 0x7f0c00b1;
    public static final int umeng_socialize_text_time = 0x7f0c00b2;
    public static final int umeng_socialize_text_title = 0x7f0c00b3;
    public static final int umeng_socialize_text_ucenter = 0x7f0c00b4;
    public static final int umeng_socialize_ucenter_bg = 0x7f0c00b5;
}
