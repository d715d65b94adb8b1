package app.resources;

// XML resource ids.
public abstract class XmlIds {

    /**
     * Value equals the name's hex: 0x7f150004 = 2132082688 + 4 = 2132082692.
     */
    public static int xml_7f150004 = 2132082692;

}
