package app.resources;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

// Raw resource ids.
public abstract class RawIds {

    /**
     * Value equals the name's hex: 0x7f110002 = 2131820544 + 2 = 2131820546.
     */
    public static int raw_7f110002 = 2131820546;
    public static int raw_7f11000c = 2131820556;

    // Names that the code reads, pointing at the resources that aapt numbers.
    public static int boltSound = R.raw.bolt_sound;
    public static int crack_sound = R.raw.crack_sound;
}
