/*
 * Draws one section of a lazy list from a list of items and a NavController, with the id choosing
 * the layout. Id 0 gives a horizontal row, 1 a compact section, and anything else a full section.
 * Every branch applies animateItem from the enclosing item scope, so the section animates when its
 * place in the list changes.
 */
package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.widgets.HorizontalItemList

class ItemSections(
    private val items: List<*>,
    private val navController: NavController,
    private val id: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (id) {
            0 -> {
                // Only the horizontal system-bar insets pad the row, so its content clears side
                // bars but not top or bottom ones.
                val contentPadding = WindowInsets.systemBars
                    .only(WindowInsetsSides.Horizontal)
                    .asPaddingValues()
                val modifier = with(scope) { Modifier.animateItem() }
                // Remembered on items and navController, so the row content is recreated only when
                // either of them changes.
                val content = remember(items, navController) { ItemRowContent(0, items, navController) }
                HorizontalItemList(
                    modifier = modifier,
                    contentPadding = contentPadding,
                    content = content,
                )
            }
            1 -> {
                CompactItemsSection(items, navController, with(scope) { Modifier.animateItem() })
            }
            else -> {
                ItemsSection(items, navController, with(scope) { Modifier.animateItem() })
            }
        }
    }
}
