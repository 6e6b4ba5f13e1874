/*
 * Release notes are shown through one MutableState<ReleaseNotes?> shared by the dialog content and
 * the dismiss action: a non-null value carries what the dialog renders, and both the OK button and
 * DismissDialogAction end it by writing null. A snackbar composable sits beside them as a single
 * shared lambda.
 */
package app.core4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.talvito.ellavan.R
import updates.ReleaseNotes

/** Clears the release notes MainScreenContent shows (kind 0), which closes their dialog. */
class DismissDialogAction(private val state: MutableState<ReleaseNotes?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // A plain assignment rather than a toggle, so calling it again once the notes are already
        // cleared leaves null in place.
        state.value = null
    }
}

/** The release-notes dialog's body: the version, its notes and an OK button that dismisses it. */
class ReleaseNotesDialogContent(
    private val notes: ReleaseNotes,
    private val navController: NavHostController,
    private val state: MutableState<ReleaseNotes?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The body is handed as a lambda to lowered.Fm.run together with the caller's composer.
     */
    override fun invoke(composer: Composer, changed: Int) = lowered.Fm.run(composer) { Body() }

    @Composable
    private fun Body() {
        // Large shape and a tonal elevation of 6 dp form the dialog's card; the column inside pads
        // all four sides by 24 dp.
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
            Column(Modifier.padding(24.dp)) {
                Text(stringResource(R.string.whats_new), style = MaterialTheme.typography.headlineSmall)
                Text(notes.version, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(top = 8.dp))
                // Padding comes before verticalScroll, so the 16 dp gap stays fixed above the
                // notes while only the text scrolls; rememberScrollState keeps the scroll position
                // across recompositions.
                Text(notes.notes, modifier = Modifier.padding(top = 16.dp).verticalScroll(rememberScrollState()))
                // Writes null straight to the same state DismissDialogAction clears, so both paths
                // end the dialog the same way.
                TextButton(onClick = { state.value = null }, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.ok))
                }
            }
        }
    }
}

/** Composable singletons of the main screen. */
object MainComposables {
    /** The snackbar host's snackbar: Material3's Snackbar for the shown data. */
    @JvmField
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data -> Snackbar(data) }
}
