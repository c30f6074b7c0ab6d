/*
 * Holds seventy-eight public int arrays of fixed 32-bit constants, with no methods, no logic and
 * no state besides these arrays. Each array is filled once during class initialization and is then
 * read directly through its field. Every array lists its values in strictly ascending order with
 * no value repeated, so values beginning 0x0101 always come before values beginning 0x7f04. Many
 * values recur across arrays, and a few arrays hold exactly the same sequence, yet each is a
 * separate array object. The fields are final, which fixes each reference but leaves every element
 * writable, so a write into any array is seen by every reader in the program.
 */
package unnamed;

/**
 * Acts only as a namespace for the arrays below; it declares no constructor, so Java supplies an
 * empty public one, and creating an instance adds nothing because every field is static.
 */
public class StyleableIds {

    /**
     * Eight values, three at the start of the 0x7f0400fe range. Because each array is kept in
     * ascending order, a new value has to be inserted at its sorted position. That insertion
     * shifts the index of every later element by one.
     */
    public final static int attrIds01[] = new int[]{
            0x010100f2,
            0x7f040050,
            0x7f040051,
            0x7f0400fe,
            0x7f0400ff,
            0x7f040110,
            0x7f040159,
            0x7f04015a
    };

    /**
     * Four values: one 0x0101 value followed by three consecutive 0x7f04 values, 0x7f04019b to
     * 0x7f04019d.
     */
    public final static int attrIds02[] = new int[]{
            0x01010142,
            0x7f04019b,
            0x7f04019c,
            0x7f04019d
    };

    /**
     * Starts with 0x010100b3, the same single value that attrIds46 holds and that also opens
     * attrIds23.
     */
    public final static int attrIds03[] = new int[]{
            0x010100b3,
            0x7f0400eb,
            0x7f0400ec,
            0x7f0400ed,
            0x7f0400f3,
            0x7f0400f5,
            0x7f0400f6
    };

    /**
     * Ten values, three in the 0x0101 range and seven in the 0x7f04 range. The five 0x7f04 values
     * in attrIds53 all appear here too. In this array 0x7f0400e5 sits between 0x7f0400e3 and
     * 0x7f0400e6, so the same value has a different index here than in attrIds53.
     */
    public final static int attrIds04[] = new int[]{
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f0400a4,
            0x7f0400c8,
            0x7f0400e2,
            0x7f0400e3,
            0x7f0400e5,
            0x7f0400e6,
            0x7f04010e
    };

    /**
     * Holds 0x7f040040, 0x7f040042 and 0x7f040043 but not 0x7f040041, which is the lone element of
     * attrIds11.
     */
    public final static int attrIds05[] = new int[]{
            0x7f040040,
            0x7f040042,
            0x7f040043
    };

    /**
     * Six values mixing both ranges. The first six entries step through 0x010101f2 to 0x010101f7
     * one at a time.
     */
    public final static int attrIds06[] = new int[]{
            0x010101f2,
            0x010101f3,
            0x010101f4,
            0x010101f5,
            0x010101f6,
            0x010101f7,
            0x7f04008e,
            0x7f04008f,
            0x7f040090,
            0x7f040094,
            0x7f040114,
            0x7f04012a
    };

    public final static int attrIds07[] = new int[]{
            0x01010109,
            0x01010200,
            0x7f0400c4
    };

    /**
     * Same four values in the same order as attrIds64. Each field is created by its own new int[]
     * expression, so writing into one array leaves the other unchanged.
     */
    public final static int attrIds08[] = new int[]{
            0x010100b2,
            0x010101f8,
            0x7f0400a6,
            0x7f0400a7
    };

    /**
     * By far the largest array, with 120 values. The consecutive run from 0x7f040000 to 0x7f04000c
     * is followed directly by 0x7f04000e, so 0x7f04000d is absent here; that value is in
     * attrIds63. An element's index counts from the start of this whole list. For example
     * 0x7f040000 is at index 2, after the two 0x0101 values.
     */
    public final static int attrIds09[] = new int[]{
            0x01010057,
            0x010100ae,
            0x7f040000,
            0x7f040001,
            0x7f040002,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000e,
            0x7f04000f,
            0x7f040010,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f040021,
            0x7f040026,
            0x7f040027,
            0x7f040028,
            0x7f040029,
            0x7f040033,
            0x7f040045,
            0x7f04004a,
            0x7f04004b,
            0x7f04004c,
            0x7f04004d,
            0x7f04004e,
            0x7f040053,
            0x7f040054,
            0x7f04005f,
            0x7f040060,
            0x7f040069,
            0x7f04006a,
            0x7f04006b,
            0x7f04006c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f040070,
            0x7f040071,
            0x7f040073,
            0x7f040084,
            0x7f040092,
            0x7f040093,
            0x7f040098,
            0x7f04009a,
            0x7f04009d,
            0x7f04009e,
            0x7f0400a0,
            0x7f0400a1,
            0x7f0400a3,
            0x7f0400ce,
            0x7f0400d7,
            0x7f0400fc,
            0x7f0400fd,
            0x7f040100,
            0x7f040101,
            0x7f040102,
            0x7f040103,
            0x7f040104,
            0x7f040105,
            0x7f040106,
            0x7f04011e,
            0x7f04011f,
            0x7f040120,
            0x7f040127,
            0x7f040129,
            0x7f04013f,
            0x7f040140,
            0x7f040141,
            0x7f040142,
            0x7f04014d,
            0x7f040150,
            0x7f040152,
            0x7f040153,
            0x7f04015e,
            0x7f04015f,
            0x7f040176,
            0x7f04018b,
            0x7f04018c,
            0x7f04018d,
            0x7f04018e,
            0x7f04018f,
            0x7f040190,
            0x7f040191,
            0x7f040192,
            0x7f040193,
            0x7f040195,
            0x7f0401ac,
            0x7f0401ad,
            0x7f0401ae,
            0x7f0401af,
            0x7f0401b6,
            0x7f0401b9,
            0x7f0401ba,
            0x7f0401bb,
            0x7f0401bc,
            0x7f0401bd,
            0x7f0401be,
            0x7f0401bf,
            0x7f0401c0,
            0x7f0401c1,
            0x7f0401c2
    };

    /**
     * One element, so index 0 is the only valid index. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static int attrIds10[] = new int[]{
            0x7f0400e0
    };

    public final static int attrIds11[] = new int[]{
            0x7f040041
    };

    public final static int attrIds12[] = new int[]{
            0x7f040061,
            0x7f0400d5,
            0x7f0400d6
    };

    /**
     * Identical in content and order to attrIds24, but a distinct object.
     */
    public final static int attrIds13[] = new int[]{
            0x010100f2,
            0x01010129,
            0x0101012a,
            0x7f04002c
    };

    /**
     * Sixteen values, all in the 0x7f04 range, including the consecutive run from 0x7f0400ac to
     * 0x7f0400b2.
     */
    public final static int attrIds14[] = new int[]{
            0x7f040066,
            0x7f040067,
            0x7f040083,
            0x7f0400ac,
            0x7f0400ad,
            0x7f0400ae,
            0x7f0400af,
            0x7f0400b0,
            0x7f0400b1,
            0x7f0400b2,
            0x7f040149,
            0x7f04014a,
            0x7f040167,
            0x7f0401a0,
            0x7f0401a1,
            0x7f0401ab
    };

    public final static int attrIds15[] = new int[]{
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f040139,
            0x7f040168
    };

    /**
     * Shares its first value 0x010100d4 and 0x7f0400a4 with attrIds04. Both values sit at
     * different indexes there, because attrIds04 has other values between them.
     */
    public final static int attrIds16[] = new int[]{
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f0400a4,
            0x7f0400ab
    };

    public final static int attrIds17[] = new int[]{
            0x7f0400d9,
            0x7f0400da,
            0x7f0400db,
            0x7f0400dc,
            0x7f0400dd
    };

    /**
     * Sixteen values: two 0x0101 values and then fourteen 0x7f04 values in four ascending runs.
     */
    public final static int attrIds18[] = new int[]{
            0x0101009a,
            0x01010150,
            0x7f040086,
            0x7f040087,
            0x7f040088,
            0x7f040089,
            0x7f0400a8,
            0x7f0400a9,
            0x7f0400cb,
            0x7f0400cc,
            0x7f0400cd,
            0x7f040121,
            0x7f040122,
            0x7f040123,
            0x7f040124,
            0x7f040125
    };

    /**
     * Twenty-nine values, all 0x7f04. Five of the six values in attrIds35 appear here too;
     * 0x7f040063 is the exception.
     */
    public final static int attrIds19[] = new int[]{
            0x7f040039,
            0x7f04003a,
            0x7f04003b,
            0x7f040078,
            0x7f040079,
            0x7f04007a,
            0x7f04007b,
            0x7f04007c,
            0x7f04007d,
            0x7f04008a,
            0x7f040096,
            0x7f040097,
            0x7f0400a4,
            0x7f0400c9,
            0x7f0400ca,
            0x7f0400ce,
            0x7f0400cf,
            0x7f0400d0,
            0x7f0400d8,
            0x7f0400e4,
            0x7f040107,
            0x7f040113,
            0x7f040128,
            0x7f04013b,
            0x7f04013c,
            0x7f04016a,
            0x7f04016d,
            0x7f0401a0,
            0x7f0401aa
    };

    /**
     * A single value, which is also the first element of attrIds26.
     */
    public final static int attrIds20[] = new int[]{
            0x0101013f
    };

    public final static int attrIds21[] = new int[]{
            0x7f04011a,
            0x7f04011d
    };

    /**
     * Twenty-nine values. The same run from 0x7f040078 to 0x7f04007d appears in attrIds19, but at
     * different indexes, because this array starts with two 0x0101 values and three other 0x7f04
     * values.
     */
    public final static int attrIds22[] = new int[]{
            0x010100af,
            0x01010140,
            0x7f04004f,
            0x7f040064,
            0x7f040065,
            0x7f040078,
            0x7f040079,
            0x7f04007a,
            0x7f04007b,
            0x7f04007c,
            0x7f04007d,
            0x7f040107,
            0x7f040108,
            0x7f04010a,
            0x7f040111,
            0x7f040112,
            0x7f040128,
            0x7f04016a,
            0x7f04016b,
            0x7f04016c,
            0x7f0401a0,
            0x7f0401a2,
            0x7f0401a3,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401a6,
            0x7f0401a7,
            0x7f0401a8,
            0x7f0401a9
    };

    public final static int attrIds23[] = new int[]{
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181
    };

    public final static int attrIds24[] = new int[]{
            0x010100f2,
            0x01010129,
            0x0101012a,
            0x7f04002c
    };

    /**
     * Opens with 0x01010034, as attrIds78 does. It ends with 0x7f0400bb and 0x7f04018a, the same
     * last two values as attrIds52.
     */
    public final static int attrIds25[] = new int[]{
            0x01010034,
            0x7f040034,
            0x7f040035,
            0x7f040036,
            0x7f040037,
            0x7f040038,
            0x7f0400bb,
            0x7f04018a
    };

    /**
     * Thirteen values. The first is the lone value of attrIds20, followed by 0x01010140 and two
     * consecutive 0x7f04 runs.
     */
    public final static int attrIds26[] = new int[]{
            0x0101013f,
            0x01010140,
            0x7f040057,
            0x7f040058,
            0x7f040059,
            0x7f04005a,
            0x7f04005b,
            0x7f04005c,
            0x7f04007e,
            0x7f04007f,
            0x7f040080,
            0x7f040081,
            0x7f040082
    };

    public final static int attrIds27[] = new int[]{
            0x7f04002e
    };

    public final static int attrIds28[] = new int[]{
            0x010100d4,
            0x7f04003c,
            0x7f04003d
    };

    public final static int attrIds29[] = new int[]{
            0x7f0400ee,
            0x7f0400ef
    };

    public final static int attrIds30[] = new int[]{
            0x01010119,
            0x7f040161,
            0x7f04019e,
            0x7f04019f
    };

    public final static int attrIds31[] = new int[]{
            0x0101030e,
            0x7f040152
    };

    public final static int attrIds32[] = new int[]{
            0x7f040163
    };

    public final static int attrIds33[] = new int[]{
            0x01010002,
            0x010100f2,
            0x0101014f
    };

    /**
     * Thirty-four values: sixteen in the 0x0101 range, then eighteen in the 0x7f04 range. It
     * shares its first value 0x01010002 and also 0x010100f2 with attrIds33, at indexes 0 and 3
     * here against 0 and 1 there.
     */
    public final static int attrIds34[] = new int[]{
            0x01010002,
            0x0101000d,
            0x0101000e,
            0x010100f2,
            0x010101e1,
            0x010101e6,
            0x010101e8,
            0x010101e9,
            0x010101ea,
            0x010101eb,
            0x010101ec,
            0x010101ed,
            0x010101ee,
            0x010102e3,
            0x0101055c,
            0x01010561,
            0x7f04002b,
            0x7f04002d,
            0x7f04008c,
            0x7f04008d,
            0x7f0400a5,
            0x7f0400c5,
            0x7f0400d0,
            0x7f0400d1,
            0x7f0400e7,
            0x7f0400e9,
            0x7f040116,
            0x7f040126,
            0x7f040151,
            0x7f040154,
            0x7f04015b,
            0x7f04016f,
            0x7f0401a0,
            0x7f0401b8
    };

    /**
     * Six values, all 0x7f04. It has 0x7f040063, which attrIds19 lacks, so the two arrays are not
     * a prefix or a subset of each other.
     */
    public final static int attrIds35[] = new int[]{
            0x7f040039,
            0x7f04003a,
            0x7f040063,
            0x7f0400c9,
            0x7f04016d,
            0x7f0401aa
    };

    public final static int attrIds36[] = new int[]{
            0x010100f2,
            0x01010136,
            0x7f040025,
            0x7f04010f,
            0x7f04014e,
            0x7f040157
    };

    public final static int attrIds37[] = new int[]{
            0x010101e7,
            0x7f0400df,
            0x7f040117
    };

    /**
     * Twenty-three values, all 0x7f04. The middle holds the unbroken run from 0x7f04012b to
     * 0x7f040138, at indexes 4 through 17.
     */
    public final static int attrIds38[] = new int[]{
            0x7f04005e,
            0x7f040091,
            0x7f04009f,
            0x7f0400a2,
            0x7f04012b,
            0x7f04012c,
            0x7f04012d,
            0x7f04012e,
            0x7f04012f,
            0x7f040130,
            0x7f040131,
            0x7f040132,
            0x7f040133,
            0x7f040134,
            0x7f040135,
            0x7f040136,
            0x7f040137,
            0x7f040138,
            0x7f040144,
            0x7f04014f,
            0x7f040174,
            0x7f040175,
            0x7f0401c3
    };

    public final static int attrIds39[] = new int[]{
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f040158,
            0x7f040160,
            0x7f040172,
            0x7f040173,
            0x7f040177,
            0x7f040198,
            0x7f040199,
            0x7f04019a,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3
    };

    public final static int attrIds40[] = new int[]{
            0x7f0400fa,
            0x7f0400fb
    };

    /**
     * Ten values, identical in content and order to attrIds61. The six values of attrIds60 all
     * appear here, but not as one contiguous block: 0x0101036b and 0x0101036c sit between them.
     */
    public final static int attrIds41[] = new int[]{
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x0101036b,
            0x0101036c,
            0x7f040095,
            0x7f040170,
            0x7f040171,
            0x7f040178,
            0x7f040179
    };

    public final static int attrIds42[] = new int[]{
            0x010101a5,
            0x0101031f,
            0x7f04002f
    };

    public final static int attrIds43[] = new int[]{
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f040128
    };

    public final static int attrIds44[] = new int[]{
            0x01010176,
            0x010102c9,
            0x7f040119
    };

    public final static int attrIds45[] = new int[]{
            0x7f040031,
            0x7f040032,
            0x7f04003e,
            0x7f040068,
            0x7f04009b,
            0x7f0400c6,
            0x7f04015d,
            0x7f040197
    };

    /**
     * One element, 0x010100b3, which is also index 0 of both attrIds03 and attrIds23.
     */
    public final static int attrIds46[] = new int[]{
            0x010100b3
    };

    public final static int attrIds47[] = new int[]{
            0x7f0400aa,
            0x7f0400de
    };

    public final static int attrIds48[] = new int[]{
            0x7f040022,
            0x7f040023,
            0x7f040024
    };

    public final static int attrIds49[] = new int[]{
            0x010100d0,
            0x010100f2,
            0x010100f3
    };

    public final static int attrIds50[] = new int[]{
            0x7f04002a,
            0x7f040074,
            0x7f040075,
            0x7f040118,
            0x7f040146,
            0x7f040147,
            0x7f0401b5
    };

    public final static int attrIds51[] = new int[]{
            0x010102ac,
            0x010102ad
    };

    /**
     * Thirteen values: eleven 0x0101 values, then the same two closing 0x7f04 values as attrIds25.
     */
    public final static int attrIds52[] = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x7f0400bb,
            0x7f04018a
    };

    /**
     * All five values also appear in attrIds04, in the same relative order. The index of each one
     * differs, for example 0x7f0400a4 is at 0 here and at 3 there.
     */
    public final static int attrIds53[] = new int[]{
            0x7f0400a4,
            0x7f0400e2,
            0x7f0400e3,
            0x7f0400e6,
            0x7f04010e
    };

    /**
     * Sixteen consecutive values, 0x7f04017a to 0x7f040189, so the value at index i equals
     * 0x7f04017a + i. For example, index 15 gives 0x7f040189.
     */
    public final static int attrIds54[] = new int[]{
            0x7f04017a,
            0x7f04017b,
            0x7f04017c,
            0x7f04017d,
            0x7f04017e,
            0x7f04017f,
            0x7f040180,
            0x7f040181,
            0x7f040182,
            0x7f040183,
            0x7f040184,
            0x7f040185,
            0x7f040186,
            0x7f040187,
            0x7f040188,
            0x7f040189
    };

    public final static int attrIds55[] = new int[]{
            0x7f04003c,
            0x7f04003d,
            0x7f040044,
            0x7f0400a4,
            0x7f0400b3,
            0x7f0400b4,
            0x7f04013a,
            0x7f040145,
            0x7f0401b4
    };

    public final static int attrIds56[] = new int[]{
            0x0101011f,
            0x01010120,
            0x7f04010b,
            0x7f04010c
    };

    public final static int attrIds57[] = new int[]{
            0x0101011f,
            0x7f0400a4,
            0x7f040109
    };

    /**
     * Shares five of its six values with attrIds63, all except 0x010101e0; attrIds63 instead
     * continues from 0x010101e1.
     */
    public final static int attrIds58[] = new int[]{
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0
    };

    public final static int attrIds59[] = new int[]{
            0x7f0400bc,
            0x7f0400bd,
            0x7f0400be,
            0x7f0400bf,
            0x7f0400c0,
            0x7f0400c1
    };

    public final static int attrIds60[] = new int[]{
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x7f040095,
            0x7f040170,
            0x7f040171
    };

    /**
     * Same sequence as attrIds41. Changing an element in only one of them makes the two arrays
     * differ.
     */
    public final static int attrIds61[] = new int[]{
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x0101036b,
            0x0101036c,
            0x7f040095,
            0x7f040170,
            0x7f040171,
            0x7f040178,
            0x7f040179
    };

    public final static int attrIds62[] = new int[]{
            0x7f040164,
            0x7f040165
    };

    /**
     * Twenty-three values: thirteen 0x0101 values, then ten 0x7f04 values. 0x7f04000d sits here at
     * index 13, the value absent from attrIds09's otherwise consecutive run.
     */
    public final static int attrIds63[] = new int[]{
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f04000d,
            0x7f04001f,
            0x7f040020,
            0x7f040030,
            0x7f040077,
            0x7f0400d2,
            0x7f0400d3,
            0x7f040115,
            0x7f040155,
            0x7f0401b0
    };

    /**
     * Same four values as attrIds08, stored in a separate array object.
     */
    public final static int attrIds64[] = new int[]{
            0x010100b2,
            0x010101f8,
            0x7f0400a6,
            0x7f0400a7
    };

    public final static int attrIds65[] = new int[]{
            0x01010000,
            0x010100da,
            0x7f04011b,
            0x7f04011c,
            0x7f040196
    };

    /**
     * Fourteen values. The first seven step through 0x010100f4 to 0x010100fa one at a time, so
     * index i holds 0x010100f4 + i for i from 0 to 6.
     */
    public final static int attrIds66[] = new int[]{
            0x010100f4,
            0x010100f5,
            0x010100f6,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x7f0400f0,
            0x7f0400f1,
            0x7f0400f2,
            0x7f0400f4,
            0x7f0400f7,
            0x7f0400f8,
            0x7f0400f9
    };

    public final static int attrIds67[] = new int[]{
            0x7f0400e8,
            0x7f040166
    };

    public final static int attrIds68[] = new int[]{
            0x01010532,
            0x01010533,
            0x0101053f,
            0x7f0400ba,
            0x7f0400c2,
            0x7f0400c3
    };

    public final static int attrIds69[] = new int[]{
            0x7f040052,
            0x7f040072,
            0x7f040148
    };

    public final static int attrIds70[] = new int[]{
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f040097,
            0x7f040099,
            0x7f04010d,
            0x7f040156
    };

    public final static int attrIds71[] = new int[]{
            0x7f040046,
            0x7f040047,
            0x7f040194
    };

    /**
     * Seventeen values: four 0x0101 values, then thirteen 0x7f04 values.
     */
    public final static int attrIds72[] = new int[]{
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f040062,
            0x7f040076,
            0x7f04008b,
            0x7f0400c7,
            0x7f0400d4,
            0x7f0400e9,
            0x7f04013d,
            0x7f04013e,
            0x7f04014b,
            0x7f04014c,
            0x7f040169,
            0x7f04016e,
            0x7f0401b7
    };

    public final static int attrIds73[] = new int[]{
            0x7f04003f
    };

    public final static int attrIds74[] = new int[]{
            0x7f040048,
            0x7f040049
    };

    public final static int attrIds75[] = new int[]{
            0x010100c4,
            0x010100f1,
            0x7f0400b5,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8,
            0x7f0400b9,
            0x7f0400ea,
            0x7f040143,
            0x7f04015c,
            0x7f040162
    };

    /**
     * Empty, with length 0. A loop over it runs zero times, and reading any index, including 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public final static int attrIds76[] = new int[]{};

    public final static int attrIds77[] = new int[]{
            0x01010107,
            0x7f040055,
            0x7f040056
    };

    /**
     * Seven values, all in the 0x0101 range. It starts at 0x01010034, shared with attrIds25, and
     * then has the consecutive run from 0x0101016d to 0x01010170.
     */
    public final static int attrIds78[] = new int[]{
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393
    };
}
