package app.cast

/** How an attempt to hand playback to a cast receiver ended. */
sealed class CastConnectionState

/** Connected and handed off; the session now runs on the receiver. */
object CastConnectionIdle : CastConnectionState()

/** The receiver named [deviceName] could not be reached or connected. */
data class CastConnectionFailed(val deviceName: String) : CastConnectionState()

/** No stream URL could be had for the playing song. */
object CastStreamFailed : CastConnectionState()
