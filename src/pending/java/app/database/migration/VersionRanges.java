package app.database.migration;

import v9.VersionRange;

/**
 * Fixed version steps; each pair spans one version, and no entry here starts at 2 through 25 or at
 * 32.
 */
public abstract class VersionRanges {

    /**
     * Third arguments run 18 through 25 in declaration order, one per entry.
     */
    public static final v9.VersionRange rangeOne = new v9.VersionRange(1, 2, 18);
    public static final v9.VersionRange rangeTwo = new VersionRange(26, 27, 19);
    public static final v9.VersionRange rangeThree = new VersionRange(27, 28, 20);
    public static final v9.VersionRange rangeFour = new VersionRange(28, 29, 21);
    public static final v9.VersionRange rangeFive = new VersionRange(29, 30, 22);
    public static final v9.VersionRange rangeSix = new VersionRange(30, 31, 23);
    public static final VersionRange rangeSeven = new VersionRange(31, 32, 24);
    public static final VersionRange rangeEight = new VersionRange(33, 34, 25);
}
