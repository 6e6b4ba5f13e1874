package app.logging

/** Reports a failure that the caller recovers from (logged, as [reportException]). */
fun reportError(message: String?, error: Throwable) = reportException(message, error)
