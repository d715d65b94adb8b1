package app.resources;

// Layout resource ids.
public abstract class LayoutIds {

    /**
     * Values follow the names' hex with prefix 0x7f0c: 0x7f0c005f = 2131492864 + 95 = 2131492959.
     * The fields are static and not final, so they can be reassigned and cannot be case labels.
     */
    public static int layout_7f0c005f = 2131492959;
    public static int layout_7f0c0062 = 2131492962;
    public static int layout_7f0c0065 = 2131492965;
    public static int layout_7f0c0066 = 2131492966;
    public static int layout_7f0c0068 = 2131492968;
    public static int layout_7f0c0069 = 2131492969;
    public static int layout_7f0c0072 = 2131492978;
    public static int layout_7f0c0073 = 2131492979;
    public static int layout_7f0c0074 = 2131492980;
    public static int layout_7f0c0075 = 2131492981;
    public static int layout_7f0c0076 = 2131492982;
    public static int layout_7f0c0077 = 2131492983;
    public static int layout_7f0c0080 = 2131492992;
    public static int layout_7f0c00c4 = 2131493060;
    public static int layout_7f0c00c7 = 2131493063;
    public static int layout_7f0c00e4 = 2131493092;
    public static int layout_7f0c00e9 = 2131493097;
    /**
     * The order is not ascending; this lower block (0x001c = 28, giving 2131492892) comes after
     * higher entries. Lookups go by name, so order does not matter.
     */
    public static int layout_7f0c001c = 2131492892;
    public static int layout_7f0c001d = 2131492893;
    public static int layout_7f0c0020 = 2131492896;
    public static int layout_7f0c0021 = 2131492897;
    public static int layout_7f0c0022 = 2131492898;
    public static int layout_7f0c0023 = 2131492899;
    public static int layout_7f0c0024 = 2131492900;
    public static int layout_7f0c0025 = 2131492901;
    public static int layout_7f0c0026 = 2131492902;
    public static int layout_7f0c0027 = 2131492903;
    public static int layout_7f0c0028 = 2131492904;
    public static int layout_7f0c0029 = 2131492905;
    public static int layout_7f0c002a = 2131492906;
    public static int layout_7f0c002b = 2131492907;
    public static int layout_7f0c002c = 2131492908;
    public static int layout_7f0c002d = 2131492909;
    public static int layout_7f0c002e = 2131492910;
    public static int layout_7f0c002f = 2131492911;
    public static int layout_7f0c0036 = 2131492918;
    public static int layout_7f0c0037 = 2131492919;
    public static int layout_7f0c0039 = 2131492921;
    public static int layout_7f0c0043 = 2131492931;
    public static int layout_7f0c0044 = 2131492932;
    public static int layout_7f0c0047 = 2131492935;
    public static int layout_7f0c005d = 2131492957;
    public static int layout_7f0c005e = 2131492958;

}
