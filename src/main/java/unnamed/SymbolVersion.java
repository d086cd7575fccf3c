/*
 * Holds a fixed table of 40 numbered versions, each built from four EcBlockGroup arguments, and
 * looks them up by number. The static initializer builds every version in ascending order and
 * stores them in VERSIONS, so a version number maps to index number minus one. Each constructor
 * call derives totalCodewords once from the first group's ecCodewordsPerBlock and its ViewBounds
 * entries. getVersionForNumber is the lookup path and rejects numbers outside 1 to 40 before
 * indexing.
 */
package unnamed;

/**
 * All three instance fields are final and assigned only in the constructor, so an instance's
 * number, group array reference and total do not change after construction.
 */
public final class SymbolVersion {
    /**
     * One-based version number. It is the text toString returns, and it fixes this entry's slot,
     * since version n sits at VERSIONS[n - 1].
     */
    public final int version;
    /**
     * The groups in the order they were passed as arguments, and every table entry passes four.
     * Only element 0 feeds totalCodewords; the remaining groups are just stored here.
     */
    public final EcBlockGroup[] ecBlocks;
    /**
     * Sum, over the first group's ViewBounds entries, of (top + ecCodewordsPerBlock) * left. It is
     * computed once at construction.
     */
    public final int totalCodewords;

    /**
     * Indexed by version minus one, so VERSIONS[0] is version 1 and VERSIONS[39] is version 40. It
     * is assigned once, at the end of the static initializer, after all 40 instances exist.
     */
    public static final SymbolVersion[] VERSIONS;

    /**
     * At least one group must be passed: with an empty argument list, ecBlocks[0] throws
     * ArrayIndexOutOfBoundsException before totalCodewords is set. The varargs array reference is
     * stored as given, so a caller passing an explicit array shares that array with this instance.
     */
    public SymbolVersion(int i, EcBlockGroup... ecBlocks) {
        this.version = i;
        this.ecBlocks = ecBlocks;
        // Total codewords are computed from the first block group only
        EcBlockGroup ecBlockGroup = ecBlocks[0];
        // This same count is added to every entry's top value. A larger per-block count therefore
        // raises the total by that count times each entry's left value.
        int i2 = ecBlockGroup.ecCodewordsPerBlock;
        // The cast requires blocks to hold a ViewBounds array at runtime, or it throws
        // ClassCastException. Every group in the table below is built with new ViewBounds[]{...}.
        ViewBounds[] viewBoundsArr = (ViewBounds[]) ecBlockGroup.blocks;
        // The running total starts at zero, so a first group with an empty ViewBounds array yields
        // a totalCodewords of 0.
        int i3 = 0;
        // Each entry adds its own product to the total. Addition makes the entry order irrelevant
        // to the result, though the count of entries matters.
        for (ViewBounds viewBounds : viewBoundsArr) {
            int i4 = viewBounds.left;
            // Worked example: with ecCodewordsPerBlock 7 and two entries (left 2, top 10) and
            // (left 3, top 12), the total is (10 + 7) * 2 + (12 + 7) * 3 = 34 + 57 = 91.
            i3 += (viewBounds.top + i2) * i4;
        }
        // Assigned once, after the loop has covered every entry, as a final field must be.
        this.totalCodewords = i3;
    }

    @Override
    public final String toString() {
        // Renders only the number, with no group details, so version 7 prints as "7".
        return String.valueOf(this.version);
    }

    /**
     * Maps a one-based version number to its entry in the shared table. Repeated calls with the
     * same number return the same instance rather than building a new one.
     */
    public static SymbolVersion getVersionForNumber(int i) {
        // Accepts exactly 1 through 40, matching the 40 entries of VERSIONS. The check rejects 0,
        // negative numbers and anything above 40 before they reach the array.
        if (i < 1 || i > 40) {
            // How the rejection surfaces is up to IllegalStateUtil.fail. If that call returns
            // normally, the caller receives null and must handle it.
            IllegalStateUtil.fail();
            return null;
        }
        // Example: 1 reads VERSIONS[0], 23 reads VERSIONS[22], and 40 reads VERSIONS[39].
        return VERSIONS[i - 1];
    }

    static {
        // Every version gets its four groups in a fixed argument position, so ecBlocks[k] holds
        // the group from position k for each of the 40 versions. Every EcBlockGroup here passes 15
        // as its second argument. Because only the group in position 0 reaches the constructor's
        // sum, moving a group to another position changes that version's totalCodewords.
        SymbolVersion symbolVersion = new SymbolVersion(1, new EcBlockGroup(7, 15, new ViewBounds[]{new ViewBounds(1, 19)}), new EcBlockGroup(10, 15, new ViewBounds[]{new ViewBounds(1, 16)}), new EcBlockGroup(13, 15, new ViewBounds[]{new ViewBounds(1, 13)}), new EcBlockGroup(17, 15, new ViewBounds[]{new ViewBounds(1, 9)}));
        SymbolVersion symbolVersion2 = new SymbolVersion(2, new EcBlockGroup(10, 15, new ViewBounds[]{new ViewBounds(1, 34)}), new EcBlockGroup(16, 15, new ViewBounds[]{new ViewBounds(1, 28)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(1, 22)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(1, 16)}));
        SymbolVersion symbolVersion3 = new SymbolVersion(3, new EcBlockGroup(15, 15, new ViewBounds[]{new ViewBounds(1, 55)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(1, 44)}), new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 17)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(2, 13)}));
        SymbolVersion symbolVersion4 = new SymbolVersion(4, new EcBlockGroup(20, 15, new ViewBounds[]{new ViewBounds(1, 80)}), new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 32)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(2, 24)}), new EcBlockGroup(16, 15, new ViewBounds[]{new ViewBounds(4, 9)}));
        // From version 5 on, some groups list two ViewBounds entries instead of one. The
        // constructor loop accepts any entry count, but only entries in the position-0 group
        // change the total.
        SymbolVersion symbolVersion5 = new SymbolVersion(5, new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(1, 108)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(2, 43)}), new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 15), new ViewBounds(2, 16)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(2, 11), new ViewBounds(2, 12)}));
        SymbolVersion symbolVersion6 = new SymbolVersion(6, new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 68)}), new EcBlockGroup(16, 15, new ViewBounds[]{new ViewBounds(4, 27)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(4, 19)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(4, 15)}));
        SymbolVersion symbolVersion7 = new SymbolVersion(7, new EcBlockGroup(20, 15, new ViewBounds[]{new ViewBounds(2, 78)}), new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(4, 31)}), new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 14), new ViewBounds(4, 15)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(4, 13), new ViewBounds(1, 14)}));
        SymbolVersion symbolVersion8 = new SymbolVersion(8, new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(2, 97)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(2, 38), new ViewBounds(2, 39)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(4, 18), new ViewBounds(2, 19)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(4, 14), new ViewBounds(2, 15)}));
        SymbolVersion symbolVersion9 = new SymbolVersion(9, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(2, 116)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(3, 36), new ViewBounds(2, 37)}), new EcBlockGroup(20, 15, new ViewBounds[]{new ViewBounds(4, 16), new ViewBounds(4, 17)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(4, 12), new ViewBounds(4, 13)}));
        // Version 10 is the first whose position-0 group holds two ViewBounds entries, so its
        // totalCodewords is the sum of two products instead of one.
        SymbolVersion symbolVersion10 = new SymbolVersion(10, new EcBlockGroup(18, 15, new ViewBounds[]{new ViewBounds(2, 68), new ViewBounds(2, 69)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(4, 43), new ViewBounds(1, 44)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(6, 19), new ViewBounds(2, 20)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(6, 15), new ViewBounds(2, 16)}));
        SymbolVersion symbolVersion11 = new SymbolVersion(11, new EcBlockGroup(20, 15, new ViewBounds[]{new ViewBounds(4, 81)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(1, 50), new ViewBounds(4, 51)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(4, 22), new ViewBounds(4, 23)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(3, 12), new ViewBounds(8, 13)}));
        SymbolVersion symbolVersion12 = new SymbolVersion(12, new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(2, 92), new ViewBounds(2, 93)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(6, 36), new ViewBounds(2, 37)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(4, 20), new ViewBounds(6, 21)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(7, 14), new ViewBounds(4, 15)}));
        SymbolVersion symbolVersion13 = new SymbolVersion(13, new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(4, 107)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(8, 37), new ViewBounds(1, 38)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(8, 20), new ViewBounds(4, 21)}), new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(12, 11), new ViewBounds(4, 12)}));
        SymbolVersion symbolVersion14 = new SymbolVersion(14, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(3, 115), new ViewBounds(1, 116)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(4, 40), new ViewBounds(5, 41)}), new EcBlockGroup(20, 15, new ViewBounds[]{new ViewBounds(11, 16), new ViewBounds(5, 17)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(11, 12), new ViewBounds(5, 13)}));
        SymbolVersion symbolVersion15 = new SymbolVersion(15, new EcBlockGroup(22, 15, new ViewBounds[]{new ViewBounds(5, 87), new ViewBounds(1, 88)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(5, 41), new ViewBounds(5, 42)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(5, 24), new ViewBounds(7, 25)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(11, 12), new ViewBounds(7, 13)}));
        SymbolVersion symbolVersion16 = new SymbolVersion(16, new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(5, 98), new ViewBounds(1, 99)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(7, 45), new ViewBounds(3, 46)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(15, 19), new ViewBounds(2, 20)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(3, 15), new ViewBounds(13, 16)}));
        SymbolVersion symbolVersion17 = new SymbolVersion(17, new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(1, 107), new ViewBounds(5, 108)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(10, 46), new ViewBounds(1, 47)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(1, 22), new ViewBounds(15, 23)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(2, 14), new ViewBounds(17, 15)}));
        SymbolVersion symbolVersion18 = new SymbolVersion(18, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(5, 120), new ViewBounds(1, 121)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(9, 43), new ViewBounds(4, 44)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(17, 22), new ViewBounds(1, 23)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(2, 14), new ViewBounds(19, 15)}));
        SymbolVersion symbolVersion19 = new SymbolVersion(19, new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(3, 113), new ViewBounds(4, 114)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(3, 44), new ViewBounds(11, 45)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(17, 21), new ViewBounds(4, 22)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(9, 13), new ViewBounds(16, 14)}));
        SymbolVersion symbolVersion20 = new SymbolVersion(20, new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(3, 107), new ViewBounds(5, 108)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(3, 41), new ViewBounds(13, 42)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(15, 24), new ViewBounds(5, 25)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(15, 15), new ViewBounds(10, 16)}));
        // Entry counts vary per group rather than per version. Version 21's second group, and
        // version 22's second and fourth groups, each hold a single entry again.
        SymbolVersion symbolVersion21 = new SymbolVersion(21, new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(4, 116), new ViewBounds(4, 117)}), new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(17, 42)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(17, 22), new ViewBounds(6, 23)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(19, 16), new ViewBounds(6, 17)}));
        SymbolVersion symbolVersion22 = new SymbolVersion(22, new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(2, 111), new ViewBounds(7, 112)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(17, 46)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(7, 24), new ViewBounds(16, 25)}), new EcBlockGroup(24, 15, new ViewBounds[]{new ViewBounds(34, 13)}));
        // From here on, groups are first stored in local variables and then passed to the
        // constructor. The resulting instances are the same as if the groups were built inline,
        // because argument order, not declaration order, decides ecBlocks.
        EcBlockGroup ecBlockGroup = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(4, 121), new ViewBounds(5, 122)});
        EcBlockGroup ecBlockGroup2 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(4, 47), new ViewBounds(14, 48)});
        EcBlockGroup ecBlockGroup3 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(11, 24), new ViewBounds(14, 25)});
        EcBlockGroup ecBlockGroup4 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(16, 15), new ViewBounds(14, 16)});
        SymbolVersion symbolVersion23 = new SymbolVersion(23, ecBlockGroup, ecBlockGroup2, ecBlockGroup3, ecBlockGroup4);
        EcBlockGroup ecBlockGroup5 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(6, 117), new ViewBounds(4, 118)});
        EcBlockGroup ecBlockGroup6 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(6, 45), new ViewBounds(14, 46)});
        EcBlockGroup ecBlockGroup7 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(11, 24), new ViewBounds(16, 25)});
        EcBlockGroup ecBlockGroup8 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(30, 16), new ViewBounds(2, 17)});
        SymbolVersion symbolVersion24 = new SymbolVersion(24, ecBlockGroup5, ecBlockGroup6, ecBlockGroup7, ecBlockGroup8);
        EcBlockGroup ecBlockGroup9 = new EcBlockGroup(26, 15, new ViewBounds[]{new ViewBounds(8, 106), new ViewBounds(4, 107)});
        EcBlockGroup ecBlockGroup10 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(8, 47), new ViewBounds(13, 48)});
        EcBlockGroup ecBlockGroup11 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(7, 24), new ViewBounds(22, 25)});
        EcBlockGroup ecBlockGroup12 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(22, 15), new ViewBounds(13, 16)});
        SymbolVersion symbolVersion25 = new SymbolVersion(25, ecBlockGroup9, ecBlockGroup10, ecBlockGroup11, ecBlockGroup12);
        EcBlockGroup ecBlockGroup13 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(10, 114), new ViewBounds(2, 115)});
        EcBlockGroup ecBlockGroup14 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(19, 46), new ViewBounds(4, 47)});
        EcBlockGroup ecBlockGroup15 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(28, 22), new ViewBounds(6, 23)});
        EcBlockGroup ecBlockGroup16 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(33, 16), new ViewBounds(4, 17)});
        SymbolVersion symbolVersion26 = new SymbolVersion(26, ecBlockGroup13, ecBlockGroup14, ecBlockGroup15, ecBlockGroup16);
        EcBlockGroup ecBlockGroup17 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(8, 122), new ViewBounds(4, 123)});
        EcBlockGroup ecBlockGroup18 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(22, 45), new ViewBounds(3, 46)});
        EcBlockGroup ecBlockGroup19 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(8, 23), new ViewBounds(26, 24)});
        EcBlockGroup ecBlockGroup20 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(12, 15), new ViewBounds(28, 16)});
        SymbolVersion symbolVersion27 = new SymbolVersion(27, ecBlockGroup17, ecBlockGroup18, ecBlockGroup19, ecBlockGroup20);
        EcBlockGroup ecBlockGroup21 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(3, 117), new ViewBounds(10, 118)});
        EcBlockGroup ecBlockGroup22 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(3, 45), new ViewBounds(23, 46)});
        EcBlockGroup ecBlockGroup23 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(4, 24), new ViewBounds(31, 25)});
        EcBlockGroup ecBlockGroup24 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(11, 15), new ViewBounds(31, 16)});
        SymbolVersion symbolVersion28 = new SymbolVersion(28, ecBlockGroup21, ecBlockGroup22, ecBlockGroup23, ecBlockGroup24);
        EcBlockGroup ecBlockGroup25 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(7, 116), new ViewBounds(7, 117)});
        EcBlockGroup ecBlockGroup26 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(21, 45), new ViewBounds(7, 46)});
        EcBlockGroup ecBlockGroup27 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(1, 23), new ViewBounds(37, 24)});
        EcBlockGroup ecBlockGroup28 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(19, 15), new ViewBounds(26, 16)});
        SymbolVersion symbolVersion29 = new SymbolVersion(29, ecBlockGroup25, ecBlockGroup26, ecBlockGroup27, ecBlockGroup28);
        EcBlockGroup ecBlockGroup29 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(5, 115), new ViewBounds(10, 116)});
        EcBlockGroup ecBlockGroup30 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(19, 47), new ViewBounds(10, 48)});
        EcBlockGroup ecBlockGroup31 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(15, 24), new ViewBounds(25, 25)});
        EcBlockGroup ecBlockGroup32 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(23, 15), new ViewBounds(25, 16)});
        SymbolVersion symbolVersion30 = new SymbolVersion(30, ecBlockGroup29, ecBlockGroup30, ecBlockGroup31, ecBlockGroup32);
        EcBlockGroup ecBlockGroup33 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(13, 115), new ViewBounds(3, 116)});
        EcBlockGroup ecBlockGroup34 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(2, 46), new ViewBounds(29, 47)});
        // Version 31 mixes two local groups with two inline ones. Argument position still decides
        // that ecBlockGroup33 becomes ecBlocks[0] and drives the total.
        SymbolVersion symbolVersion31 = new SymbolVersion(31, ecBlockGroup33, ecBlockGroup34, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(42, 24), new ViewBounds(1, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(23, 15), new ViewBounds(28, 16)}));
        EcBlockGroup ecBlockGroup35 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(10, 46), new ViewBounds(23, 47)});
        EcBlockGroup ecBlockGroup36 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(10, 24), new ViewBounds(35, 25)});
        // Version 32's position-0 group is built inline with a single entry, while positions 1 and
        // 2 come from locals declared just above. The inline group, not ecBlockGroup35, is the one
        // summed into totalCodewords.
        SymbolVersion symbolVersion32 = new SymbolVersion(32, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(17, 115)}), ecBlockGroup35, ecBlockGroup36, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(19, 15), new ViewBounds(35, 16)}));
        EcBlockGroup ecBlockGroup37 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(14, 46), new ViewBounds(21, 47)});
        EcBlockGroup ecBlockGroup38 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(29, 24), new ViewBounds(19, 25)});
        SymbolVersion symbolVersion33 = new SymbolVersion(33, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(17, 115), new ViewBounds(1, 116)}), ecBlockGroup37, ecBlockGroup38, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(11, 15), new ViewBounds(46, 16)}));
        EcBlockGroup ecBlockGroup39 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(14, 46), new ViewBounds(23, 47)});
        SymbolVersion symbolVersion34 = new SymbolVersion(34, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(13, 115), new ViewBounds(6, 116)}), ecBlockGroup39, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(44, 24), new ViewBounds(7, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(59, 16), new ViewBounds(1, 17)}));
        EcBlockGroup ecBlockGroup40 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(12, 47), new ViewBounds(26, 48)});
        SymbolVersion symbolVersion35 = new SymbolVersion(35, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(12, 121), new ViewBounds(7, 122)}), ecBlockGroup40, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(39, 24), new ViewBounds(14, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(22, 15), new ViewBounds(41, 16)}));
        SymbolVersion symbolVersion36 = new SymbolVersion(36, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(6, 121), new ViewBounds(14, 122)}), new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(6, 47), new ViewBounds(34, 48)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(46, 24), new ViewBounds(10, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(2, 15), new ViewBounds(64, 16)}));
        EcBlockGroup ecBlockGroup41 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(29, 46), new ViewBounds(14, 47)});
        EcBlockGroup ecBlockGroup42 = new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(49, 24), new ViewBounds(10, 25)});
        SymbolVersion symbolVersion37 = new SymbolVersion(37, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(17, 122), new ViewBounds(4, 123)}), ecBlockGroup41, ecBlockGroup42, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(24, 15), new ViewBounds(46, 16)}));
        EcBlockGroup ecBlockGroup43 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(13, 46), new ViewBounds(32, 47)});
        SymbolVersion symbolVersion38 = new SymbolVersion(38, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(4, 122), new ViewBounds(18, 123)}), ecBlockGroup43, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(48, 24), new ViewBounds(14, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(42, 15), new ViewBounds(32, 16)}));
        EcBlockGroup ecBlockGroup44 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(40, 47), new ViewBounds(7, 48)});
        SymbolVersion symbolVersion39 = new SymbolVersion(39, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(20, 117), new ViewBounds(4, 118)}), ecBlockGroup44, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(43, 24), new ViewBounds(22, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(10, 15), new ViewBounds(67, 16)}));
        EcBlockGroup ecBlockGroup45 = new EcBlockGroup(28, 15, new ViewBounds[]{new ViewBounds(18, 47), new ViewBounds(31, 48)});
        SymbolVersion symbolVersion40 = new SymbolVersion(40, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(19, 118), new ViewBounds(6, 119)}), ecBlockGroup45, new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(34, 24), new ViewBounds(34, 25)}), new EcBlockGroup(30, 15, new ViewBounds[]{new ViewBounds(20, 15), new ViewBounds(61, 16)}));
        // The order of this array must match the version numbers, since getVersionForNumber
        // indexes it by number minus one. Inserting, removing or reordering an element would shift
        // every later lookup to the wrong version.
        VERSIONS = new SymbolVersion[]{symbolVersion, symbolVersion2, symbolVersion3, symbolVersion4, symbolVersion5, symbolVersion6, symbolVersion7, symbolVersion8, symbolVersion9, symbolVersion10, symbolVersion11, symbolVersion12, symbolVersion13, symbolVersion14, symbolVersion15, symbolVersion16, symbolVersion17, symbolVersion18, symbolVersion19, symbolVersion20, symbolVersion21, symbolVersion22, symbolVersion23, symbolVersion24, symbolVersion25, symbolVersion26, symbolVersion27, symbolVersion28, symbolVersion29, symbolVersion30, symbolVersion31, symbolVersion32, symbolVersion33, symbolVersion34, symbolVersion35, symbolVersion36, symbolVersion37, symbolVersion38, symbolVersion39, symbolVersion40};
    }
}
