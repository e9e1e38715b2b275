package fm.yue.umengshare;

/**
 * Drawable IDs. All fields are static final int constants, so javac copies each value into every
 * class that reads it. A changed value takes effect there only after those classes are recompiled.
 */
public final class R$drawable {
    /**
     * These few IDs fall outside the umeng_socialize prefix but share the 0x7f02 type prefix, so
     * they are looked up the same way as the rest.
     */
    public static final int gradient = 0x7f020060;
    public static final int ic_logo = 0x7f020062;
    public static final int sina_web_default = 0x7f020068;
    /**
     * Base, _normal and _selected entries are separate IDs. Replacing one of them in code does not
     * affect the others.
     */
    public static final int umeng_socialize_action_back = 0x7f020075;
    public static final int umeng_socialize_action_back_normal = 0x7f020076;
    public static final int umeng_socialize_action_back_selected = 0x7f020077;
    public static final int umeng_socialize_at_button = 0x7f020078;
    public static final int umeng_socialize_at_normal = 0x7f020079;
    public static final int umeng_socialize_at_selected = 0x7f02007a;
    public static final int umeng_socialize_bind_bg = 0x7f02007b;
    public static final int umeng_socialize_button_blue = 0x7f02007c;
    public static final int umeng_socialize_button_grey = 0x7f02007d;
    public static final int umeng_socialize_button_grey_blue = 0x7f02007e;
    public static final int umeng_socialize_button_login = 0x7f02007f;
    public static final int umeng_socialize_button_login_normal = 0x7f020080;
    public static final int umeng_socialize_button_login_pressed = 0x7f020081;
    public static final int umeng_socialize_button_red = 0x7f020082;
    public static final int umeng_socialize_button_red_blue = 0x7f020083;
    public static final int umeng_socialize_button_white = 0x7f020084;
    public static final int umeng_socialize_button_white_blue = 0x7f020085;
    public static final int umeng_socialize_default_avatar = 0x7f020086;
    /**
     * Each _off and _on pair has two adjacent IDs, for example 0x7f020087 and 0x7f020088. Code
     * that picks a state must choose between two fields, not add an offset.
     */
    public static final int umeng_socialize_douban_off = 0x7f020087;
    public static final int umeng_socialize_douban_on = 0x7f020088;
    public static final int umeng_socialize_facebook = 0x7f020089;
    public static final int umeng_socialize_fetch_image = 0x7f02008a;
    public static final int umeng_socialize_follow_check = 0x7f02008b;
    public static final int umeng_socialize_follow_off = 0x7f02008c;
    public static final int umeng_socialize_follow_on = 0x7f02008d;
    public static final int umeng_socialize_google = 0x7f02008e;
    public static final int umeng_socialize_light_bar_bg = 0x7f02008f;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f020090;
    public static final int umeng_socialize_location_ic = 0x7f020091;
    public static final int umeng_socialize_location_off = 0x7f020092;
    public static final int umeng_socialize_location_on = 0x7f020093;
    public static final int umeng_socialize_nav_bar_bg = 0x7f020094;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020095;
    public static final int umeng_socialize_oauth_check = 0x7f020096;
    public static final int umeng_socialize_oauth_check_off = 0x7f020097;
    public static final int umeng_socialize_oauth_check_on = 0x7f020098;
    public static final int umeng_socialize_qq_off = 0x7f020099;
    public static final int umeng_socialize_qq_on = 0x7f02009a;
    public static final int umeng_socialize_qzone_off = 0x7f02009b;
    public static final int umeng_socialize_qzone_on = 0x7f02009c;
    /**
     * The field name must match the resource name exactly, so this spelling stays as it stands.
     */
    public static final int umeng_socialize_refersh = 0x7f02009d;
    public static final int umeng_socialize_renren_off = 0x7f02009e;
    public static final int umeng_socialize_renren_on = 0x7f02009f;
    public static final int umeng_socialize_search_icon = 0x7f0200a0;
    public static final int umeng_socialize_shape_solid_black = 0x7f0200a1;
    public static final int umeng_socialize_shape_solid_grey = 0x7f0200a2;
    public static final int umeng_socialize_share_music = 0x7f0200a3;
    public static final int umeng_socialize_share_pic = 0x7f0200a4;
    public static final int umeng_socialize_share_to_button = 0x7f0200a5;
    public static final int umeng_socialize_share_transparent_corner = 0x7f0200a6;
    public static final int umeng_socialize_share_video = 0x7f0200a7;
    /**
     * In name order, values climb by one from 0x7f020075 through 0x7f0200c3. Adding or removing a
     * resource can shift later values on the next build, so an ID is valid only within one build
     * and should never be stored.
     */
    public static final int umeng_socialize_shareboard_item_background = 0x7f0200a8;
    public static final int umeng_socialize_sidebar_normal = 0x7f0200a9;
    public static final int umeng_socialize_sidebar_selected = 0x7f0200aa;
    public static final int umeng_socialize_sidebar_selector = 0x7f0200ab;
    public static final int umeng_socialize_sina_off = 0x7f0200ac;
    public static final int umeng_socialize_sina_on = 0x7f0200ad;
    public static final int umeng_socialize_title_back_bt = 0x7f0200ae;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f0200af;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f0200b0;
    public static final int umeng_socialize_title_right_bt = 0x7f0200b1;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f0200b2;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f0200b3;
    public static final int umeng_socialize_title_tab_button_left = 0x7f0200b4;
    public static final int umeng_socialize_title_tab_button_right = 0x7f0200b5;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f0200b6;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200b7;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f0200b8;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200b9;
    public static final int umeng_socialize_twitter = 0x7f0200ba;
    public static final int umeng_socialize_tx_off = 0x7f0200bb;
    public static final int umeng_socialize_tx_on = 0x7f0200bc;
    /**
     * The _gray variants are separate drawables with their own IDs, not a tint applied to the base
     * entry.
     */
    public static final int umeng_socialize_wechat = 0x7f0200bd;
    public static final int umeng_socialize_wechat_gray = 0x7f0200be;
    public static final int umeng_socialize_window_shadow_pad = 0x7f0200bf;
    public static final int umeng_socialize_wxcircle = 0x7f0200c0;
    public static final int umeng_socialize_wxcircle_gray = 0x7f0200c1;
    public static final int umeng_socialize_x_button = 0x7f0200c2;
    public static final int wechat_fav = 0x7f0200c3;
}
