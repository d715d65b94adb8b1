/*
 * Gathers layout ids as public static int fields of an abstract class that holds only statics, so
 * all access is through the class. Every literal field is named after its own value in hex under
 * the shared 0x7f0c prefix. The named fields read R.layout during class initialization and so
 * follow the build's resource table. Because no field is final, none is a compile-time constant:
 * they cannot serve as switch case labels, and an assignment anywhere changes the value every
 * later reader sees.
 */
package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// Layout resource ids.
public abstract class LayoutIds {

    /**
     * Worked example: 0x7f0c005f equals 2130706432 plus 0xc0000 (786432) plus 0x5f (95), giving
     * 2131492959; each literal below follows the same rule, so a new one must keep name and value
     * in step by hand.
     */
    public static int layout_7f0c005f = 2131492959;
    public static int layout_7f0c0062 = 2131492962;
    public static int layout_7f0c0065 = 2131492965;
    public static int layout_7f0c0066 = 2131492966;
    public static int layout_7f0c0068 = 2131492968;
    public static int layout_7f0c0069 = 2131492969;
    public static int layout_7f0c0072 = 2131492978;
    public static int layout_7f0c0073 = 2131492979;
    public static int layout_7f0c0074 = 2131492980;
    public static int layout_7f0c0075 = 2131492981;
    public static int layout_7f0c0076 = 2131492982;
    public static int layout_7f0c0077 = 2131492983;
    public static int layout_7f0c0080 = 2131492992;
    public static int layout_7f0c00c4 = 2131493060;
    public static int layout_7f0c00c7 = 2131493063;
    public static int layout_7f0c00e4 = 2131493092;
    public static int layout_7f0c00e9 = 2131493097;
    /**
     * The literals drop back from 0xe9 to 0x1c here; declaration order is not sorted and has no
     * effect, since every initializer is an independent constant.
     */
    public static int layout_7f0c001c = 2131492892;
    public static int layout_7f0c001d = 2131492893;
    public static int layout_7f0c0020 = 2131492896;
    public static int layout_7f0c0021 = 2131492897;
    public static int layout_7f0c0022 = 2131492898;
    public static int layout_7f0c0023 = 2131492899;
    public static int layout_7f0c0024 = 2131492900;
    public static int layout_7f0c0025 = 2131492901;
    public static int layout_7f0c0026 = 2131492902;
    public static int layout_7f0c0027 = 2131492903;
    public static int layout_7f0c0028 = 2131492904;
    public static int layout_7f0c0029 = 2131492905;
    public static int layout_7f0c002a = 2131492906;
    public static int layout_7f0c002b = 2131492907;
    public static int layout_7f0c002c = 2131492908;
    public static int layout_7f0c002d = 2131492909;
    public static int layout_7f0c002e = 2131492910;
    public static int layout_7f0c002f = 2131492911;
    public static int layout_7f0c0036 = 2131492918;
    public static int layout_7f0c0037 = 2131492919;
    public static int layout_7f0c0039 = 2131492921;
    public static int layout_7f0c0043 = 2131492931;
    public static int layout_7f0c0044 = 2131492932;
    public static int layout_7f0c0047 = 2131492935;
    public static int layout_7f0c005d = 2131492957;
    public static int layout_7f0c005e = 2131492958;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int NATIVE_AD = R.layout.native_ad_primary;
    /**
     * NATIVE_AD_ALT, nativeAdSecondary and native_ad_secondary all read
     * R.layout.native_ad_secondary, so they always start equal; reassigning one does not change
     * the others.
     */
    public static int NATIVE_AD_ALT = R.layout.native_ad_secondary;
    public static int activityFiree = R.layout.activity_firee;
    public static int activityPrivacy = R.layout.activity_privacy;
    public static int activity_crack_touch = R.layout.activity_crack_touch;
    public static int activity_fire_blow = R.layout.activity_fire_blow;
    public static int ad_unified_intro = R.layout.ad_unified_intro;
    public static int ad_unified_intro_full = R.layout.ad_unified_intro_full;
    /**
     * dialogConfirm and dialog_request_notify both resolve to R.layout.dialog_request_notify
     * despite their different names.
     */
    public static int dialogConfirm = R.layout.dialog_request_notify;
    public static int dialog_fire_size = R.layout.dialog_fire_size;
    public static int dialog_fire_time = R.layout.dialog_fire_time;
    public static int dialog_request_notify = R.layout.dialog_request_notify;
    public static int item_wallpaper = R.layout.item_wallpaper;
    public static int layout_native_medium = R.layout.layout_native_medium;
    public static int nativeAdPermission = R.layout.native_ad_permission;
    /**
     * NATIVE_AD, nativeAdPrimary and native_ad_primary are three aliases of
     * R.layout.native_ad_primary.
     */
    public static int nativeAdPrimary = R.layout.native_ad_primary;
    public static int nativeAdSecondary = R.layout.native_ad_secondary;
    public static int native_ad_language = R.layout.native_ad_language;
    public static int native_ad_language_alt = R.layout.native_ad_language_alt;
    public static int native_ad_primary = R.layout.native_ad_primary;
    public static int native_ad_secondary = R.layout.native_ad_secondary;
    public static int native_ad_setting = R.layout.native_ad_setting;
    public static int native_ad_setting_alt = R.layout.native_ad_setting_alt;
    public static int native_home_ad = R.layout.native_home_ad;
    public static int native_home_ad_fallback = R.layout.native_home_ad_fallback;
    public static int remote_noti = R.layout.remote_noti;
    public static int remote_noti_expand = R.layout.remote_noti_expand;
    public static int sheetFloatingMenu = R.layout.sheet_floating_menu;
    /**
     * These R reads run in declaration order the first time LayoutIds is initialized, after all
     * the literal fields above.
     */
    public static int view_crack = R.layout.view_crack;
}
