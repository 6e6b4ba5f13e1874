// kotlin.jvm.internal.Ref.FloatRef (final, so not extendable): the float a lambda shares with the function that made it; `a` = element.
package kotlin.jvm.internal;

/** A mutable holder of one float, written by one lambda and read by another (Kotlin's captured `var`). */
public final class v_2 {
    public float a;
}
