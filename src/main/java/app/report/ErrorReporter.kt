package app.report

/** The app's error report (app.logging.reportException) under the path the home view models import it by. */
object ErrorReporter {
    fun report(tag: String?, error: Throwable) = app.logging.reportException(tag, error)
}
