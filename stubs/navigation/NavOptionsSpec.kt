// androidx.navigation.NavOptionsBuilder, under the name navigation.NavOptionsSpec (popUpTo(id, block) with the code's function object)
package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias NavOptionsSpec = NavOptionsBuilder

/** popUpTo(id) { block(this) }: the block is a plain function object over the PopUpToBuilder. */
@Suppress("UNCHECKED_CAST")
fun NavOptionsBuilder.popUpTo(id: Int, block: Function1<*, *>) {
    popUpTo(id) { (block as (PopUpToBuilder) -> Any?).invoke(this) }
}
