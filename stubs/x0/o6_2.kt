// x0.o6_2 -> androidx.compose.material3.ScaffoldKt (a = Scaffold with its $default mask)
@file:Suppress("OPT_IN_USAGE_ERROR")
package x0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A fabPosition other than 0, 2 or 3 becomes FabPosition.End, so 1 and any unknown number such as
 * 7 both give End instead of failing.
 */
@Suppress("UNCHECKED_CAST")
object o6_2 {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     * containerColor, contentColor, contentWindowInsets, content); bit n of [mask] set: parameter n takes its default.
     */
    @JvmStatic fun a(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                     floatingActionButton: Function2<*, *, *>?, fabPosition: Int, containerColor: Long, contentColor: Long,
                     contentWindowInsets: WindowInsets?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int) {
        fun set(bit: Int) = mask and (1 shl bit) != 0
        val none: @Composable () -> Unit = {}
        // The changed argument of a is never read: the body is always invoked with 0, with the
        // caller's composer handed through.
        val body: @Composable () -> Unit = {
            // A lowered caller's j1.h_2.d lambda (a ComposableLambda) is called through its own invoke: Kotlin's
            // cast to a one-argument composable type checks FunctionN arities and takes it for a Function2.
            val inner: @Composable (PaddingValues) -> Unit = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { p -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p, currentComposer, 0) }
            } else content as @Composable (PaddingValues) -> Unit
            val container = if (set(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = if (set(0) || modifier == null) Modifier else modifier,
                topBar = if (set(1) || topBar == null) none else topBar as @Composable () -> Unit,
                bottomBar = if (set(2) || bottomBar == null) none else bottomBar as @Composable () -> Unit,
                snackbarHost = if (set(3) || snackbarHost == null) none else snackbarHost as @Composable () -> Unit,
                floatingActionButton = if (set(4) || floatingActionButton == null) none else floatingActionButton as @Composable () -> Unit,
                floatingActionButtonPosition = if (set(5)) FabPosition.End else when (fabPosition) { 0 -> FabPosition.Start; 2 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End },
                containerColor = container,
                contentColor = if (set(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (set(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
                content = inner,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
