package app.viewmodels

import app.prefs.LoadStateMarker
import recognition.RecognitionResult

// The states of the recognition screen besides app.prefs.SongResult (the song found in the catalog).

/** Nothing running yet: the screen offers to listen. */
data object RecognitionIdle : LoadStateMarker

/** Recording the microphone. */
data object RecognitionListening : LoadStateMarker

/** Sending the signature and looking the answer up in the catalog. */
data object RecognitionSearching : LoadStateMarker

/** The service knows no song for what was heard. */
data object RecognitionNoMatchState : LoadStateMarker

/** The service named a song ([result]) that the catalog has not got (or cannot play). */
data class RecognitionNotInCatalog(val result: RecognitionResult) : LoadStateMarker

/** Listening or recognizing failed; [message] says why. */
data class RecognitionError(val message: String) : LoadStateMarker
