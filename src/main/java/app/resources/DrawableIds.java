package app.resources;

// Drawable resource ids.
public abstract class DrawableIds {

    /**
     * These fields are static but not final. So they are not compile-time constants: javac does
     * not copy them into callers, and they cannot serve as switch case labels. Any code may
     * reassign them, and every reader sees the current value.
     */
    public static int drawable_7f070153 = 2131165523;
    /**
     * Each value is its name read as hex. The top 16 bits are 0x7f07 for every drawable here, and
     * the low 16 bits vary. For example, 0x7f070153 = 2131165184 + 0x153 (339) = 2131165523.
     */
    public static int drawable_7f0701cb = 2131165643;
    public static int drawable_7f070154 = 2131165524;
    public static int drawable_7f0701cc = 2131165644;
    public static int drawable_7f070155 = 2131165525;
    public static int drawable_7f0701ce = 2131165646;
    public static int drawable_7f070156 = 2131165526;
    public static int drawable_7f0701d0 = 2131165648;
    public static int drawable_7f070157 = 2131165527;
    public static int drawable_7f0701d2 = 2131165650;
    public static int drawable_7f070158 = 2131165528;
    public static int drawable_7f0701d5 = 2131165653;
    public static int drawable_7f070159 = 2131165529;
    public static int drawable_7f0701dc = 2131165660;
    public static int drawable_7f07015a = 2131165530;
    public static int drawable_7f0701de = 2131165662;
    public static int drawable_7f07015b = 2131165531;
    public static int drawable_7f0701e2 = 2131165666;
    public static int drawable_7f07015c = 2131165532;
    public static int drawable_7f0701e3 = 2131165667;
    public static int drawable_7f07015d = 2131165533;
    public static int drawable_7f0701f1 = 2131165681;
    public static int drawable_7f07015e = 2131165534;
    public static int drawable_7f0701f8 = 2131165688;
    public static int drawable_7f07015f = 2131165535;
    public static int drawable_7f0701f9 = 2131165689;
    public static int drawable_7f070160 = 2131165536;
    public static int drawable_7f0701fa = 2131165690;
    public static int drawable_7f070161 = 2131165537;
    public static int drawable_7f0701fb = 2131165691;
    public static int drawable_7f070162 = 2131165538;
    public static int drawable_7f0701fc = 2131165692;
    public static int drawable_7f070163 = 2131165539;
    public static int drawable_7f0701fd = 2131165693;
    public static int drawable_7f070164 = 2131165540;
    public static int drawable_7f0701fe = 2131165694;
    public static int drawable_7f070165 = 2131165541;
    public static int drawable_7f0701ff = 2131165695;
    public static int drawable_7f070166 = 2131165542;
    public static int drawable_7f070252 = 2131165778;
    public static int drawable_7f070167 = 2131165543;
    public static int drawable_7f070255 = 2131165781;
    public static int drawable_7f070168 = 2131165544;
    public static int drawable_7f070259 = 2131165785;
    public static int drawable_7f070169 = 2131165545;
    public static int drawable_7f07025a = 2131165786;
    public static int drawable_7f07016a = 2131165546;
    /**
     * No two fields share a value, because each value is its own name in hex. Keep it that way
     * when adding a field, or two names would point at the same resource.
     */
    public static int drawable_7f07016b = 2131165547;
    public static int drawable_7f07016c = 2131165548;
    /**
     * Declarations are interleaved, not sorted by value. Order carries no meaning, since every
     * field is read by name.
     */
    public static int drawable_7f0700c0 = 2131165376;
    public static int drawable_7f07016d = 2131165549;
    public static int drawable_7f0700e1 = 2131165409;
    public static int drawable_7f07016e = 2131165550;
    public static int drawable_7f0700e2 = 2131165410;
    public static int drawable_7f07016f = 2131165551;
    public static int drawable_7f0700e3 = 2131165411;
    public static int drawable_7f070170 = 2131165552;
    public static int drawable_7f0700e4 = 2131165412;
    public static int drawable_7f070171 = 2131165553;
    public static int drawable_7f0700f3 = 2131165427;
    public static int drawable_7f070172 = 2131165554;
    public static int drawable_7f07013f = 2131165503;
    public static int drawable_7f070173 = 2131165555;
    public static int drawable_7f070140 = 2131165504;
    public static int drawable_7f070174 = 2131165556;
    public static int drawable_7f070141 = 2131165505;
    public static int drawable_7f070175 = 2131165557;
    public static int drawable_7f070142 = 2131165506;
    public static int drawable_7f070176 = 2131165558;
    public static int drawable_7f070143 = 2131165507;
    public static int drawable_7f070177 = 2131165559;
    public static int drawable_7f070144 = 2131165508;
    public static int drawable_7f070178 = 2131165560;
    public static int drawable_7f070145 = 2131165509;
    public static int drawable_7f07017b = 2131165563;
    public static int drawable_7f070146 = 2131165510;
    public static int drawable_7f070191 = 2131165585;
    public static int drawable_7f070147 = 2131165511;
    public static int drawable_7f070196 = 2131165590;
    public static int drawable_7f070148 = 2131165512;
    public static int drawable_7f0701a6 = 2131165606;
    public static int drawable_7f070149 = 2131165513;
    public static int drawable_7f0701a7 = 2131165607;
    public static int drawable_7f07014a = 2131165514;
    public static int drawable_7f0701a9 = 2131165609;
    public static int drawable_7f07014b = 2131165515;
    public static int drawable_7f0701ab = 2131165611;
    public static int drawable_7f07014c = 2131165516;
    public static int drawable_7f0701ac = 2131165612;
    public static int drawable_7f07014d = 2131165517;
    public static int drawable_7f0701b0 = 2131165616;
    public static int drawable_7f07014e = 2131165518;
    public static int drawable_7f0701b1 = 2131165617;
    public static int drawable_7f07014f = 2131165519;
    public static int drawable_7f0701b2 = 2131165618;
    public static int drawable_7f070150 = 2131165520;
    public static int drawable_7f0701b4 = 2131165620;
    public static int drawable_7f070151 = 2131165521;
    public static int drawable_7f0701bf = 2131165631;
    public static int drawable_7f070152 = 2131165522;
    public static int drawable_7f0701c7 = 2131165639;

}
