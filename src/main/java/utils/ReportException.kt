package utils

/** The app's error report (app.logging.reportException) under the path the menus import it by. */
fun reportException(message: String?, error: Throwable) = app.logging.reportException(message, error)
