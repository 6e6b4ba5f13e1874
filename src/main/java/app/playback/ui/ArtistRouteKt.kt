package app.playback.ui

import androidx.navigation.NavController

/**
 * The artist push as a plain top-level function, the shape `app.status.StatusActionHandler` calls it in
 * (`pushArtistRoute(navController, id, false)`); it is [MediaUtils.pushArtistRoute].
 */
fun pushArtistRoute(navController: NavController, channelUrl: String?, isChannel: Boolean) =
    MediaUtils.pushArtistRoute(navController, channelUrl, isChannel)
