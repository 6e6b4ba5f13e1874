// p1.a_2 -> androidx.compose.ui.ComposedModifierKt (c = materialize, a = composed without inspector info)
package p1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** composed(factory): [factory] is a lowered `Modifier.() -> Modifier` composable (Function3<Modifier, Composer, Int, Modifier>). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, factory: Any): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
}
