/*
 * Turns any of the app's entry objects, local rows or online items, into a MediaInfo through
 * MediaInfo.of, and draws that info as a list row (MediaListItem) or a grid tile (MediaGridItem),
 * both using ItemThumbnail. A long press on either calls the caller's onMenu, which openItemMenu
 * can serve: it shows ItemMenu content in a DialogState sheet. ItemMenu turns the info's route,
 * links and share link into ListItem entries, each closing the menu first and then acting through
 * navigateTo or shareLink. Navigation takes Any? and acts only on a NavController.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.PlaylistEntity
import app.db.entities.PodcastEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem
import coil3.compose.AsyncImage
import com.obdenix.innertube.models.YTItem
import com.talvito.ellavan.R

/**
 * What the list and grid items and their menus show of one library or online entry (a song, album, artist,
 * playlist or podcast, as a database row or an online item): title, subtitle, thumbnail, the route it opens,
 * the routes its menu links to and the link it shares.
 */
class MediaInfo(
    val kind: Kind,
    val id: String,
    val title: String,
    val subtitle: String?,
    val thumbnail: String?,
    /** The route a tap on the item opens; null for a song (a tap plays it, which the caller's click does). */
    val route: String?,
    /** The menu's links: a label and the route it opens (view the album, each artist...). */
    val links: List<Pair<Int, String>>,
    val shareLink: String?,
    val explicit: Boolean = false,
) {
    /**
     * Each kind names the drawable ItemThumbnail shows when the entry has no thumbnail URL; OTHER
     * reuses the song icon.
     */
    enum class Kind(val icon: Int) {
        SONG(R.drawable.music_note), ALBUM(R.drawable.album), ARTIST(R.drawable.artist),
        PLAYLIST(R.drawable.queue_music), PODCAST(R.drawable.podcast), OTHER(R.drawable.music_note)
    }

    companion object {
        /**
         * Artists without an id get no link and names are ignored: [(null, "A"), ("x", "B")] gives
         * one entry, view_artist to "artist/x".
         */
        private fun artistLinks(artists: List<Pair<String?, String>>): List<Pair<Int, String>> =
            artists.mapNotNull { (id, _) -> id?.let { R.string.view_artist to "artist/$it" } }

        /**
         * 245 gives "4:05" and 0 gives "0:00"; minutes are not split into hours, so 3700 gives
         * "61:40". A negative value gives null, which join then drops.
         */
        private fun duration(seconds: Int): String? =
            if (seconds < 0) null else "%d:%02d".format(seconds / 60, seconds % 60)

        /**
         * Null or blank parts are dropped and the rest joined by a bullet: ("A", null, "3:20")
         * gives "A • 3:20". If nothing is left, the empty string becomes null, so the row shows no
         * subtitle.
         */
        private fun join(vararg parts: String?): String? =
            parts.filter { !it.isNullOrBlank() }.joinToString(" • ").ifEmpty { null }

        /** The info of [item], one of the app's entry types; null for anything else. */
        @JvmStatic
        fun of(item: Any?): MediaInfo? = when (item) {
            is SongItem -> song(item.song, item.artists.map { it.id to it.name }, item.album?.id ?: item.song.albumId)
            is SongEntity -> song(item, emptyList(), item.albumId)
            is Album -> album(item.album, item.artists.map { it.id to it.name })
            is AlbumEntity -> album(item, emptyList())
            is GlanceElement -> artist(item.artist)
            is ArtistEntity -> artist(item)
            is AlbumDetails -> playlist(item.playlist, item.songCount)
            is PlaylistEntity -> playlist(item, item.remoteSongCount)
            is PodcastEntity -> MediaInfo(
                Kind.PODCAST, item.id, item.title, item.author, item.thumbnailUrl, "podcast/${item.id}",
                emptyList(), "https://music.youtube.com/playlist?list=${item.id}",
            )
            is YTItem -> online(item)
            is app.data.Episode -> MediaInfo(
                Kind.PODCAST, item.id, item.title, join(item.authors.joinToString(", ") { it.name }), item.thumbnailUrl,
                null, emptyList(), "https://music.youtube.com/watch?v=${item.id}",
            )
            is app.podcast.PodcastInfo -> MediaInfo(
                Kind.PODCAST, item.id, item.title, item.author, item.thumbnailUrl, null, emptyList(), null,
            )
            is app.paging.MediaMetadata -> MediaInfo(
                Kind.SONG, item.id, item.title, join(item.artistNames, duration(item.duration)), item.thumbnailUrl, null,
                listOfNotNull(item.album?.let { R.string.view_album to "album/${it.id}" }) +
                    artistLinks(item.artists.map { it.id to it.name }),
                if (item.isLocal) null else "https://music.youtube.com/watch?v=${item.id}", item.explicit,
            )
            else -> null
        }

        /**
         * With no artists (a bare SongEntity) the subtitle falls back to the album name: album
         * "X", 200 seconds gives "X • 3:20". The route stays null because a tap on a song plays
         * it, and a local song has no share link.
         */
        private fun song(song: SongEntity, artists: List<Pair<String?, String>>, albumId: String?) = MediaInfo(
            Kind.SONG, song.id, song.title,
            join(artists.joinToString(", ") { it.second }.ifEmpty { song.albumName }, duration(song.duration)),
            song.thumbnailUrl, null,
            listOfNotNull(albumId?.let { R.string.view_album to "album/$it" }) + artistLinks(artists),
            if (song.isLocal) null else "https://music.youtube.com/watch?v=${song.id}", song.explicit,
        )

        /**
         * The subtitle is artists then year, e.g. "A, B • 2020"; the album is shared only when it
         * has a playlistId.
         */
        private fun album(album: AlbumEntity, artists: List<Pair<String?, String>>) = MediaInfo(
            Kind.ALBUM, album.id, album.title,
            join(artists.joinToString(", ") { it.second }, album.year?.toString()),
            album.thumbnailUrl, "album/${album.id}", artistLinks(artists),
            album.playlistId?.let { "https://music.youtube.com/playlist?list=$it" }, album.explicit,
        )

        /**
         * An artist has no subtitle; its share link uses channelId when set, else the id, and
         * local artists get none.
         */
        private fun artist(artist: ArtistEntity) = MediaInfo(
            Kind.ARTIST, artist.id, artist.name, null, artist.thumbnailUrl, "artist/${artist.id}", emptyList(),
            if (artist.isLocalArtist) null else "https://music.youtube.com/channel/${artist.channelId ?: artist.id}",
        )

        /**
         * The count is shown bare, 12 giving "12", and a null count leaves no subtitle. Both
         * AlbumDetails and PlaylistEntity open a local_playlist route; sharing needs a browseId.
         */
        private fun playlist(playlist: PlaylistEntity, songCount: Int?) = MediaInfo(
            Kind.PLAYLIST, playlist.id, playlist.name, songCount?.let { "$it" }, playlist.thumbnailUrl,
            "local_playlist/${playlist.id}", emptyList(),
            playlist.browseId?.let { "https://music.youtube.com/playlist?list=$it" },
        )

        /**
         * Online albums route by browseId rather than id, online playlists open an online_playlist
         * route, and any other item type becomes OTHER with no route, so tapping it opens nothing.
         * A song with no duration shows only its artists.
         */
        private fun online(item: YTItem): MediaInfo = when (item) {
            is com.obdenix.innertube.models.SongItem -> MediaInfo(
                Kind.SONG, item.id, item.title,
                join(item.artists.joinToString(", ") { it.name }, item.duration?.let { duration(it) }),
                item.thumbnail, null,
                listOfNotNull(item.album?.let { R.string.view_album to "album/${it.id}" }) +
                    artistLinks(item.artists.map { it.id to it.name }),
                item.shareLink, item.explicit,
            )
            is com.obdenix.innertube.models.AlbumItem -> MediaInfo(
                Kind.ALBUM, item.id, item.title,
                join(item.artists.orEmpty().joinToString(", ") { it.name }, item.year?.toString()),
                item.thumbnail, "album/${item.browseId}", artistLinks(item.artists.orEmpty().map { it.id to it.name }),
                item.shareLink, item.explicit,
            )
            is com.obdenix.innertube.models.ArtistItem -> MediaInfo(
                Kind.ARTIST, item.id, item.title, null, item.thumbnail, "artist/${item.id}", emptyList(), item.shareLink,
            )
            is com.obdenix.innertube.models.PlaylistItem -> MediaInfo(
                Kind.PLAYLIST, item.id, item.title, join(item.author?.name, item.songCountText), item.thumbnail,
                "online_playlist/${item.id}", emptyList(), item.shareLink,
            )
            else -> MediaInfo(Kind.OTHER, item.id, item.title, null, item.thumbnail, null, emptyList(), item.shareLink, item.explicit)
        }
    }
}

/** The navigation the items and menus reach: a NavController as most callers pass, else nothing to open. */
internal fun navigateTo(navigator: Any?, route: String?) {
    // A null route ends here, so songs and routeless entries navigate nowhere; a navigator that is
    // not a NavController is ignored as well.
    if (route == null) return
    (navigator as? NavController)?.navigate(route)
}

/** Opens the system share sheet with [link]. */
internal fun shareLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // The chooser has no title; FLAG_ACTIVITY_NEW_TASK lets the share start from a context that is
    // not an Activity.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Shows the menu of [item] in the menu sheet ([menuState], the app's LocalMenuState). */
fun openItemMenu(menuState: Any?, navigator: Any?, item: Any?) {
    // Nothing is shown when the state is not a DialogState or the item has no MediaInfo.
    val state = menuState as? DialogState ?: return
    val info = MediaInfo.of(item) ?: return
    // The closing lambda handed to the menu hides the sheet, so each menu action can dismiss it.
    state.show { app.actions.ItemMenuFor(item, info, navigator) { state.setVisible(false) } }
}

/** The thumbnail of an item: its image, or the kind's icon while there is none. */
@Composable
internal fun ItemThumbnail(info: MediaInfo, modifier: Modifier, shape: Shape) {
    // Clipping comes before the background, so the fill takes the given shape, a circle for
    // artists.
    Box(
        modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceContainerHigh),
        contentAlignment = Alignment.Center,
    ) {
        if (info.thumbnail != null) {
            // Crop with fillMaxSize makes the image cover the whole clipped box whatever its
            // aspect ratio.
            AsyncImage(model = info.thumbnail, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        } else {
            // Without a thumbnail URL the kind's icon is drawn centred on the background instead.
            Icon(painterResource(info.kind.icon), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * One item of a list: thumbnail, title and subtitle, the trailing slot (or, with a menu, the more button);
 * a tap runs [onClick], a long press opens the menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MediaListItem(
    info: MediaInfo,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    onClick: (() -> Unit)? = null,
    onMenu: (() -> Unit)? = null,
    index: Int? = null,
    badges: Any? = null,
    trailing: Any? = null,
    enabled: Boolean = true,
    badgeIcons: List<Int> = emptyList(),
) {
    // The row becomes clickable only when it has something to handle, so the menu header, drawn
    // with no handlers, takes no taps. With only onMenu set, a tap does nothing and a long press
    // opens the menu.
    val clickable = if (onClick != null || onMenu != null)
        Modifier.combinedClickable(enabled = enabled, onClick = { onClick?.invoke() }, onLongClick = onMenu) else Modifier
    // Padding comes last, so the click area and the active background cover the padded edges too;
    // a disabled row is drawn at half opacity.
    Row(
        modifier
            .fillMaxWidth()
            .then(clickable)
            .background(if (isActive) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface.copy(alpha = 0f))
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (index != null) {
            // The fixed 28 dp width keeps thumbnails aligned whether the index has one digit or
            // two.
            Text("$index", style = MaterialTheme.typography.labelLarge, modifier = Modifier.width(28.dp))
        }
        // The 48 dp thumbnail is round for artists and has rounded corners for every other kind.
        ItemThumbnail(info, Modifier.size(48.dp), if (info.kind == MediaInfo.Kind.ARTIST) CircleShape else RoundedCornerShape(6.dp))
        Spacer(Modifier.width(12.dp))
        // The weighted column takes the width left after the thumbnail and trailing slot, so long
        // text is ellipsized instead of pushing them out.
        Column(Modifier.weight(1f)) {
            // Active or playing rows are bold; only the playing row turns the primary colour.
            Text(
                info.title, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isActive || isPlaying) FontWeight.Bold else null,
                color = if (isPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Badges and the trailing slot are held as Any and drawn by ScopedSlot with this
                // row's scope.
                if (badges != null) ScopedSlot(this, badges)
                for (icon in badgeIcons) {
                    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp).padding(end = 2.dp))
                }
                // With no subtitle the badge row holds only the badges.
                if (info.subtitle != null) {
                    Text(info.subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // A trailing slot replaces the more button: with both given no button is shown, though the
        // long press still calls onMenu.
        if (trailing != null) {
            Row(verticalAlignment = Alignment.CenterVertically) { ScopedSlot(this, trailing) }
        } else if (onMenu != null) {
            KitMoreButton(onMenu, Modifier)
        }
    }
}

/** One item of a grid: a square thumbnail (round for an artist) over the title and subtitle. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MediaGridItem(
    info: MediaInfo,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    onClick: (() -> Unit)? = null,
    onMenu: (() -> Unit)? = null,
) {
    // The tile is a fixed 160 dp wide and always clickable, even when no handler is given.
    Column(
        modifier
            .width(160.dp)
            .combinedClickable(onClick = { onClick?.invoke() }, onLongClick = onMenu)
            .padding(8.dp),
        horizontalAlignment = if (info.kind == MediaInfo.Kind.ARTIST) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        // aspectRatio(1f) makes the thumbnail square at the full tile width.
        ItemThumbnail(
            info, Modifier.fillMaxWidth().aspectRatio(1f),
            if (info.kind == MediaInfo.Kind.ARTIST) CircleShape else RoundedCornerShape(8.dp),
        )
        Spacer(Modifier.height(6.dp))
        // The title may take two lines here, where the list row allows one.
        Text(
            info.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (isActive) FontWeight.Bold else null,
        )
        if (info.subtitle != null) {
            Text(info.subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The menu of one item in the menu sheet: its header (thumbnail, title, subtitle), then the entries: open it,
 * its links (view album, view each artist), the caller's [extra] entries (which act as the caller makes them) and
 * share. Each of its own entries closes the menu ([onDismiss]) and acts.
 */
@Composable
fun ItemMenu(info: MediaInfo, navigator: Any?, extra: List<ListItem> = emptyList(), onDismiss: () -> Unit) {
    // The context is read during composition so the share click can use it later.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        // The header row has no handlers, so it is not clickable and shows no more button.
        MediaListItem(info)
        HorizontalDivider()
        val entries = ArrayList<ListItem>()
        // Songs and OTHER get 0, which means no open entry.
        val open = when (info.kind) {
            MediaInfo.Kind.ALBUM -> R.string.view_album
            MediaInfo.Kind.ARTIST -> R.string.view_artist
            MediaInfo.Kind.PODCAST -> R.string.view_podcast
            MediaInfo.Kind.PLAYLIST -> R.string.playlists
            else -> 0
        }
        // Both a route and a label are needed: a PodcastInfo has a label but no route, so it gets
        // no open entry.
        if (info.route != null && open != 0) entries += entry(R.drawable.library_music, open) { onDismiss(); navigateTo(navigator, info.route) }
        for ((label, route) in info.links) {
            // The icon follows the route: an "album/" link gets the album icon, every other link
            // the artist icon.
            entries += entry(if (route.startsWith("album/")) R.drawable.album else R.drawable.artist, label) {
                onDismiss(); navigateTo(navigator, route)
            }
        }
        // Extra entries keep their own clicks and do not close the menu unless the caller makes
        // them do so.
        entries += extra
        // Share is always the last entry when present.
        if (info.shareLink != null) entries += entry(R.drawable.share, R.string.share) { onDismiss(); shareLink(context, info.shareLink) }
        KitMenuList(entries, Modifier)
    }
}

/**
 * Builds a menu entry from a drawable and a string resource id; the text is resolved when the
 * entry is drawn.
 */
private fun entry(icon: Int, label: Int, onClick: () -> Unit) = ListItem(
    icon = { Icon(painterResource(icon), contentDescription = null) },
    title = { Text(stringResource(label)) },
    onClick = onClick,
)
