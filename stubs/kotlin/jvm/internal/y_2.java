// kotlin.jvm.internal.Ref.ObjectRef (final, so not extendable): the holder a lambda shares with the function that made it; `a` = element.
package kotlin.jvm.internal;

/** A mutable holder of one value, written by one lambda and read by another (Kotlin's captured `var`). */
public final class y_2 {
    public Object a;

    /** The int is the shrinker's merged-class kind; the object holder has none to keep. */
    public y_2(int kind) {
    }
}
