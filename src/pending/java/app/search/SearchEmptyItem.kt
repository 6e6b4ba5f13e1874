/*
 * Shows the empty search result as a lazy list item: a title, a no-results description and a retry
 * button that calls the view model's refresh, with the item's modifiers and padding applied. The
 * strings are resolved through the composer on each run. The whole body is skipped when the item
 * is unchanged and the flags allow it.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.layout.symmetricPadding
import app.lazylist.LazyItemModifiers
import app.lazylist.LazyItemModifiers.Companion.withPrimaryState
import app.screens.SearchViewModel
import app.screens.StringResources
import app.ui.UiComponentsKt
import com.talvito.ellavan.R

class SearchEmptyItem(
    val viewModel: SearchViewModel,
    val kind: Int,
) : Function3<LazyItemModifiers, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemModifiers,
        composer: Composer,
        flags: Int,
    ) {
        var intValue = flags
        // Uses the same flag handling as the other list items: bit 4 marks a changed item and bit
        // 2 an unchanged one.
        if (intValue and 6 == 0) {
            intValue = intValue or if (composer.changed(item)) 4 else 2
        }
        if (composer.shouldExecute(intValue and 0x13 != 18, intValue and 1)) {
            val title = StringResources.string(
                res = R.string.search_empty_title,
                composer = composer,
            )
            val description = StringResources.string(
                res = R.string.no_results_found,
                composer = composer,
            )
            val buttonText = StringResources.string(
                res = R.string.search_retry,
                composer = composer,
            )
            // The retry reference is remembered and rebuilt only when the view model changes
            val changed = composer.changedInstance(viewModel)
            var onRetry = composer.rememberedValue()
            // A bound reference to refresh is stored, so the button keeps the same callback across
            // recompositions until the view model instance changes.
            if (changed || onRetry === Composer.Empty) {
                onRetry = viewModel::refresh
                composer.updateRememberedValue(onRetry)
            }
            UiComponentsKt.emptyState(
                title = title,
                description = description,
                modifier = item.withPrimaryState(
                    Modifier.symmetricPadding(16, 12),
                ),
                iconRes = R.drawable.search,
                buttonText = buttonText,
                onButtonClick = onRetry as () -> Unit,
                composer = composer,
                flags = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
