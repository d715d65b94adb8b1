package app.resources;

// Raw resource ids.
public abstract class RawIds {

    /**
     * Value equals the name's hex: 0x7f110002 = 2131820544 + 2 = 2131820546.
     */
    public static int raw_7f110002 = 2131820546;
    public static int raw_7f11000c = 2131820556;

}
