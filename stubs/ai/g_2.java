// kotlin.jvm.functions.Function4: the shrunk name g_2, whose implementers name invoke `e`.
package ai;

import kotlin.jvm.functions.Function4;

/**
 * A Function4 whose implementations (in Java and Kotlin) write its body as {@code e(a, b, c, d)}: invoke hands on
 * to e, so every g_2 is a real Function4 wherever a library takes one (item and page content slots).
 */
@SuppressWarnings("rawtypes")
public interface g_2 extends Function4 {
    Object e(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return e(p1, p2, p3, p4);
    }
}
