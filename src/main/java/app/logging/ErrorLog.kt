package app.logging

/** The error log under the name the genre loads report to ([reportException]). */
object ErrorLog {
    fun report(message: String?, error: Throwable) = reportException(message, error)
}
