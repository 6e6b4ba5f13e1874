package app.cast

import org.dalratia.sender_sdk.PlaybackState

/** What the connected receiver reported, as the playback tracker handles it. */
sealed class CastSessionEvent {
    /** The receiver's playback state changed, at [position] seconds. */
    data class StateChanged(val state: PlaybackState, val position: Double) : CastSessionEvent()

    /** The receiver could not play the loaded item. */
    data class Error(val message: String) : CastSessionEvent()
}
