/*
 * Draws one browse-category card inside a lazy list item. Variant 0 shows the artists card and any
 * other variant shows the podcasts card, each with a remembered BrowseCategoryClick that carries
 * that variant. The item's modifiers are applied to the card, and the composer skips the body when
 * its inputs are unchanged.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lazylist.LazyItemModifiers
import app.lazylist.LazyItemModifiers.Companion.withPrimaryState
import androidx.navigation.NavHostController
import com.talvito.ellavan.R

class BrowseCategoryItems(
    val navigator: NavHostController,
    val onClick: () -> Unit,
    val compact: Boolean,
    val variant: Int,
) : Function3<LazyItemModifiers, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemModifiers,
        composer: Composer,
        flags: Int,
    ) {
        var intValue = flags
        // When the caller has not already reported the item's state in bits 2 and 4, it is checked
        // here: 4 if the item changed, 2 if not.
        if (intValue and 6 == 0) {
            intValue = intValue or if (composer.changed(item)) 4 else 2
        }
        // The body may be skipped only when the masked flags equal 18. For example, flags 16 with
        // an unchanged item become 18, while flags 0 become 2 and always run.
        if (composer.shouldExecute(intValue and 0x13 != 18, intValue and 1)) {
            // The click handler is remembered and rebuilt only when the navigator or callback changes
            val changed = composer.changedInstance(navigator) or composer.changed(onClick)
            var click = composer.rememberedValue()
            when (variant) {
                0 -> {
                    if (changed || click === Composer.Empty) {
                        click = BrowseCategoryClick(navigator, onClick, 0)
                        composer.updateRememberedValue(click)
                    }
                    BrowseCategoryCard.show(
                        onClick = click as () -> Unit,
                        compact = compact,
                        iconRes = R.drawable.artist,
                        title = R.string.browse_artists,
                        modifier = item.withPrimaryState(Modifier),
                        composer = composer,
                        flags = 0,
                    )
                }
                else -> {
                    if (changed || click === Composer.Empty) {
                        click = BrowseCategoryClick(navigator, onClick, 1)
                        composer.updateRememberedValue(click)
                    }
                    BrowseCategoryCard.show(
                        onClick = click as () -> Unit,
                        compact = compact,
                        iconRes = R.drawable.podcast,
                        title = R.string.browse_podcasts,
                        modifier = item.withPrimaryState(Modifier),
                        composer = composer,
                        flags = 0,
                    )
                }
            }
        } else {
            // This path is taken when the inputs are unchanged, and it keeps the card that was
            // already drawn.
            composer.skipToGroupEnd()
        }
    }
}
