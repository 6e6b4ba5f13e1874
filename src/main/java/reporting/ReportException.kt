package reporting

/** Reports [error] (with an optional [message]) under the path `reporting.*` callers import it by. */
fun reportException(message: String?, error: Throwable) = app.logging.reportException(message, error)
