/*
 * Holds two attribute ids as public, mutable static int literals.
 */
package app.resources;

// Attribute resource ids.
public abstract class AttrIds {

    public static int attr_7f01002f = 2130772015;
    public static int attr_7f010030 = 2130772016;

}
