/*
 * Draws the music recognition dialog and its pieces. Dialog collects the view model's state and
 * shows Result when the state is a SongResult, and Status for every other state. Status and Result
 * take start, stop, play and retry callbacks. Starting goes through one lambda that checks the
 * RECORD_AUDIO permission before calling listen. The static entry points take a Composer and
 * changed flags, wrap their Function0 arguments as typed lambdas, and hand a composable body to
 * run, which calls it with the caller's composer.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.prefs.SongResult
import app.viewmodels.AudioInputViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.db.entities.RecognitionHistory
import app.prefs.LoadStateMarker
import app.song.SongItem
import app.viewmodels.RecognitionError
import app.viewmodels.RecognitionIdle
import app.viewmodels.RecognitionListening
import app.viewmodels.RecognitionNoMatchState
import app.viewmodels.RecognitionNotInCatalog
import app.viewmodels.RecognitionSearching
import com.talvito.ellavan.R

/**
 * The music recognition screen's parts: the title, the top bar with its close action, the status of a
 * round (listening, searching, no match, not in the catalog, an error; with start and stop), the found
 * song with its play action, and a history row.
 *
 * The entry points have the shapes their lowered callers use (the composer and the changed flags passed
 * along, the top bar's flags first); each runs the composable below with the caller's composer.
 */
object RecognitionScreens {
    /** The screen title as a composable lambda (the top bar's title slot). */
    @JvmField
    val titleContent: ComposableLambda = composableLambdaInstance(-1_207_444_501, false) { composer: Composer, changed: Int ->
        run(composer) { Title() }
    }

    /** Top bar with the title and a close action ([onClose]). */
    @JvmStatic
    fun topBar(changed: Int, onClose: Function0<*>, composer: Composer) {
        // The Function0 is wrapped so TopBar receives a typed () -> Unit, and whatever it returns
        // is dropped. The changed argument is not used here.
        run(composer) { TopBar(onClose = { onClose.invoke() }) }
    }

    /** The status of a round ([state]) with its start ([onStart]) and stop ([onStop]) actions. */
    @JvmStatic
    fun recognitionStatus(state: LoadStateMarker, onStart: Function0<*>, onStop: Function0<*>, composer: Composer, changed: Int) {
        // As with topBar, the changed flags are ignored, and the three callbacks reach Status only
        // through these wrapping lambdas.
        run(composer) { Status(state, onStart = { onStart.invoke() }, onStop = { onStop.invoke() }) }
    }

    /** The song found in the catalog, with play ([onPlay]) and try again ([onRetry]). */
    @JvmStatic
    fun resultContent(song: SongItem, onPlay: Function0<*>, onRetry: Function0<*>, composer: Composer, changed: Int) {
        run(composer) { Result(song, onPlay = { onPlay.invoke() }, onRetry = { onRetry.invoke() }) }
    }

    /** One recognition-history row: open it ([onClick]) or remove it ([onDelete]). */
    @JvmStatic
    fun historyItem(item: RecognitionHistory, onClick: Function0<*>, onDelete: Function0<*>, composer: Composer, changed: Int) {
        run(composer) { HistoryItem(item, onClick = { onClick.invoke() }, onDelete = { onDelete.invoke() }) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Title() {
        Text(stringResource(R.string.recognize_music), style = MaterialTheme.typography.titleLarge)
    }

    @Composable
    fun TopBar(onClose: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title all the width left over after the close button, which keeps
            // its natural size at the end of the row.
            Box(Modifier.weight(1f)) { Title() }
            TextButton(onClick = onClose) { Text(stringResource(R.string.recognize_music_close)) }
        }
    }

    @Composable
    fun Status(state: LoadStateMarker, onStart: () -> Unit, onStop: () -> Unit) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only listening and searching count as busy. They show the spinner and replace the
            // start button with a stop button.
            val busy = state == RecognitionListening || state == RecognitionSearching
            if (busy) {
                CircularProgressIndicator(Modifier.size(48.dp))
                Spacer(Modifier.height(12.dp))
            }
            // The idle state, and any state not listed, give null, so only the button is drawn.
            // Not-in-catalog passes the recognized title and artist as the string's two arguments,
            // and an error shows its own message unchanged.
            val text = when (state) {
                RecognitionListening -> stringResource(R.string.recognize_music_listening)
                RecognitionSearching -> stringResource(R.string.recognize_music_searching)
                RecognitionNoMatchState -> stringResource(R.string.recognize_music_no_match)
                is RecognitionNotInCatalog -> stringResource(R.string.recognize_music_not_in_catalog, state.result.title, state.result.artist)
                is RecognitionError -> state.message
                else -> null
            }
            if (text != null) Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(16.dp))
            if (busy) {
                OutlinedButton(onClick = onStop) { Text(stringResource(R.string.recognize_music_stop)) }
            } else {
                Button(onClick = onStart) {
                    // The label reads Listen only in the idle state. After no match,
                    // not-in-catalog or an error it reads Try again, and both labels call onStart.
                    Text(stringResource(if (state == RecognitionIdle) R.string.recognize_music_listen else R.string.recognize_music_try_again))
                }
            }
        }
    }

    @Composable
    fun Result(song: SongItem, onPlay: () -> Unit, onRetry: () -> Unit) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(song.title, style = MaterialTheme.typography.headlineSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Artist names are joined with a comma and a space: two artists A and B give "A, B",
            // and an empty list gives an empty line.
            Text(song.artists.joinToString(", ") { it.name }, style = MaterialTheme.typography.bodyLarge)
            // The album line appears only when the song has an album; otherwise the spacer follows
            // the artists directly.
            song.album?.let { Text(it.name, style = MaterialTheme.typography.bodyMedium) }
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.Center) {
                Button(onClick = onPlay) { Text(stringResource(R.string.recognize_music_play)) }
                Spacer(Modifier.width(12.dp))
                OutlinedButton(onClick = onRetry) { Text(stringResource(R.string.recognize_music_try_again)) }
            }
        }
    }

    /**
     * The whole recognition dialog over [model]: the top bar, then the found song or the round's status.
     * It starts listening at once when the microphone is allowed, else asks for RECORD_AUDIO first (and
     * listens when granted).
     */
    @Composable
    fun Dialog(model: AudioInputViewModel, onClose: () -> Unit, onPlay: (SongItem) -> Unit) {
        val context = LocalContext.current
        // collectAsState recomposes the dialog whenever the view model's state flow emits a new
        // value.
        val state by model.state.collectAsState()
        // A denied request does nothing: the state stays as it was, so Status keeps showing its
        // start button for another attempt.
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) model.listen()
        }
        // The auto-start, the Listen and Try again buttons and Result's retry all go through this
        // lambda, so every start passes the same permission check.
        val start = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                model.listen()
            } else {
                permission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        // Keyed on Unit, so this runs once when the dialog enters composition. It reads
        // state.value directly and starts only when idle, so a model already mid-round or showing
        // a result is not restarted.
        LaunchedEffect(Unit) { if (model.state.value == RecognitionIdle) start() }
        Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp, modifier = Modifier.padding(24.dp)) {
            Column(Modifier.padding(24.dp)) {
                // stopListening runs before onClose, so a running round is told to stop before the
                // caller closes the dialog.
                TopBar(onClose = { model.stopListening(); onClose() })
                Spacer(Modifier.height(16.dp))
                // Binding the delegated state to a local value lets the SongResult smart cast
                // hold, which Kotlin does not allow on a delegated property.
                when (val current = state) {
                    is SongResult -> Result(current.song, onPlay = { onPlay(current.song) }, onRetry = start)
                    else -> Status(current, onStart = start, onStop = model::stopListening)
                }
            }
        }
    }

    @Composable
    fun HistoryItem(item: RecognitionHistory, onClick: () -> Unit, onDelete: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The text button takes the row's remaining width, so the whole title area is tappable
            // and the delete button stays at the end.
            TextButton(onClick = onClick, modifier = Modifier.weight(1f)) {
                Column(Modifier.fillMaxWidth()) {
                    // Title and artist are each cut to one line with an ellipsis, so long names do
                    // not make a row taller than the others.
                    Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(item.artist, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // This button calls onDelete for this one item only; the row has no other way to
            // remove it.
            TextButton(onClick = onDelete) { Text(stringResource(R.string.recognition_history_clear)) }
        }
    }
}
