package fm.yue.umengshare;

/**
 * View IDs for looking up views inside inflated layouts. Entries are sorted by name, not by value.
 * For example, progress_bar_parent (0x7f0e011e) comes before umeng_socialize_alert_body
 * (0x7f0e010d).
 */
public final class R$id {
    /**
     * A lookup by an ID that the current layout does not contain finds no view.
     */
    public static final int progress_bar_parent = 0x7f0e011e;
    public static final int umeng_socialize_alert_body = 0x7f0e010d;
    public static final int umeng_socialize_alert_button = 0x7f0e010f;
    public static final int umeng_socialize_alert_footer = 0x7f0e010e;
    public static final int umeng_socialize_first_area = 0x7f0e0113;
    public static final int umeng_socialize_first_area_title = 0x7f0e0112;
    public static final int umeng_socialize_follow = 0x7f0e011b;
    public static final int umeng_socialize_follow_check = 0x7f0e011c;
    public static final int umeng_socialize_follow_layout = 0x7f0e0122;
    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0e0119;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0e0116;
    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0e0118;
    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0e0117;
    public static final int umeng_socialize_location_ic = 0x7f0e0124;
    public static final int umeng_socialize_location_progressbar = 0x7f0e0125;
    public static final int umeng_socialize_second_area = 0x7f0e0115;
    public static final int umeng_socialize_second_area_title = 0x7f0e0114;
    public static final int umeng_socialize_share_at = 0x7f0e0126;
    public static final int umeng_socialize_share_bottom_area = 0x7f0e0121;
    public static final int umeng_socialize_share_edittext = 0x7f0e012b;
    public static final int umeng_socialize_share_image = 0x7f0e0127;
    public static final int umeng_socialize_share_location = 0x7f0e0123;
    /**
     * Mixed-case names such as previewImg are kept exactly. Java field names are case-sensitive,
     * so a respelled name is a different field.
     */
    public static final int umeng_socialize_share_previewImg = 0x7f0e0128;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0e012a;
    public static final int umeng_socialize_share_previewImg_remove = 0x7f0e0129;
    public static final int umeng_socialize_share_root = 0x7f0e011f;
    public static final int umeng_socialize_share_titlebar = 0x7f0e0120;
    public static final int umeng_socialize_share_word_num = 0x7f0e012c;
    public static final int umeng_socialize_shareboard_image = 0x7f0e012d;
    public static final int umeng_socialize_shareboard_pltform_name = 0x7f0e012e;
    public static final int umeng_socialize_spinner_img = 0x7f0e012f;
    public static final int umeng_socialize_spinner_txt = 0x7f0e0130;
    public static final int umeng_socialize_tipinfo = 0x7f0e010c;
    public static final int umeng_socialize_title = 0x7f0e0110;
    /**
     * Each title-bar ID is distinct, so code reaching into the bar must name the exact view it
     * needs.
     */
    public static final int umeng_socialize_title_bar_leftBt = 0x7f0e0131;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f0e0132;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0e0133;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f0e0136;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0e0137;
    public static final int umeng_socialize_title_middle_left = 0x7f0e0134;
    public static final int umeng_socialize_title_middle_right = 0x7f0e0135;
    public static final int umeng_socialize_titlebar = 0x7f0e011a;
    public static final int umeng_xp_ScrollView = 0x7f0e0111;
    /**
     * This is the only camel-case name without a prefix. It still has to be unique within this
     * class.
     */
    public static final int webView = 0x7f0e011d;
}
