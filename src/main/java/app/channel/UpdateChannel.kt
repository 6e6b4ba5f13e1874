package app.channel

/**
 * The updater's release channel (missing, written from its calls in app.settings.SettingsNavHost): the stored
 * index (PreferenceKeys.UPDATE_CHANNEL) picks it, an unknown index is the stable channel.
 */
enum class UpdateChannel {
    STABLE,
    NIGHTLY;

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): UpdateChannel = entries.getOrElse(index) { STABLE }
    }
}
