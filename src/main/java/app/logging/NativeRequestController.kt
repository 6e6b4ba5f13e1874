package app.logging

/** The app's error report ([reportException]) under the name the podcast genre feed calls it by. */
object NativeRequestController {
    fun report(tag: String?, throwable: Throwable) = reportException(tag, throwable)
}
