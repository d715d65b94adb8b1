/*
 * Gathers view ids in two groups of public static int fields. One group holds literals named after
 * their own value in hex under the 0x7f09 prefix. The other holds named fields copied from R.id
 * when ViewIds is first initialized. The literals stay fixed at their written values, while the
 * named fields follow the resource table of each build. Both groups are set once, in declaration
 * order, during class initialization. Since none is final, none can be a switch case label, and
 * any assignment is visible to every later reader.
 */
package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// View id resource ids.
public abstract class ViewIds {

    /**
     * Worked example: 0x7f090112 is 2130706432 plus 0x90000 (589824) plus 0x112 (274), giving
     * 2131296530; the same sum checks any literal in this class.
     */
    public static int view_7f090112 = 2131296530;
    /**
     * The literals interleave several ascending runs, so the list is not sorted by value;
     * reordering the lines changes no value because each initializer is a standalone constant.
     */
    public static int view_7f090248 = 2131296840;
    public static int view_7f090315 = 2131297045;
    public static int view_7f09012c = 2131296556;
    public static int view_7f090249 = 2131296841;
    public static int view_7f090316 = 2131297046;
    public static int view_7f090132 = 2131296562;
    public static int view_7f09024a = 2131296842;
    public static int view_7f090317 = 2131297047;
    public static int view_7f09014e = 2131296590;
    public static int view_7f09024b = 2131296843;
    public static int view_7f090318 = 2131297048;
    public static int view_7f090150 = 2131296592;
    public static int view_7f09024e = 2131296846;
    public static int view_7f090319 = 2131297049;
    public static int view_7f090153 = 2131296595;
    public static int view_7f090258 = 2131296856;
    public static int view_7f09031a = 2131297050;
    public static int view_7f090156 = 2131296598;
    public static int view_7f090259 = 2131296857;
    public static int view_7f09031b = 2131297051;
    public static int view_7f090162 = 2131296610;
    public static int view_7f09025a = 2131296858;
    public static int view_7f09031c = 2131297052;
    public static int view_7f090163 = 2131296611;
    public static int view_7f09025c = 2131296860;
    public static int view_7f09031d = 2131297053;
    public static int view_7f090164 = 2131296612;
    public static int view_7f09025e = 2131296862;
    public static int view_7f09031e = 2131297054;
    public static int view_7f090165 = 2131296613;
    public static int view_7f09025f = 2131296863;
    public static int view_7f09031f = 2131297055;
    public static int view_7f090167 = 2131296615;
    public static int view_7f090261 = 2131296865;
    public static int view_7f090320 = 2131297056;
    public static int view_7f090168 = 2131296616;
    public static int view_7f090264 = 2131296868;
    public static int view_7f090321 = 2131297057;
    public static int view_7f090169 = 2131296617;
    public static int view_7f090265 = 2131296869;
    public static int view_7f090329 = 2131297065;
    public static int view_7f09016a = 2131296618;
    public static int view_7f090268 = 2131296872;
    public static int view_7f09032a = 2131297066;
    public static int view_7f09016b = 2131296619;
    public static int view_7f090269 = 2131296873;
    public static int view_7f09032b = 2131297067;
    public static int view_7f09016c = 2131296620;
    public static int view_7f090276 = 2131296886;
    public static int view_7f09032c = 2131297068;
    public static int view_7f09016d = 2131296621;
    public static int view_7f090285 = 2131296901;
    public static int view_7f09032e = 2131297070;
    public static int view_7f09016e = 2131296622;
    public static int view_7f090286 = 2131296902;
    public static int view_7f090334 = 2131297076;
    public static int view_7f09016f = 2131296623;
    public static int view_7f09028d = 2131296909;
    /**
     * 0x7f090340, written here as 2131297088, is the largest value among the literals: 2131296256
     * plus 832.
     */
    public static int view_7f090340 = 2131297088;
    public static int view_7f090170 = 2131296624;
    public static int view_7f090295 = 2131296917;
    public static int view_7f090171 = 2131296625;
    public static int view_7f090297 = 2131296919;
    public static int view_7f090172 = 2131296626;
    public static int view_7f09029b = 2131296923;
    public static int view_7f090173 = 2131296627;
    public static int view_7f0902be = 2131296958;
    public static int view_7f090174 = 2131296628;
    public static int view_7f0902bf = 2131296959;
    public static int view_7f090175 = 2131296629;
    public static int view_7f0902c0 = 2131296960;
    /**
     * 0x7f09006f (2131296367) is the smallest literal value, yet it is declared well past the
     * first line; position in the list carries no meaning for any value.
     */
    public static int view_7f09006f = 2131296367;
    public static int view_7f090182 = 2131296642;
    public static int view_7f0902e2 = 2131296994;
    public static int view_7f090070 = 2131296368;
    public static int view_7f090183 = 2131296643;
    public static int view_7f0902f8 = 2131297016;
    public static int view_7f090071 = 2131296369;
    public static int view_7f090184 = 2131296644;
    public static int view_7f0902f9 = 2131297017;
    public static int view_7f09007a = 2131296378;
    public static int view_7f090185 = 2131296645;
    public static int view_7f0902fa = 2131297018;
    public static int view_7f09007c = 2131296380;
    public static int view_7f090186 = 2131296646;
    public static int view_7f0902fb = 2131297019;
    public static int view_7f09008e = 2131296398;
    public static int view_7f090189 = 2131296649;
    public static int view_7f0902fc = 2131297020;
    public static int view_7f090094 = 2131296404;
    public static int view_7f09018e = 2131296654;
    public static int view_7f0902fd = 2131297021;
    public static int view_7f090095 = 2131296405;
    public static int view_7f09018f = 2131296655;
    public static int view_7f0902fe = 2131297022;
    public static int view_7f090097 = 2131296407;
    public static int view_7f090193 = 2131296659;
    public static int view_7f0902ff = 2131297023;
    public static int view_7f090099 = 2131296409;
    public static int view_7f090195 = 2131296661;
    public static int view_7f090300 = 2131297024;
    public static int view_7f09009b = 2131296411;
    public static int view_7f090196 = 2131296662;
    public static int view_7f090301 = 2131297025;
    public static int view_7f09009c = 2131296412;
    public static int view_7f09019f = 2131296671;
    public static int view_7f090302 = 2131297026;
    public static int view_7f09009d = 2131296413;
    public static int view_7f0901a0 = 2131296672;
    public static int view_7f090303 = 2131297027;
    public static int view_7f09009e = 2131296414;
    public static int view_7f0901a1 = 2131296673;
    public static int view_7f090304 = 2131297028;
    public static int view_7f09009f = 2131296415;
    public static int view_7f0901a2 = 2131296674;
    public static int view_7f090305 = 2131297029;
    public static int view_7f0900a0 = 2131296416;
    public static int view_7f0901ad = 2131296685;
    public static int view_7f090307 = 2131297031;
    public static int view_7f0900a2 = 2131296418;
    public static int view_7f0901ae = 2131296686;
    public static int view_7f090308 = 2131297032;
    public static int view_7f0900a3 = 2131296419;
    public static int view_7f0901af = 2131296687;
    public static int view_7f090309 = 2131297033;
    public static int view_7f0900a6 = 2131296422;
    public static int view_7f0901b0 = 2131296688;
    public static int view_7f09030b = 2131297035;
    public static int view_7f0900a7 = 2131296423;
    public static int view_7f0901b2 = 2131296690;
    public static int view_7f09030c = 2131297036;
    public static int view_7f0900e0 = 2131296480;
    public static int view_7f090202 = 2131296770;
    public static int view_7f09030d = 2131297037;
    public static int view_7f0900e2 = 2131296482;
    public static int view_7f09022c = 2131296812;
    public static int view_7f09030e = 2131297038;
    public static int view_7f0900e3 = 2131296483;
    public static int view_7f090243 = 2131296835;
    public static int view_7f090311 = 2131297041;
    public static int view_7f0900fe = 2131296510;
    public static int view_7f090245 = 2131296837;
    public static int view_7f090312 = 2131297042;
    public static int view_7f090100 = 2131296512;
    public static int view_7f090246 = 2131296838;
    public static int view_7f090313 = 2131297043;
    public static int view_7f090111 = 2131296529;
    public static int view_7f090247 = 2131296839;
    /**
     * Last literal, 0x7f090314 (2131297044); each literal is independent, so adding one anywhere
     * in this block needs no other change.
     */
    public static int view_7f090314 = 2131297044;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int actionText = R.id.action_text;
    /**
     * From here each field copies an R.id entry; unlike the literals, these values are whatever
     * the build assigns, so their hex need not match any literal above.
     */
    public static int backButton = R.id.back_button;
    /**
     * banner_container, banner_shimmer and shimmer_container_banner are three different R.id
     * entries despite overlapping names; using one in place of another reads a different view id.
     */
    public static int banner_container = R.id.banner_container;
    public static int banner_shimmer = R.id.banner_shimmer;
    public static int btn_ok = R.id.btn_ok;
    /**
     * descriptionText, titleText and actionText read three separate ids.
     */
    public static int descriptionText = R.id.description_text;
    /**
     * edit_time and btn_ok keep the resource name unchanged as the field name, as do most
     * snake-case fields here.
     */
    public static int edit_time = R.id.edit_time;
    public static int enabledText = R.id.enabled_text;
    /**
     * fire_container and flameContainer likewise read different entries, fire_container and
     * flame_container.
     */
    public static int fire_container = R.id.fire_container;
    public static int flameContainer = R.id.flame_container;
    public static int iconView = R.id.icon_view;
    /**
     * icon_large, icon_medium and icon_small read three separate R.id entries, and resource ids in
     * one table are distinct, so none of the three shares a value.
     */
    public static int icon_large = R.id.icon_large;
    public static int icon_medium = R.id.icon_medium;
    public static int icon_small = R.id.icon_small;
    /**
     * layout_large, layout_medium and layout_small mirror the icon trio above, each with its own
     * id.
     */
    public static int layout_large = R.id.layout_large;
    public static int layout_medium = R.id.layout_medium;
    public static int layout_small = R.id.layout_small;
    /**
     * privacyWebView reads R.id.privacy_web_view; the camel-case field name differs from the
     * snake-case resource name, so searching for one will not find the other.
     */
    public static int privacyWebView = R.id.privacy_web_view;
    public static int scrollView = R.id.scroll_view;
    public static int shimmer_container_banner = R.id.shimmer_container_banner;
    public static int titleText = R.id.title_text;
    public static int touch_layout = R.id.touch_layout;
    /**
     * touch_layout and tv_crack likewise mirror their R.id names exactly.
     */
    public static int tv_crack = R.id.tv_crack;
    /**
     * wallpaper_container and wallpaper_image are distinct ids read from separately named entries.
     */
    public static int wallpaper_container = R.id.wallpaper_container;
    /**
     * wallpaper_image is the last field set during ViewIds initialization, after every literal and
     * every other R read above.
     */
    public static int wallpaper_image = R.id.wallpaper_image;
}
