// app.prefs.q8_2 -> androidx.compose.ui.res.StringResources_androidKt (Z = stringResource, a0 = stringResource with args, P = pluralStringResource), with R8-merged helpers (a = material3 Surface, D = listOf, x = lastIndex, b0 = count overflow, v = NavDestination.hierarchy, o = createHiltViewModelFactory, B = lazy)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.prefs

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import lowered.Fm

object q8_2 {
    @JvmStatic fun Z(id: Int, composer: Composer): String = Fm.get(composer) { stringResource(id) }

    @JvmStatic fun a0(id: Int, args: Array<out Any?>, composer: Composer): String =
        Fm.get(composer) { stringResource(id, *(args as Array<out Any>)) }

    @JvmStatic fun P(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String =
        Fm.get(composer) { pluralStringResource(id, count, *(args as Array<out Any>)) }

    /** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) with its $default mask. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) {
        val body = content as @Composable () -> Unit
        Fm.run(composer) {
            val c = if (Fm.set(mask, 2)) androidx.compose.material3.MaterialTheme.colorScheme.surface else Fm.color(color)
            Surface(
                modifier = if (Fm.set(mask, 0) || modifier == null) Modifier else modifier,
                shape = if (Fm.set(mask, 1) || shape == null) RectangleShape else shape,
                color = c,
                contentColor = if (Fm.set(mask, 3)) androidx.compose.material3.contentColorFor(c) else Fm.color(contentColor),
                tonalElevation = if (Fm.set(mask, 4)) Dp(0f) else Dp(tonalElevation),
                shadowElevation = if (Fm.set(mask, 5)) Dp(0f) else Dp(shadowElevation),
                border = if (Fm.set(mask, 6)) null else border,
                content = body,
            )
        }
    }

    @JvmStatic fun <T> D(element: T): List<T> = listOf(element)

    @JvmStatic fun x(list: List<*>): Int = list.size - 1

    @JvmStatic fun b0(): Nothing = throw ArithmeticException("Count overflow has happened.")

    @JvmStatic fun v(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

    /**
     * Hilt's createHiltViewModelFactory can give null for some owners, and its callers handle that
     * null; this stub instead falls back to the owner's default factory and then to a
     * NewInstanceFactory, so it never returns null.
     */
    @JvmStatic fun o(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        Fm.get(composer) { androidx.hilt.navigation.compose.createHiltViewModelFactory(owner) }
            ?: (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()

    @JvmStatic fun <T> B(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
