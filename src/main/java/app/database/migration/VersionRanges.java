/*
 * Holds eight shared VersionRange constants, each built from two consecutive numbers and a third
 * number that runs from 18 to 25, and exposes each one again under a migrationN name.
 */
package app.database.migration;

import v9.VersionRange;

public abstract class VersionRanges {

    /**
     * In every range the second number is one more than the first, and the third rises by one from
     * rangeOne to rangeEight; for example rangeEight is (33, 34, 25).
     */
    public static final v9.VersionRange rangeOne = new v9.VersionRange(1, 2, 18);
    public static final v9.VersionRange rangeTwo = new VersionRange(26, 27, 19);
    public static final v9.VersionRange rangeThree = new VersionRange(27, 28, 20);
    public static final v9.VersionRange rangeFour = new VersionRange(28, 29, 21);
    public static final v9.VersionRange rangeFive = new VersionRange(29, 30, 22);
    public static final v9.VersionRange rangeSix = new VersionRange(30, 31, 23);
    public static final VersionRange rangeSeven = new VersionRange(31, 32, 24);
    public static final VersionRange rangeEight = new VersionRange(33, 34, 25);

    // The database builder adds these under the names migration1..migration8.
    public static final VersionRange migration1 = rangeOne;
    /**
     * Each alias is assigned the same instance as its rangeN field, so reference comparisons
     * between an alias and its range hold.
     */
    public static final VersionRange migration2 = rangeTwo;
    public static final VersionRange migration3 = rangeThree;
    public static final VersionRange migration4 = rangeFour;
    public static final VersionRange migration5 = rangeFive;
    public static final VersionRange migration6 = rangeSix;
    public static final VersionRange migration7 = rangeSeven;
    public static final VersionRange migration8 = rangeEight;
}
