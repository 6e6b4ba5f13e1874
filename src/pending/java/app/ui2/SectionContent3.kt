/*
 * Composable slot that chooses its content by id from two untyped values. Id 0 draws a full-width,
 * surface-coloured divider labelled from a Section and a Context. Any other id shows a destination
 * screen from a NavController and a ScreenModel.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.common.ScreenModel
import app.common.Section
import app.ui.showDivider

class SectionContent3(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) {
    @Composable
    operator fun invoke(receiver: Any?, argument: Any?) {
        when (id) {
            0 -> {
                // The section is cast as nullable, but the non-null assertion below throws if it
                // is null.
                val section = first as Section?
                val context = second as Context
                showDivider(
                    sectionLabel(context, section!!),
                    Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface),
                )
            }
            else -> {
                DestinationScreen(first as NavController, second as ScreenModel)
            }
        }
    }
}
