// errors.ErrorReporter -> the compose runtime's precondition helper (throwIllegalArgumentException), as
// foundation's GridCells.Fixed/Adaptive call it from their require(...) checks.
package errors

object ErrorReporter {
    /** fail(message) = throw IllegalArgumentException(message) (a failed require). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
