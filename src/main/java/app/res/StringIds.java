/*
 * Holds one string id, assigned by the static block on first use.
 */
package app.res;

public abstract class StringIds {
    public static int stringId;
    static {
        stringId = 2131886401;
    }
}
