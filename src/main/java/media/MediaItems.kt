package media

import androidx.media3.common.MediaItem
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata

/** The media3 item of a catalog episode, as a single-episode queue plays it. */
fun com.obdenix.innertube.models.EpisodeItem.toMediaItem(): MediaItem = MediaMetadata(
    id = id,
    title = title,
    artists = listOfNotNull(author?.let { ArtistEntry(it.id, it.name) }),
    duration = duration ?: -1,
    thumbnailUrl = thumbnail,
    album = podcast?.let { MediaMetadata.Album(it.id, it.name) },
    setVideoId = setVideoId,
    isEpisode = true,
).toMediaItem()

/** The media3 item of a new episode of the podcasts view model. */
fun app.data.Episode.toMediaItem(): MediaItem = MediaMetadata(
    id = id,
    title = title,
    artists = authors.map { ArtistEntry(it.id, it.name) },
    duration = -1,
    thumbnailUrl = thumbnailUrl,
    isEpisode = true,
).toMediaItem()
