// kotlin.Unit: a = Unit.INSTANCE.
package lh;

public final class a0_2 {
    private a0_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
