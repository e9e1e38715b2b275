package fm.yue.umengshare;

/**
 * String IDs. The text behind each one is resolved per locale at runtime, so the same ID can yield
 * different text on different devices.
 */
public final class R$string {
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
