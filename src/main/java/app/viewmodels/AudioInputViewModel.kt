package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.RecognitionHistory
import app.prefs.LoadStateMarker
import app.prefs.SongResult
import com.talvito.ellavan.recognition.shazam.ShazamRecognizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recognition.AudioCapture
import recognition.NotFound
import recognition.RecognitionFailure
import recognition.RecognitionNoMatch
import recognition.RecognitionResolver
import recognition.RecognitionResult
import recognition.RecognitionSuccess
import recognition.Recognizer
import recognition.Recognizer.Companion.saveHistory
import recognition.Resolved
import recognition.SearchFailed
import recognition.SignatureGenerator
import timber.log.Timber

/**
 * The music recognition screen's model: [startListening] records the microphone, crops the audio, makes
 * its signature, asks the recognition service, looks the answer up in the catalog and, when the catalog
 * has the song, stores it and a recognition-history entry; [state] tells the screen where it is.
 * The caller holds RECORD_AUDIO (the screen asks for it before starting).
 */
@HiltViewModel
class AudioInputViewModel @Inject constructor(private val database: AppDatabase) : ViewModel() {
    /** The running listen-and-recognize job; starting again cancels it first. */
    var recordingJob: Job? = null

    private val mutableState = MutableStateFlow<LoadStateMarker>(RecognitionIdle)

    /** Idle, listening, searching, the song ([SongResult]), not in the catalog, no match, or an error. */
    val state: StateFlow<LoadStateMarker> = mutableState.asStateFlow()

    /** The last answer of the recognition service, kept for the result and not-in-catalog views. */
    private val mutableResult = MutableStateFlow<RecognitionResult?>(null)
    val lastResult: StateFlow<RecognitionResult?> = mutableResult.asStateFlow()

    /** Past recognitions, newest first. */
    val history: Flow<List<RecognitionHistory>> get() = database.recognitionHistory()

    /** One listen-and-recognize round; the state ends at a result, no match, or an error. */
    suspend fun startListening() {
        mutableResult.value = null
        mutableState.value = RecognitionListening
        mutableState.value = try {
            val audio = AudioCapture().record(LISTEN_MS)
            val cropped = Recognizer.INSTANCE.convertAudio(audio, MAX_SAMPLE_BYTES).getOrThrow()
            mutableState.value = RecognitionSearching
            val fingerprint = withContext(Dispatchers.Default) { SignatureGenerator.generate(cropped) }
            when (val response = ShazamRecognizer.instance.recognize(fingerprint.signature, fingerprint.sampleDurationMs)) {
                is RecognitionSuccess -> found(response.result)
                RecognitionNoMatch -> RecognitionNoMatchState
                is RecognitionFailure -> RecognitionError(response.error.message ?: response.error.javaClass.simpleName)
            }
        } catch (e: CancellationException) {
            mutableState.value = RecognitionIdle
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Recognition failed")
            RecognitionError(e.message ?: e.javaClass.simpleName)
        }
    }

    private suspend fun found(result: RecognitionResult): LoadStateMarker {
        mutableResult.value = result
        return when (val resolved = RecognitionResolver.resolve(database, result.title, result.artist)) {
            is Resolved -> {
                database.saveHistory(resolved.song)
                SongResult(resolved.song)
            }
            NotFound, SearchFailed -> RecognitionNotInCatalog(result)
        }
    }

    /** Stops a running round and goes back to idle. */
    fun stopListening() {
        recordingJob?.cancel()
        recordingJob = null
        mutableState.value = RecognitionIdle
    }

    /** Starts a round in the model's scope (the screen's start button). */
    fun listen() {
        recordingJob?.cancel()
        recordingJob = viewModelScope.launch { startListening() }
    }

    /** Removes one history entry. */
    fun delete(entry: RecognitionHistory) {
        viewModelScope.launch(Dispatchers.IO) { database.delete(entry) }
    }

    companion object {
        private const val TAG = "AudioInputViewModel"

        /** How long the microphone is recorded. */
        const val LISTEN_MS = 10_000L

        /** At most 12 s of 16 kHz 16-bit audio goes into the signature. */
        const val MAX_SAMPLE_BYTES = 12 * SignatureGenerator.SAMPLE_RATE * 2
    }
}
