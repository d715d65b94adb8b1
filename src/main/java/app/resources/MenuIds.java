package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// Menu resource ids.
public abstract class MenuIds {

    /**
     * Value equals the name's hex: 0x7f0f0008 = 2131689472 + 8 = 2131689480.
     */
    public static int menu_7f0f0008 = 2131689480;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int ic_notify = R.drawable.ic_notify;
}
