/*
 * Renders a composable chosen by variant from a loosely typed content function and a string
 * resource id, casting content to what each branch needs: 0 a padded floating button, 1 an
 * animated title row, and any other value calls content as a lazy-item lambda.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SectionContent

class VisibilityContent(
    val content: Function<*>,
    val titleRes: Int,
    val variant: Int
) {

    /**
     * Defaults to variant 1, the title-row branch.
     */
    constructor(titleRes: Int, content: () -> Unit) : this(content, titleRes, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        when (variant) {
            0 -> {
                FloatingActionButton(
                    onClick = content as () -> Unit,
                    modifier = Modifier.padding(16.dp),
                    content = SectionContent(titleRes, 5)
                )
            }
            1 -> {
                DetailComponents.TitleWithArrow(
                    text = stringResource(titleRes),
                    modifier =
                        with(receiver as LazyItemScope) {
                            Modifier.animateItem()
                        },
                    onClick = content as () -> Unit
                )
            }
            else -> {
                (content as @Composable LazyItemScope.(Int) -> Unit)(receiver as LazyItemScope, titleRes)
            }
        }
    }
}
