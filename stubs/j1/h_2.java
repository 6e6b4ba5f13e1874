// androidx.compose.runtime.internal.ComposableLambdaKt: d(key, block, composer) = rememberComposableLambda(key, true, block).
package j1;

import androidx.compose.runtime.Composer;

public final class h_2 {
    private h_2() {}

    /**
     * rememberComposableLambda(key, tracked = true, block), as the runtime does it: the lambda object is
     * remembered in the caller's slot (no group of its own) and takes the current block on every composition.
     */
    public static g_2 d(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new g_2(block, true, key);
            composer.updateRememberedValue(value);
        }
        g_2 lambda = (g_2) value;
        lambda.update(block);
        return lambda;
    }
}
