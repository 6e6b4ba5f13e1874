package app.codec

import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.Artist
import com.talvito.ellavan.evvevel.LatestRelease

/** Maps what the app shows into the innertube item family. */
object QueueItemMapper {
    /** A release of the latest-releases feed as the album item it re-uploads. */
    @JvmStatic
    fun fromRelease(release: LatestRelease): AlbumItem = AlbumItem(
        browseId = release.browseId,
        playlistId = release.playlistId,
        title = release.title,
        artists = listOf(Artist(release.artistName, release.artistId)),
        year = release.year,
        thumbnail = release.thumbnail,
    )
}
