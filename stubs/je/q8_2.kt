// je.q8_2 -> androidx.compose.ui.res.StringResources_androidKt (Z = stringResource, P = pluralStringResource), with R8-merged stdlib/coil helpers (E = listOf, g = arrayListOf, X = shuffled, b = coil3.size.Size)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package je

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import lowered.Fm

object q8_2 {
    @JvmStatic fun Z(id: Int, composer: Composer): String = Fm.get(composer) { stringResource(id) }

    @JvmStatic fun P(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String =
        Fm.get(composer) { pluralStringResource(id, count, *(args as Array<out Any>)) }

    @JvmStatic fun <T> E(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic fun <T> g(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)

    @JvmStatic fun <T> X(list: Iterable<T>): List<T> = list.shuffled()

    @JvmStatic fun b(width: Int, height: Int): coil3.size.Size = coil3.size.Size(width, height)
}
