package app.playback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.core4.LocalPlayerConnection
import app.ui2.TabItem

/**
 * `MediaUtils`: the media and navigation helpers that 28 files call as `MediaUtils.x(...)` (Kotlin through
 * `import app.playback.ui.MediaUtils`, Java statically), so an object with static members. They are the top-level
 * functions of the first commit's `MediaUtils.kt` (facade `MediaUtilsKt`, still in src/pending: it waits on
 * `components.ContentBlock`, `screens.Screens`...) under the names the callers give them,
 * R8 having merged same-shaped functions into one: every `(NavController, String?, Boolean)` push is
 * `pushArtistRoute`, every `(String?, String?) -> String?` is `artistOrFallbackPath`, every `(Boolean, Boolean)`
 * test is `andNot`, and both `(NavController)` calls are `popUpToTopLevel`. The bodies do what `MediaUtils.kt`'s do.
 * Callers needing more members add them at the end.
 */
object MediaUtils {

    // ---- routes (the README's route list: artist/{artistId}?isPodcastChannel=..., album/{albumId},
    // online_podcast/{podcastId})

    /** `artist/<id>`, or `artist/<id>?isPodcastChannel=true` for a podcast channel; null for a null or blank id. */
    @JvmStatic
    fun artistRoute(channelUrl: String?, isChannel: Boolean): String? {
        val id = channelUrl?.takeIf { it.isNotBlank() } ?: return null
        return if (isChannel) "artist/$id?isPodcastChannel=true" else "artist/$id"
    }

    /** `online_podcast/<id>`; null for a null or blank id. */
    @JvmStatic
    fun onlinePodcastPath(channelUrl: String?): String? =
        channelUrl?.takeIf { it.isNotBlank() }?.let { "online_podcast/$it" }

    /** The second id as a podcast channel's artist route; when it is null or blank, the first as an online podcast. */
    @JvmStatic
    fun artistOrFallbackPath(channelId: String?, channelUrl: String?): String? =
        artistRoute(channelUrl, true) ?: onlinePodcastPath(channelId)

    /** [artistOrFallbackPath] under the name search results and sheets call it. */
    @JvmStatic
    fun routeFor(channelId: String?, channelUrl: String?): String? = artistOrFallbackPath(channelId, channelUrl)

    /** [artistOrFallbackPath] under the name the search result click calls it. */
    @JvmStatic
    fun podcastRoute(channelId: String?, channelUrl: String?): String? = artistOrFallbackPath(channelId, channelUrl)

    // ---- navigation

    /** Opens the artist route for [channelUrl] (nothing for a null or blank id). */
    @JvmStatic
    fun pushArtistRoute(navController: NavController, channelUrl: String?, isChannel: Boolean) {
        val path = artistRoute(channelUrl, isChannel) ?: return
        navController.navigate(path)
    }

    /** [pushArtistRoute] under the name the search result click calls it. */
    @JvmStatic
    fun openArtist(navController: NavController, channelUrl: String?, isChannel: Boolean) =
        pushArtistRoute(navController, channelUrl, isChannel)

    /** [pushArtistRoute] under the name the search navigation calls it (a browse id). */
    @JvmStatic
    fun openBrowse(navController: NavController, channelUrl: String?, isChannel: Boolean) =
        pushArtistRoute(navController, channelUrl, isChannel)

    /** [pushArtistRoute] under the name the lyrics' link annotations call it. */
    @JvmStatic
    fun openLink(navController: NavController, channelUrl: String?, isChannel: Boolean) =
        pushArtistRoute(navController, channelUrl, isChannel)

    /** Opens `online_podcast/<id>` (nothing for a null or blank id). */
    @JvmStatic
    fun pushOnlinePodcastRoute(navController: NavController, channelUrl: String?) {
        val path = onlinePodcastPath(channelUrl) ?: return
        navController.navigate(path)
    }

    /** Opens `album/<id>` (nothing for a null or blank id). */
    @JvmStatic
    fun pushAlbumRoute(navController: NavController, albumId: String?) {
        val path = albumId?.takeIf { it.isNotBlank() }?.let { "album/$it" } ?: return
        navController.navigate(path)
    }

    /**
     * Pops the back stack until a top-level screen (a bottom tab's route) is shown or nothing is left to pop; the
     * last entry is never popped. The list screens' back handlers call it.
     */
    @JvmStatic
    fun pushHomeRoute(navController: NavController) {
        while (navController.previousBackStackEntry != null) {
            val route = navController.currentBackStackEntry?.destination?.route
            if (route != null && TabItem.forRoute(route) != null) break
            navController.popBackStack()
        }
    }

    /** [pushHomeRoute] under the name the main window's back handler calls it. */
    @JvmStatic
    fun popToRoot(navController: NavController) = pushHomeRoute(navController)

    // ---- playback tests

    /** True when the first flag holds and the second does not. */
    @JvmStatic
    fun isFirstOnly(first: Boolean, second: Boolean): Boolean = first && !second

    /** [isFirstOnly] under the name the search result click calls it. */
    @JvmStatic
    fun shouldTogglePlayback(first: Boolean, second: Boolean): Boolean = isFirstOnly(first, second)

    /** [isFirstOnly] under the name the search navigation calls it (a null second flag counts as false). */
    @JvmStatic
    fun isActive(first: Boolean, second: Boolean?): Boolean = isFirstOnly(first, second == true)

    // ---- formatting

    /** A byte count in B, KB, MB, GB, TB or PB: divided by 1024 (truncating) while above 900, e.g. 1,500,000 gives "1 MB". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        val sign = if (size < 0L) "-" else ""
        var abs = Math.abs(size)
        var unit = "B"
        for (next in listOf("KB", "MB", "GB", "TB", "PB")) {
            if (abs <= 900L) break
            abs /= 1024L
            unit = next
        }
        return "$sign$abs $unit"
    }

    /**
     * A Google image URL asked at another size: a `=w<W>-h<H>` URL gets `=w<width>-h<height>-p-l90-rj`, a `=s<N>`
     * one `=s<width>` (a null width or height keeps the URL's own; the square takes the height when width is null);
     * any other URL is returned as it is.
     */
    @JvmStatic
    fun resizeThumbnailUrl(url: String, width: Int?, height: Int?): String {
        val sized = Regex("https://(?:(?:lh3|yt3)\\.googleusercontent|yt3\\.ggpht)\\.com/.*=w(\\d+)(?:-c)?-h(\\d+).*")
            .matchEntire(url)
        if (sized != null) return url.split("=w")[0] + "=w" + (width ?: sized.groupValues[1]) + "-h" + (height ?: sized.groupValues[2]) + "-p-l90-rj"
        if (url.contains(".googleusercontent.com/") || url.contains(".ggpht.com/")) {
            val sizeParam = Regex("=s(\\d+)")
            if (sizeParam.containsMatchIn(url) && (width ?: height) != null) return sizeParam.replace(url, "=s${width ?: height}")
        }
        return url
    }

    /** [resizeThumbnailUrl] under the name the track update calls it. */
    @JvmStatic
    fun resizeThumbnail(url: String, width: Int?, height: Int?): String = resizeThumbnailUrl(url, width, height)

    // ---- effects

    /**
     * `MediaUtils()` as the story viewer calls it (`PlayerEffectComposable` in MediaUtils.kt): while the caller
     * shows, PlayerActionHandler kind 0 holds the app's playback (paused, the cast device's too while casting), and
     * its PlayerDisposable resumes it on leaving.
     */
    @Composable
    operator fun invoke() {
        val playerConnection = LocalPlayerConnection.current
        val handler = remember(playerConnection) { PlayerActionHandler(playerConnection, 0) }
        DisposableEffect(playerConnection) { handler(null) as DisposableEffectResult }
    }
}
