/*
 * Pairs attribute id arrays with int fields that give the 0-based position of single attributes
 * inside them. Every value is assigned in the one static block, in textual order, when the class
 * is first used. A list of values read in an array's order is looked up at the matching index
 * field. Several arrays overlap: one may be a prefix or an extension of another, and two pairs
 * hold identical entries in separate array objects. All fields are public and non-final, so
 * nothing here stops other code from replacing an array or an index.
 */
package app.res;

// Styleable arrays are named after their first attribute id and length; index fields after the attribute they point to.
public abstract class StyleableIds {

    /**
     * No index fields go with this two-entry array.
     */
    public static int[] styleable0101030e_2;

    /**
     * The same six ids reappear in styleable010101ef_10 with two more inserted after position 2,
     * so an attribute's position differs between the arrays: attr7f0301aa is 3 here and 5 there.
     * Use each array's own index fields.
     */
    public static int[] styleable010101ef_6;
    public static int styleable010101ef_6_attr010101ef;
    public static int styleable010101ef_6_attr010101f0;
    public static int styleable010101ef_6_attr010101f1;
    public static int styleable010101ef_6_attr7f0301aa;
    public static int styleable010101ef_6_attr7f0304be;
    public static int styleable010101ef_6_attr7f0304bf;

    /**
     * Twelve entries: six consecutive ids, 16843250 to 16843255, at positions 0 to 5, then six
     * more at 6 to 11, with each index field counting up by one.
     */
    public static int[] styleable010101f2_12;
    public static int styleable010101f2_12_attr010101f2;
    public static int styleable010101f2_12_attr010101f3;
    public static int styleable010101f2_12_attr010101f4;
    public static int styleable010101f2_12_attr010101f5;
    public static int styleable010101f2_12_attr010101f6;
    public static int styleable010101f2_12_attr010101f7;
    public static int styleable010101f2_12_attr7f0301a3;
    public static int styleable010101f2_12_attr7f0301a4;
    public static int styleable010101f2_12_attr7f0301a5;
    public static int styleable010101f2_12_attr7f0301a9;
    public static int styleable010101f2_12_attr7f0303c4;
    public static int styleable010101f2_12_attr7f0303fa;

    /**
     * Its single entry, 2130904450, is also the last entry of styleable010100b2_5, where it sits
     * at position 4 instead of 0.
     */
    public static int[] styleable7f030582_1;
    public static int styleable7f030582_1_attr7f030582;

    /**
     * Extends styleable010100b2_4 by one entry at the end, so positions 0 to 3 and their index
     * values agree between the two arrays.
     */
    public static int[] styleable010100b2_5;
    public static int styleable010100b2_5_attr010100b2;
    public static int styleable010100b2_5_attr010101f8;
    public static int styleable010100b2_5_attr7f0301ea;
    public static int styleable010100b2_5_attr7f0301eb;
    public static int styleable010100b2_5_attr7f030582;

    public static int[] styleable010100b2_4;
    public static int styleable010100b2_4_attr010100b2;
    public static int styleable010100b2_4_attr010101f8;
    public static int styleable010100b2_4_attr7f0301ea;
    public static int styleable010100b2_4_attr7f0301eb;

    /**
     * Thirty-six ascending entries with one index field per position and none skipped: the sixteen
     * attr0101 fields take 0 to 15 and the twenty attr7f03 fields take 16 to 35.
     */
    public static int[] styleable01010002_36;
    public static int styleable01010002_36_attr01010002;
    public static int styleable01010002_36_attr0101000d;
    public static int styleable01010002_36_attr0101000e;
    /**
     * Position 3 holds 16842994, the same id that opens styleable010100f2_4 and
     * styleable010100f2_7.
     */
    public static int styleable01010002_36_attr010100f2;
    public static int styleable01010002_36_attr010101e1;
    public static int styleable01010002_36_attr010101e6;
    public static int styleable01010002_36_attr010101e8;
    public static int styleable01010002_36_attr010101e9;
    public static int styleable01010002_36_attr010101ea;
    public static int styleable01010002_36_attr010101eb;
    public static int styleable01010002_36_attr010101ec;
    public static int styleable01010002_36_attr010101ed;
    public static int styleable01010002_36_attr010101ee;
    public static int styleable01010002_36_attr010102e3;
    public static int styleable01010002_36_attr0101055c;
    public static int styleable01010002_36_attr01010561;
    public static int styleable01010002_36_attr7f03003a;
    public static int styleable01010002_36_attr7f03003c;
    public static int styleable01010002_36_attr7f03019d;
    public static int styleable01010002_36_attr7f0301a0;
    public static int styleable01010002_36_attr7f0301dc;
    public static int styleable01010002_36_attr7f0301de;
    public static int styleable01010002_36_attr7f03024b;
    public static int styleable01010002_36_attr7f030267;
    public static int styleable01010002_36_attr7f03026c;
    public static int styleable01010002_36_attr7f030289;
    public static int styleable01010002_36_attr7f0302a8;
    public static int styleable01010002_36_attr7f0302c9;
    public static int styleable01010002_36_attr7f0303d2;
    public static int styleable01010002_36_attr7f0303ee;
    public static int styleable01010002_36_attr7f030437;
    public static int styleable01010002_36_attr7f03045e;
    public static int styleable01010002_36_attr7f030473;
    public static int styleable01010002_36_attr7f0304bd;
    public static int styleable01010002_36_attr7f030547;
    public static int styleable01010002_36_attr7f030594;

    /**
     * Both arrays hold the same four ids but are separate objects, so writing to an element of one
     * leaves the other unchanged; neither has index fields.
     */
    public static int[] styleable010100f2_4;
    public static int[] styleable010100f2_4Second;

    /**
     * Index fields exist only for positions 1 and 2; the entry at position 0, 16843239, has no
     * named index.
     */
    public static int[] styleable010101e7_3;
    public static int styleable010101e7_3_attr7f030283;
    public static int styleable010101e7_3_attr7f0303d3;

    /**
     * As with styleable010101e7_3, only the last two positions, 2 and 3, have index fields.
     */
    public static int[] styleable0101011f_4;
    public static int styleable0101011f_4_attr7f030378;
    public static int styleable0101011f_4_attr7f03037d;

    /**
     * Holds seventeen ascending ids that include all ten AttrIds values in the same order, for
     * example AttrIds.attr7f0300c4 at position 0, attr7f030402 at 11 and attr7f0304c3 at 16. No
     * index fields go with it.
     */
    public static int[] styleable7f0300c4_17;

    /**
     * Index fields cover positions 1 to 6; position 0 holds 16842994, which also opens
     * styleable010100f2_4.
     */
    public static int[] styleable010100f2_7;
    public static int styleable010100f2_7_attr01010136;
    public static int styleable010100f2_7_attr7f030035;
    public static int styleable010100f2_7_attr7f030383;
    public static int styleable010100f2_7_attr7f030434;
    public static int styleable010100f2_7_attr7f030467;
    public static int styleable010100f2_7_attr7f03057e;

    /**
     * Ten entries: the six of styleable010101ef_6 plus 16843627 and 16843628 at positions 3 and 4,
     * and two more at 8 and 9.
     */
    public static int[] styleable010101ef_10;
    public static int styleable010101ef_10_attr010101ef;
    public static int styleable010101ef_10_attr010101f0;
    public static int styleable010101ef_10_attr010101f1;
    public static int styleable010101ef_10_attr0101036b;
    public static int styleable010101ef_10_attr0101036c;
    public static int styleable010101ef_10_attr7f0301aa;
    public static int styleable010101ef_10_attr7f0304be;
    public static int styleable010101ef_10_attr7f0304bf;
    public static int styleable010101ef_10_attr7f0304c6;
    public static int styleable010101ef_10_attr7f0304c7;

    /**
     * Same ten ids and the same index values as styleable010101ef_10, held in its own array
     * object, so either set of fields reads the same position.
     */
    public static int[] styleable010101ef_10Second;
    public static int styleable010101ef_10Second_attr010101ef;
    public static int styleable010101ef_10Second_attr010101f0;
    public static int styleable010101ef_10Second_attr010101f1;
    public static int styleable010101ef_10Second_attr0101036b;
    public static int styleable010101ef_10Second_attr0101036c;
    public static int styleable010101ef_10Second_attr7f0301aa;
    public static int styleable010101ef_10Second_attr7f0304be;
    public static int styleable010101ef_10Second_attr7f0304bf;
    public static int styleable010101ef_10Second_attr7f0304c6;
    public static int styleable010101ef_10Second_attr7f0304c7;

    static {

        // Each array below is followed by the index fields for it; the index values are plain
        // positions and are not computed from the array.
        styleable0101030e_2 = new int[] {16843534, 2130904120};

        styleable010101ef_6 = new int[] {16843247, 16843248, 16843249, 2130903466, 2130904254, 2130904255};
        // Position 0 holds 16843247, which is 0x010101ef, the id named in the field.
        styleable010101ef_6_attr010101ef = 0;
        styleable010101ef_6_attr010101f0 = 1;
        styleable010101ef_6_attr010101f1 = 2;
        // Position 3 holds 2130903466, which is 0x7f0301aa.
        styleable010101ef_6_attr7f0301aa = 3;
        styleable010101ef_6_attr7f0304be = 4;
        styleable010101ef_6_attr7f0304bf = 5;

        styleable010101f2_12 = new int[] {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903459,
                2130903460, 2130903461, 2130903465, 2130904004, 2130904058};
        styleable010101f2_12_attr010101f2 = 0;
        styleable010101f2_12_attr010101f3 = 1;
        styleable010101f2_12_attr010101f4 = 2;
        styleable010101f2_12_attr010101f5 = 3;
        styleable010101f2_12_attr010101f6 = 4;
        styleable010101f2_12_attr010101f7 = 5;
        styleable010101f2_12_attr7f0301a3 = 6;
        styleable010101f2_12_attr7f0301a4 = 7;
        styleable010101f2_12_attr7f0301a5 = 8;
        styleable010101f2_12_attr7f0301a9 = 9;
        // Position 10 holds 2130904004, which is 0x7f0303c4.
        styleable010101f2_12_attr7f0303c4 = 10;
        styleable010101f2_12_attr7f0303fa = 11;

        styleable7f030582_1 = new int[] {2130904450};
        // The only valid index into this one-entry array is 0.
        styleable7f030582_1_attr7f030582 = 0;

        styleable010100b2_5 = new int[] {16842930, 16843256, 2130903530, 2130903531, 2130904450};
        styleable010100b2_5_attr010100b2 = 0;
        styleable010100b2_5_attr010101f8 = 1;
        styleable010100b2_5_attr7f0301ea = 2;
        styleable010100b2_5_attr7f0301eb = 3;
        // Position 4 holds 2130904450, which is 0x7f030582 and matches the one entry of
        // styleable7f030582_1.
        styleable010100b2_5_attr7f030582 = 4;

        // Same first four entries as styleable010100b2_5 but a separate array, so the two can be
        // changed apart.
        styleable010100b2_4 = new int[] {16842930, 16843256, 2130903530, 2130903531};
        styleable010100b2_4_attr010100b2 = 0;
        styleable010100b2_4_attr010101f8 = 1;
        styleable010100b2_4_attr7f0301ea = 2;
        styleable010100b2_4_attr7f0301eb = 3;

        styleable01010002_36 = new int[] {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
                16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903098,
                2130903100, 2130903453, 2130903456, 2130903516, 2130903518, 2130903627, 2130903655, 2130903660,
                2130903689, 2130903720, 2130903753, 2130904018, 2130904046, 2130904119, 2130904158, 2130904179,
                2130904253, 2130904391, 2130904468};
        styleable01010002_36_attr01010002 = 0;
        styleable01010002_36_attr0101000d = 1;
        styleable01010002_36_attr0101000e = 2;
        styleable01010002_36_attr010100f2 = 3;
        styleable01010002_36_attr010101e1 = 4;
        styleable01010002_36_attr010101e6 = 5;
        styleable01010002_36_attr010101e8 = 6;
        styleable01010002_36_attr010101e9 = 7;
        styleable01010002_36_attr010101ea = 8;
        styleable01010002_36_attr010101eb = 9;
        styleable01010002_36_attr010101ec = 10;
        styleable01010002_36_attr010101ed = 11;
        styleable01010002_36_attr010101ee = 12;
        styleable01010002_36_attr010102e3 = 13;
        styleable01010002_36_attr0101055c = 14;
        styleable01010002_36_attr01010561 = 15;
        // Position 16 holds 2130903098 (0x7f03003a), the first attr7f03 entry in this array.
        styleable01010002_36_attr7f03003a = 16;
        styleable01010002_36_attr7f03003c = 17;
        styleable01010002_36_attr7f03019d = 18;
        styleable01010002_36_attr7f0301a0 = 19;
        styleable01010002_36_attr7f0301dc = 20;
        styleable01010002_36_attr7f0301de = 21;
        styleable01010002_36_attr7f03024b = 22;
        styleable01010002_36_attr7f030267 = 23;
        styleable01010002_36_attr7f03026c = 24;
        styleable01010002_36_attr7f030289 = 25;
        styleable01010002_36_attr7f0302a8 = 26;
        styleable01010002_36_attr7f0302c9 = 27;
        styleable01010002_36_attr7f0303d2 = 28;
        styleable01010002_36_attr7f0303ee = 29;
        styleable01010002_36_attr7f030437 = 30;
        styleable01010002_36_attr7f03045e = 31;
        styleable01010002_36_attr7f030473 = 32;
        styleable01010002_36_attr7f0304bd = 33;
        styleable01010002_36_attr7f030547 = 34;
        // Position 35 is the last valid index, holding 2130904468 (0x7f030594).
        styleable01010002_36_attr7f030594 = 35;

        styleable010100f2_4 = new int[] {16842994, 16843049, 16843050, 2130903099};
        // A second new int[] with the same contents as the line above, not a reference to that
        // array.
        styleable010100f2_4Second = new int[] {16842994, 16843049, 16843050, 2130903099};

        styleable010101e7_3 = new int[] {16843239, 2130903683, 2130904019};
        // Position 1 holds 2130903683 (0x7f030283); position 0 is left without a field.
        styleable010101e7_3_attr7f030283 = 1;
        styleable010101e7_3_attr7f0303d3 = 2;

        styleable0101011f_4 = new int[] {16843039, 16843040, 2130903928, 2130903933};
        // Position 2 holds 2130903928 (0x7f030378).
        styleable0101011f_4_attr7f030378 = 2;
        styleable0101011f_4_attr7f03037d = 3;

        // AttrIds values fall at positions 0, 1, 2, 3, 4, 11, 12, 14, 15 and 16; positions 5 to 10
        // and 13 hold ids with no AttrIds field.
        styleable7f0300c4_17 = new int[] {2130903236, 2130903462, 2130903504, 2130903509, 2130904059, 2130904060,
                2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904068,
                2130904117, 2130904258, 2130904259};

        styleable010100f2_7 = new int[] {16842994, 16843062, 2130903093, 2130903939, 2130904116, 2130904167,
                2130904446};
        // Position 1 holds 16843062 (0x01010136); the entry at position 0 has no field.
        styleable010100f2_7_attr01010136 = 1;
        styleable010100f2_7_attr7f030035 = 2;
        styleable010100f2_7_attr7f030383 = 3;
        styleable010100f2_7_attr7f030434 = 4;
        styleable010100f2_7_attr7f030467 = 5;
        styleable010100f2_7_attr7f03057e = 6;

        styleable010101ef_10 = new int[] {16843247, 16843248, 16843249, 16843627, 16843628, 2130903466, 2130904254,
                2130904255, 2130904262, 2130904263};
        styleable010101ef_10_attr010101ef = 0;
        styleable010101ef_10_attr010101f0 = 1;
        styleable010101ef_10_attr010101f1 = 2;
        // The two inserted ids take positions 3 and 4, for example 16843627 (0x0101036b), which
        // pushes attr7f0301aa to 5.
        styleable010101ef_10_attr0101036b = 3;
        styleable010101ef_10_attr0101036c = 4;
        styleable010101ef_10_attr7f0301aa = 5;
        styleable010101ef_10_attr7f0304be = 6;
        styleable010101ef_10_attr7f0304bf = 7;
        // Position 8 holds 2130904262 (0x7f0304c6).
        styleable010101ef_10_attr7f0304c6 = 8;
        styleable010101ef_10_attr7f0304c7 = 9;

        // A separate array with the same ten ids; its index fields below repeat those of
        // styleable010101ef_10.
        styleable010101ef_10Second = new int[] {16843247, 16843248, 16843249, 16843627, 16843628, 2130903466,
                2130904254, 2130904255, 2130904262, 2130904263};
        styleable010101ef_10Second_attr010101ef = 0;
        styleable010101ef_10Second_attr010101f0 = 1;
        styleable010101ef_10Second_attr010101f1 = 2;
        styleable010101ef_10Second_attr0101036b = 3;
        styleable010101ef_10Second_attr0101036c = 4;
        styleable010101ef_10Second_attr7f0301aa = 5;
        styleable010101ef_10Second_attr7f0304be = 6;
        styleable010101ef_10Second_attr7f0304bf = 7;
        styleable010101ef_10Second_attr7f0304c6 = 8;
        styleable010101ef_10Second_attr7f0304c7 = 9;

    }
}
