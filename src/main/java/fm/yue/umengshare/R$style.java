package fm.yue.umengshare;

/**
 * Style IDs. An underscore in a field name stands for a dot in the style's resource name, so
 * Theme_UMDefault refers to a style named Theme.UMDefault.
 */
public final class R$style {
    /**
     * A style with no dot in its name keeps that name unchanged as the field name.
     */
    public static final int ACPLDialog = 0x7f0a0090;
    public static final int Theme_UMDefault = 0x7f0a0147;
    public static final int Theme_UMDialog = 0x7f0a0148;
    public static final int umeng_socialize_action_bar_item_im = 0x7f0a01a7;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0a01a8;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a01a9;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0a01aa;
    public static final int umeng_socialize_dialog_animations = 0x7f0a01ab;
    public static final int umeng_socialize_divider = 0x7f0a01ac;
    public static final int umeng_socialize_edit_padding = 0x7f0a01ad;
    public static final int umeng_socialize_list_item = 0x7f0a01ae;
    public static final int umeng_socialize_popup_dialog = 0x7f0a01af;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0a01b0;
    public static final int umeng_socialize_shareboard_animation = 0x7f0a01b1;
}
