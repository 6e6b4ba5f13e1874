package app.artist

// ---- result type ----

data class ErrorResult(
    val message: String,
) : StorageTarget() {
    /**
     * Prints only the message.
     */
    override fun toString(): String = "Error(message=$message)"
}
