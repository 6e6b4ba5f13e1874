package app.artist

// ---- result type ----

data class ErrorResult<out T>(
    val message: String,
) : StorageTarget<T>() {
    /**
     * Prints only the message, so two ErrorResults with the same message but different T look
     * identical in logs.
     */
    override fun toString(): String = "Error(message=$message)"
}
