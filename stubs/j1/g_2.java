// androidx.compose.runtime.internal.ComposableLambdaImpl: new g_2(block, tracked, key) = ComposableLambdaImpl(key, tracked, block).
package j1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A composable lambda built with the shrunk constructor's argument order. It is a real ComposableLambda: every
 * call goes to the runtime's own ComposableLambdaImpl (its restart group, its recompose scopes).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 implements ComposableLambda {
    private final ComposableLambdaImpl impl;
    private Object block;

    // Takes block, tracked, key, the reverse of ComposableLambdaImpl's own (key, tracked, block)
    // order, and swaps them back before building the real lambda.
    public g_2(Object block, boolean tracked, int key) {
        this.impl = new ComposableLambdaImpl(key, tracked, block);
        this.block = block;
    }

    /** ComposableLambdaImpl.update(block): a remembered lambda takes the block of the current composition. */
    public void update(Object block) {
        impl.update(block);
        this.block = block;
    }

    /** Whether the block is a scoped content (a sheet's ColumnScope content: scope, composer, changed) only. */
    public boolean takesScope() {
        // ComposableLambdaImpl has no such method. The answer rests only on which Kotlin function
        // interfaces the block from the constructor or the last update implements. A block that
        // implements both Function3 and Function2 gives false.
        return block instanceof kotlin.jvm.functions.Function3 && !(block instanceof kotlin.jvm.functions.Function2);
    }

    public int getKey() {
        return impl.getKey();
    }

    @Override public Object invoke(Composer p1, Integer p2) { return impl.invoke(p1, p2); }
    @Override public Object invoke(Object p1, Composer p2, Integer p3) { return impl.invoke(p1, p2, p3); }
    @Override public Object invoke(Object p1, Object p2, Composer p3, Integer p4) { return impl.invoke(p1, p2, p3, p4); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Composer p4, Integer p5) { return impl.invoke(p1, p2, p3, p4, p5); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer p5, Integer p6) { return impl.invoke(p1, p2, p3, p4, p5, p6); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer p6, Integer p7) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer p7, Integer p8) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer p8, Integer p9) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer p9, Integer p10) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer p10, Integer p11) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer p11, Integer p12, Integer p13) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer p12, Integer p13, Integer p14) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer p13, Integer p14, Integer p15) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer p14, Integer p15, Integer p16) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer p15, Integer p16, Integer p17) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer p16, Integer p17, Integer p18) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer p17, Integer p18, Integer p19) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer p18, Integer p19, Integer p20) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer p19, Integer p20, Integer p21) { return impl.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21); }
}
