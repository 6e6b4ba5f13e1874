package app.utils

/** The app's log lines under the names HomeViewModel2 calls: a warning ([app.log.logError]) and a report. */
fun logError(message: String?, error: Throwable) = app.log.logError(message, error)

/** Reports [error] ([app.logging.reportException]) with no message of its own. */
fun reportException(error: Throwable) = app.logging.reportException(null, error)
