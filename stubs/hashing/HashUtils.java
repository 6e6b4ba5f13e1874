// R8's outlined step of a Kotlin data-class hashCode (HashUtils.combine(h, m, b) = (h + Boolean.hashCode(b)) * m)
package hashing;

public final class HashUtils {
    private HashUtils() {}

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
