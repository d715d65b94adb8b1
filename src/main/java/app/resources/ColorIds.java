/*
 * Gathers color ids in two forms: fixed integer literals whose hex suffix matches their value, and
 * named fields copied from the generated R class when ColorIds is first initialized.
 */
package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// Color resource ids.
public abstract class ColorIds {

    /**
     * Worked example: 0x7f050025 is 2131034112 plus 37, giving 2131034149, so this literal never
     * follows later changes to R.
     */
    public static int color_7f050025 = 2131034149;
    public static int color_7f050026 = 2131034150;
    public static int color_7f050027 = 2131034151;
    public static int color_7f050028 = 2131034152;
    public static int color_7f050094 = 2131034260;
    public static int color_7f0500a0 = 2131034272;
    public static int color_7f050366 = 2131034982;
    public static int color_7f050367 = 2131034983;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int color_active = R.color.color_active;
    public static int color_inactive = R.color.color_inactive;
    public static int dialogBackground = R.color.dialog_background;
    public static int enabledTextColor = R.color.enabled_text_color;
    public static int permissionDenied = R.color.permission_denied;
    public static int permissionGranted = R.color.permission_granted;
}
