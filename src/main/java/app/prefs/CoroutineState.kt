package app.prefs

/**
 * A load's state as a screen shows it: running, its result ([items]) or its error message. The
 * empty state (nothing asked yet) is all defaults.
 */
data class CoroutineState<out T>(
    val isLoading: Boolean = false,
    val items: T? = null,
    val error: String? = null,
)
