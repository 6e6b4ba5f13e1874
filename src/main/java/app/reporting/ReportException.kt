package app.reporting

/** The radio loader's name for [app.logging.reportException]. */
fun reportException(message: String?, error: Throwable) = app.logging.reportException(message, error)
