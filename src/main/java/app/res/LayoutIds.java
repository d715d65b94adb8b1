/*
 * Holds one layout id, assigned by the static block on first use.
 */
package app.res;

public abstract class LayoutIds {
    public static int layoutId;
    static {
        layoutId = 2131493076;
    }
}
