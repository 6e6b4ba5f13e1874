// com.google.common.collect.CollectPreconditions (collect.SizeChecks: checkNonNegative = checkNonnegative; package-private in Guava, so kc.u_2 makes the same check)
package collect;

public final class SizeChecks {
    private SizeChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        return kc.u_2.d(value, name);
    }
}
