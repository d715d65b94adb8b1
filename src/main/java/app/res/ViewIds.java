/*
 * Holds one view id, assigned by the static block on first use.
 */
package app.res;

public abstract class ViewIds {
    public static int viewId;
    static {
        viewId = 2131296961;
    }
}
