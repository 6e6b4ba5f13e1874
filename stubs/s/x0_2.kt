// s.x0_2 -> R8-merged outlines: p = ComposeUiNode.SetCompositeKeyHash update of the lowered Layout (androidx.compose.runtime.Updater.set), m = remembered MutableInteractionSource, k/l = string concatenation, d = hash combine
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package s

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object x0_2 {
    /** if inserting or the key hash changed: remember it and apply setKeyHash; then the node check [apply]. */
    @JvmStatic fun p(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, apply: Function1<*, *>) {
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            @Suppress("UNCHECKED_CAST")
            composer.apply(keyHash, setKeyHash as ComposeUiNode.(Int) -> Unit)
        }
    }

    @JvmStatic fun m(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    @JvmStatic fun k(a: String, b: Any?): String = a + b

    @JvmStatic fun l(a: String, b: Any?, c: String): String = a + b + c

    @JvmStatic fun d(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
