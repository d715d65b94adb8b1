/*
 * Gathers string ids in two groups of public static int fields. One group holds literals whose
 * names repeat their own value in hex under the 0x7f12 prefix. The other holds named fields copied
 * from R.string when StringIds is first initialized. The literals stay fixed at their written
 * values whatever R holds, while the named fields follow the resource table of the build. No field
 * is final, so none is a compile-time constant, and any assignment is seen by every later reader.
 */
package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// String resource ids.
public abstract class StringIds {

    /**
     * Worked example: 0x7f1200bd is 2130706432 plus 0x120000 (1179648) plus 0xbd (189), which
     * gives 2131886269; a renamed or added literal must keep this match by hand.
     */
    public static int string_7f1200bd = 2131886269;
    public static int string_7f1200bf = 2131886271;
    public static int string_7f1200eb = 2131886315;
    public static int string_7f12012b = 2131886379;
    public static int string_7f12012d = 2131886381;
    public static int string_7f12012e = 2131886382;
    public static int string_7f12012f = 2131886383;
    public static int string_7f120130 = 2131886384;
    public static int string_7f120131 = 2131886385;
    public static int string_7f120133 = 2131886387;
    public static int string_7f120134 = 2131886388;
    public static int string_7f120135 = 2131886389;
    public static int string_7f120136 = 2131886390;
    public static int string_7f120137 = 2131886391;
    public static int string_7f120138 = 2131886392;
    public static int string_7f12013a = 2131886394;
    public static int string_7f12013b = 2131886395;
    public static int string_7f12013c = 2131886396;
    public static int string_7f12013d = 2131886397;
    public static int string_7f12013e = 2131886398;
    public static int string_7f12013f = 2131886399;
    public static int string_7f120142 = 2131886402;
    public static int string_7f12014e = 2131886414;
    public static int string_7f120154 = 2131886420;
    public static int string_7f120158 = 2131886424;
    public static int string_7f12015a = 2131886426;
    /**
     * From here the declarations alternate between a low run starting at 0x002 and a high run
     * starting at 0x15c and reaching 0x1a8. The order is not sorted, but no value depends on
     * another, so lines can be moved freely.
     */
    public static int string_7f120002 = 2131886082;
    public static int string_7f12015c = 2131886428;
    public static int string_7f120004 = 2131886084;
    public static int string_7f120161 = 2131886433;
    public static int string_7f120031 = 2131886129;
    public static int string_7f120162 = 2131886434;
    public static int string_7f120036 = 2131886134;
    public static int string_7f120176 = 2131886454;
    public static int string_7f120037 = 2131886135;
    public static int string_7f120178 = 2131886456;
    public static int string_7f120039 = 2131886137;
    public static int string_7f12017e = 2131886462;
    public static int string_7f12003a = 2131886138;
    public static int string_7f120182 = 2131886466;
    public static int string_7f12003b = 2131886139;
    public static int string_7f120183 = 2131886467;
    public static int string_7f12007b = 2131886203;
    public static int string_7f120184 = 2131886468;
    public static int string_7f120084 = 2131886212;
    public static int string_7f120185 = 2131886469;
    public static int string_7f12008c = 2131886220;
    public static int string_7f12018b = 2131886475;
    public static int string_7f1200a0 = 2131886240;
    public static int string_7f12018e = 2131886478;
    public static int string_7f1200a2 = 2131886242;
    public static int string_7f120196 = 2131886486;
    public static int string_7f1200a4 = 2131886244;
    public static int string_7f120197 = 2131886487;
    public static int string_7f1200ac = 2131886252;
    public static int string_7f120198 = 2131886488;
    public static int string_7f1200b1 = 2131886257;
    public static int string_7f120199 = 2131886489;
    public static int string_7f1200b2 = 2131886258;
    public static int string_7f12019a = 2131886490;
    public static int string_7f1200b3 = 2131886259;
    public static int string_7f12019d = 2131886493;
    public static int string_7f1200b4 = 2131886260;
    public static int string_7f12019e = 2131886494;
    public static int string_7f1200b5 = 2131886261;
    public static int string_7f12019f = 2131886495;
    public static int string_7f1200b6 = 2131886262;
    public static int string_7f1201a1 = 2131886497;
    public static int string_7f1200b7 = 2131886263;
    public static int string_7f1201a2 = 2131886498;
    public static int string_7f1200b8 = 2131886264;
    /**
     * 0x7f1201a8 (2131886504) is the highest string literal; the last three lines continue only
     * the low run.
     */
    public static int string_7f1201a8 = 2131886504;
    public static int string_7f1200b9 = 2131886265;
    public static int string_7f1200ba = 2131886266;
    public static int string_7f1200bb = 2131886267;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int PERMISSION_BUTTON = R.string.permission_button;
    /**
     * PERMISSION_MESSAGE and permissionMessage both read R.string.permission_message, and
     * PERMISSION_TITLE and permissionTitle both read R.string.permission_title, so each pair
     * starts equal but can diverge if one is reassigned.
     */
    public static int PERMISSION_MESSAGE = R.string.permission_message;
    public static int PERMISSION_TITLE = R.string.permission_title;
    public static int app_name = R.string.app_name;
    /**
     * The language-named fields each read a separate R.string entry; none of them aliases another.
     */
    public static int arabic = R.string.arabic;
    public static int bengali = R.string.bengali;
    public static int confirmTitleFormat = R.string.confirm_title_format;
    public static int confirmTitleHighlight = R.string.confirm_title_highlight;
    /**
     * content_intro_1 through content_intro_4 are four separate ids, and nothing here groups them
     * into an array, so code that walks them must name each one.
     */
    public static int content_intro_1 = R.string.content_intro_1;
    public static int content_intro_2 = R.string.content_intro_2;
    public static int content_intro_3 = R.string.content_intro_3;
    public static int content_intro_4 = R.string.content_intro_4;
    public static int english = R.string.english;
    public static int french = R.string.french;
    public static int german = R.string.german;
    public static int hindi = R.string.hindi;
    public static int indonesian = R.string.indonesian;
    public static int italian = R.string.italian;
    public static int korean = R.string.korean;
    public static int menuAction = R.string.menu_action;
    public static int menuDescription = R.string.menu_description;
    public static int notificationDialogMessage = R.string.notification_dialog_message;
    /**
     * notificationDialogMessage and notificationDialogTitle read two different entries, so
     * swapping them swaps the text shown.
     */
    public static int notificationDialogTitle = R.string.notification_dialog_title;
    public static int onboardingFirstPage = R.string.onboarding_first_page;
    public static int onboardingSecondPage = R.string.onboarding_second_page;
    public static int openSettings = R.string.open_settings;
    /**
     * Second alias of R.string.permission_message; see PERMISSION_MESSAGE.
     */
    public static int permissionMessage = R.string.permission_message;
    /**
     * Second alias of R.string.permission_title; see PERMISSION_TITLE.
     */
    public static int permissionTitle = R.string.permission_title;
    public static int please_select_language = R.string.please_select_language;
    public static int pls_choose_reason = R.string.pls_choose_reason;
    public static int portuguese = R.string.portuguese;
    /**
     * rating_message, rating_submit, rating_title and rating_toast are four independent ids with
     * matching snake-case resource names.
     */
    public static int rating_message = R.string.rating_message;
    public static int rating_submit = R.string.rating_submit;
    public static int rating_title = R.string.rating_title;
    public static int rating_toast = R.string.rating_toast;
    public static int russian = R.string.russian;
    public static int settings = R.string.settings;
    /**
     * size_large, size_medium and size_small read three distinct R.string entries.
     */
    public static int size_large = R.string.size_large;
    public static int size_medium = R.string.size_medium;
    public static int size_small = R.string.size_small;
    public static int spanish = R.string.spanish;
    /**
     * statusGranted and statusNotGranted read different entries, status_granted and
     * status_not_granted, so they never start equal.
     */
    public static int statusGranted = R.string.status_granted;
    public static int statusNotGranted = R.string.status_not_granted;
    /**
     * uninstall_reason_1 to uninstall_reason_4 likewise stand alone as four ids.
     */
    public static int uninstall_reason_1 = R.string.uninstall_reason_1;
    public static int uninstall_reason_2 = R.string.uninstall_reason_2;
    public static int uninstall_reason_3 = R.string.uninstall_reason_3;
    public static int uninstall_reason_4 = R.string.uninstall_reason_4;
    /**
     * version is the last field initialized, so every other StringIds field already holds its
     * value by the time this read runs.
     */
    public static int version = R.string.version;
}
