// com.google.common.collect.CollectPreconditions (kc.u_2: d = checkNonnegative; Guava keeps the class package-private, so the same check is made here)
package kc;

public final class u_2 {
    private u_2() {
    }

    /** checkNonnegative(value, name): the value, or IllegalArgumentException when it is negative. */
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
