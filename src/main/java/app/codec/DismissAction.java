/*
 * Static helpers work on the raw long, so callers can handle a range without allocating a wrapper.
 * The instance methods equals, hashCode and toString pass the wrapped value to those helpers, so a
 * wrapper and its raw long compare and print alike.
 */
package app.codec;

/** A range packed into one long: start in the high 32 bits, end in the low 32 bits. */
public final class DismissAction {
    public final long packedValue;
    public static final int ZERO_INDEX = 0;
    public static final long COLLAPSED = TextUtils2.packRange(0, 0);

    public DismissAction(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsPacked(long range, Object obj) {
        return (obj instanceof DismissAction) && range == ((DismissAction) obj).packedValue;
    }

    public static String formatRange(long range) {
        // Each half is read as a signed int, so packRange(3, 7) prints "TextRange(3, 7)".
        return "TextRange(" + ((int) (range >> 32)) + ", " + ((int) (range & 4294967295L)) + ')';
    }

    public static final boolean areEqual(long range, long other) {
        return range == other;
    }

    public static final boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 0xFFFFFFFF);
    }

    public static final int length(long range) {
        // Works through min and max, so a reversed range has a positive length: start 7 and end 3
        // give 4.
        return maxIndex(range) - minIndex(range);
    }

    public static final int maxIndex(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xFFFFFFFF));
    }

    public static final int minIndex(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xFFFFFFFF));
    }

    public static final boolean isReversed(long range) {
        // A reversed range has a start greater than its end, such as (7, 3). A collapsed range
        // counts as not reversed.
        return ((int) (range >> 32)) > ((int) (range & 4294967295L));
    }

    public final boolean equals(Object obj) {
        return equalsPacked(this.packedValue, obj);
    }

    public final int hashCode() {
        long range = this.packedValue;
        // XORs the high half into the low half, then truncates the result to an int.
        return (int) ((range >> 32) ^ range);
    }

    public final String toString() {
        return formatRange(this.packedValue);
    }
}
