package app.cast

import app.logging.reportException

/** Reports a failure the caller recovers from (the install's download or checksum failure): logged. */
object CrashReporter {
    @JvmStatic
    fun report(message: String?, error: Throwable) = reportException(message, error)
}
