package app.artist

/** Classifies podcast channels for the content filter: [isIsraeli] for the channels of the Israeli-artists set. */
object ChannelClassifier {
    /** The channel ids of the Israeli artists; empty until a load sets it. */
    @Volatile
    @JvmStatic
    var israeliChannels: Set<String> = emptySet()

    @JvmStatic
    fun isIsraeli(channelId: String): Boolean = channelId in israeliChannels
}
