package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A dialog with a title, a text and one confirm button (missing, written from its calls in app.settings.SettingsNavHost). */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    horizontalAlignment: Alignment.Horizontal,
    text: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        title = title,
        text = { Column(horizontalAlignment = horizontalAlignment) { text() } },
    )
}
