/*
 * Holds ten attribute ids in public, non-final static ints, assigned by the static block when the
 * class is first used. Each value equals the hex id in its field's name, and all ten recur in
 * StyleableIds.styleable7f0300c4_17.
 */
package app.res;

public abstract class AttrIds {
    public static int attr7f0300c4;
    public static int attr7f0301a6;
    public static int attr7f0301d0;
    public static int attr7f0301d5;
    public static int attr7f0303fb;
    public static int attr7f030402;
    public static int attr7f030403;
    public static int attr7f030435;
    public static int attr7f0304c2;
    public static int attr7f0304c3;
    static {
        attr7f0300c4 = 2130903236;
        attr7f0301a6 = 2130903462;
        attr7f0301d0 = 2130903504;
        attr7f0301d5 = 2130903509;
        attr7f0303fb = 2130904059;
        attr7f030402 = 2130904066;
        attr7f030403 = 2130904067;
        attr7f030435 = 2130904117;
        attr7f0304c2 = 2130904258;
        attr7f0304c3 = 2130904259;
    }
}
