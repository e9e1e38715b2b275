package fm.yue.umengshare;

/**
 * Layout IDs for inflation. They share the 0x7f04 prefix and rise by one in name order from
 * 0x7f040078 to 0x7f040082.
 */
public final class R$layout {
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
