package fm.yue.umengshare;

/**
 * Resource IDs of the Umeng share library, one nested class per resource type.
 */
public final class R {
    /**
     * Color resource IDs. Every value shares the 0x7f0c prefix, so these entries form one resource
     * type, and no ID here can collide with an ID in the other R classes.
     */
    public static final class color {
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

    /**
     * Dimension IDs. The size each one names is resolved at runtime for the current device
     * configuration.
     */
    public static final class dimen {
        public static final int alphabet_size = 0x7f090070;
        public static final int umeng_socialize_pad_window_height = 0x7f0900ce;
        public static final int umeng_socialize_pad_window_width = 0x7f0900cf;
    }

    /**
     * Drawable IDs. All fields are static final int constants, so javac copies each value into every
     * class that reads it. A changed value takes effect there only after those classes are recompiled.
     */
    public static final class drawable {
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

    /**
     * View IDs for looking up views inside inflated layouts. Entries are sorted by name, not by value.
     * For example, progress_bar_parent (0x7f0e011e) comes before umeng_socialize_alert_body
     * (0x7f0e010d).
     */
    public static final class id {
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

    /**
     * Layout IDs for inflation. They share the 0x7f04 prefix and rise by one in name order from
     * 0x7f040078 to 0x7f040082.
     */
    public static final class layout {
        public static final int umeng_socialize_base_alert_dialog = 0x7f040078;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f040079;
        public static final int umeng_socialize_failed_load_page = 0x7f04007a;
        public static final int umeng_socialize_full_alert_dialog = 0x7f04007b;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f04007c;
        public static final int umeng_socialize_full_curtain = 0x7f04007d;
        public static final int umeng_socialize_oauth_dialog = 0x7f04007e;
        public static final int umeng_socialize_post_share = 0x7f04007f;
        public static final int umeng_socialize_shareboard_item = 0x7f040080;
        public static final int umeng_socialize_simple_spinner_item = 0x7f040081;
        /**
         * The field name follows the resource name exactly, so this spelling stays as it stands.
         */
        public static final int umeng_socialize_titile_bar = 0x7f040082;
    }

    /**
     * String IDs. The text behind each one is resolved per locale at runtime, so the same ID can yield
     * different text on different devices.
     */
    public static final class string {
        /**
         * These four entries sit before the umeng_ names because fields are ordered by name. Their
         * values, 0x7f070065 to 0x7f070068, are lower than every umeng_ entry.
         */
        public static final int pull_to_refresh_pull_label = 0x7f070065;
        public static final int pull_to_refresh_refreshing_label = 0x7f070066;
        public static final int pull_to_refresh_release_label = 0x7f070067;
        public static final int pull_to_refresh_tap_label = 0x7f070068;
        public static final int umeng_example_home_btn_plus = 0x7f070089;
        public static final int umeng_socialize_back = 0x7f07008a;
        public static final int umeng_socialize_cancel_btn_str = 0x7f07008b;
        public static final int umeng_socialize_comment = 0x7f07008c;
        public static final int umeng_socialize_comment_detail = 0x7f07008d;
        public static final int umeng_socialize_content_hint = 0x7f07008e;
        public static final int umeng_socialize_friends = 0x7f07008f;
        public static final int umeng_socialize_img_des = 0x7f070090;
        public static final int umeng_socialize_login = 0x7f070091;
        public static final int umeng_socialize_login_qq = 0x7f070092;
        public static final int umeng_socialize_mail = 0x7f070093;
        /**
         * The hor, min and sec entries are three independent strings. Code building a time label must
         * fetch each one separately.
         */
        public static final int umeng_socialize_msg_hor = 0x7f070094;
        public static final int umeng_socialize_msg_min = 0x7f070095;
        public static final int umeng_socialize_msg_sec = 0x7f070096;
        public static final int umeng_socialize_near_At = 0x7f070097;
        public static final int umeng_socialize_network_break_alert = 0x7f070098;
        public static final int umeng_socialize_send = 0x7f070099;
        public static final int umeng_socialize_send_btn_str = 0x7f07009a;
        public static final int umeng_socialize_share = 0x7f07009b;
        public static final int umeng_socialize_share_content = 0x7f07009c;
        public static final int umeng_socialize_sina = 0x7f07009d;
        public static final int umeng_socialize_sms = 0x7f07009e;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f07009f;
        /**
         * Each _key entry is a separate string per platform, in alphabetical order from 0x7f0700a0.
         * Code must name the field for a platform directly, because no arithmetic maps one platform's
         * ID to another's.
         */
        public static final int umeng_socialize_text_alipay_key = 0x7f0700a0;
        public static final int umeng_socialize_text_authorize = 0x7f0700a1;
        public static final int umeng_socialize_text_choose_account = 0x7f0700a2;
        public static final int umeng_socialize_text_comment_hint = 0x7f0700a3;
        public static final int umeng_socialize_text_douban_key = 0x7f0700a4;
        public static final int umeng_socialize_text_evernote_key = 0x7f0700a5;
        public static final int umeng_socialize_text_facebook_key = 0x7f0700a6;
        public static final int umeng_socialize_text_flickr_key = 0x7f0700a7;
        public static final int umeng_socialize_text_foursquare_key = 0x7f0700a8;
        public static final int umeng_socialize_text_friend_list = 0x7f0700a9;
        public static final int umeng_socialize_text_googleplus_key = 0x7f0700aa;
        public static final int umeng_socialize_text_instagram_key = 0x7f0700ab;
        public static final int umeng_socialize_text_kakao_key = 0x7f0700ac;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0700ad;
        public static final int umeng_socialize_text_line_key = 0x7f0700ae;
        public static final int umeng_socialize_text_linkedin_key = 0x7f0700af;
        public static final int umeng_socialize_text_loading_message = 0x7f0700b0;
        public static final int umeng_socialize_text_login_fail = 0x7f0700b1;
        public static final int umeng_socialize_text_pinterest_key = 0x7f0700b2;
        public static final int umeng_socialize_text_pocket_key = 0x7f0700b3;
        public static final int umeng_socialize_text_qq_key = 0x7f0700b4;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0700b5;
        public static final int umeng_socialize_text_renren_key = 0x7f0700b6;
        public static final int umeng_socialize_text_sina_key = 0x7f0700b7;
        public static final int umeng_socialize_text_tencent_key = 0x7f0700b8;
        /**
         * The tencent entries use the same tencent_ prefix but are distinct IDs. Choosing the wrong
         * field shows a different message with no error.
         */
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f0700b9;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f0700ba;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0700bb;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0700bc;
        public static final int umeng_socialize_text_tumblr_key = 0x7f0700bd;
        public static final int umeng_socialize_text_twitter_key = 0x7f0700be;
        public static final int umeng_socialize_text_ucenter = 0x7f0700bf;
        public static final int umeng_socialize_text_unauthorize = 0x7f0700c0;
        public static final int umeng_socialize_text_visitor = 0x7f0700c1;
        /**
         * The waitting entries keep their spelling as it stands, because the field name must match the
         * resource name exactly.
         */
        public static final int umeng_socialize_text_waitting = 0x7f0700c2;
        public static final int umeng_socialize_text_waitting_message = 0x7f0700c3;
        public static final int umeng_socialize_text_waitting_qq = 0x7f0700c4;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f0700c5;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f0700c6;
        public static final int umeng_socialize_text_waitting_share = 0x7f0700c7;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f0700c8;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0700c9;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f0700ca;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0700cb;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0700cc;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0700cd;
        public static final int umeng_socialize_text_weixin_key = 0x7f0700ce;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f0700cf;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f0700d0;
        public static final int umeng_socialize_text_ydnote_key = 0x7f0700d1;
        public static final int umeng_socialize_text_yixin_key = 0x7f0700d2;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f0700d3;
        /**
         * Values in this class rise by one in name order, from 0x7f070089 to 0x7f0700d7. A new string
         * can shift every later ID on rebuild, so these IDs are valid only within one build.
         */
        public static final int umeng_socialize_tip_blacklist = 0x7f0700d4;
        public static final int umeng_socialize_tip_loginfailed = 0x7f0700d5;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0700d6;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0700d7;
    }

    /**
     * Style IDs. An underscore in a field name stands for a dot in the style's resource name, so
     * Theme_UMDefault refers to a style named Theme.UMDefault.
     */
    public static final class style {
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
}
