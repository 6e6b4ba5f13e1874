package app.remote

import app.cast.Events
import kotlin.random.Random

/** The native sender library's installer under the name app.input.LambdaDispatcher kind 7 uses. */
typealias NativeLibraryInstaller = app.cast.NativeLibraryInstaller

/** An install in progress: the fraction done, or null while the size is unknown. */
data class InstallProgress(val progress: Float?) : Events

/** Tokens handed out for ids (app.input.LambdaDispatcher kind 8 makes one: 16 random bytes as hex). */
class TokenStore(val random: Random = Random.Default) {
    val tokens = LinkedHashMap<String, String>()
}
