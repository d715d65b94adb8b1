package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// Style resource ids.
public abstract class StyleIds {

    /**
     * Value equals the name's hex: 0x7f13000c = 2131951616 + 12 = 2131951628.
     */
    public static int style_7f13000c = 2131951628;
    public static int style_7f130123 = 2131951907;
    public static int style_7f130129 = 2131951913;
    public static int style_7f13014d = 2131951949;
    public static int style_7f130293 = 2131952275;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int PERMISSION_DIALOG = R.style.PermissionDialog;
    public static int darkTheme = R.style.DarkTheme;
    public static int dialogTheme = R.style.DialogTheme;
    public static int lightTheme = R.style.LightTheme;
}
