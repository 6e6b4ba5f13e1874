// androidx.compose.ui.text.input's edit commands under the made-up package app.input (app.input.LambdaDispatcher
// kind 0 prints them), and the saveable registry's write scope (kind 20: what it can save).
package app.input

import androidx.compose.ui.text.AnnotatedString

typealias EditCommand = androidx.compose.ui.text.input.EditCommand
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
typealias SetComposingTextCommand = androidx.compose.ui.text.input.SetComposingTextCommand
typealias SetComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias DeleteSurroundingTextCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias DeleteSurroundingTextInCodePointsCommand = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias SetSelectionCommand = androidx.compose.ui.text.input.SetSelectionCommand
typealias FinishComposingTextCommand = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias DeleteAllCommand = androidx.compose.ui.text.input.DeleteAllCommand
fun interface WriteScope {
    fun canBeSaved(value: Any?): Boolean
}

/** The committed text (the real class keeps it internal; [CommitTextCommand.text] is its plain string). */
val CommitTextCommand.annotatedText: AnnotatedString get() = AnnotatedString(text)
val SetComposingTextCommand.annotatedText: AnnotatedString get() = AnnotatedString(text)
