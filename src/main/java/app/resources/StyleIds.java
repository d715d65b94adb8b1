package app.resources;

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

}
