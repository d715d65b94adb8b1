package app.resources;

// Menu resource ids.
public abstract class MenuIds {

    /**
     * Value equals the name's hex: 0x7f0f0008 = 2131689472 + 8 = 2131689480.
     */
    public static int menu_7f0f0008 = 2131689480;

}
