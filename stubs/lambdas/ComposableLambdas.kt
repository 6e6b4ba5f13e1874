// androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda (through j1.h_2.d) under a made-up
// name and the several member names its callers use; other made-up packages alias this object (Kotlin) or are
// pointed at it by jrename type rows (Java).
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) in the caller's slot. */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
    @JvmStatic fun d(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
}

/** rememberComposableLambda(key, tracked = true, block) in the caller's slot, as a top-level function (ComposeBlock). */
fun rememberLambda(key: Int, block: Any, composer: Composer): j1.g_2 = j1.h_2.d(key, block, composer)
