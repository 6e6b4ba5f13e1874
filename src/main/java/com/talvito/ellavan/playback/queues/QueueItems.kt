package com.talvito.ellavan.playback.queues

import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.obdenix.innertube.models.SongItem

/** The innertube `musicVideoType` of a podcast episode. */
const val MUSIC_VIDEO_TYPE_PODCAST_EPISODE = "MUSIC_VIDEO_TYPE_PODCAST_EPISODE"

/** The player's metadata of an innertube song (a queue entry, a search or page row). */
fun SongItem.toQueueMetadata(): MediaMetadata = MediaMetadata(
    id = id,
    title = title,
    artists = artists.map { ArtistEntry(it.id, it.name) },
    duration = duration ?: -1,
    thumbnailUrl = thumbnail,
    album = album?.let { MediaMetadata.Album(it.id, it.name) },
    setVideoId = setVideoId,
    explicit = explicit,
    isVideo = isVideo && musicVideoType != MUSIC_VIDEO_TYPE_PODCAST_EPISODE,
    isEpisode = musicVideoType == MUSIC_VIDEO_TYPE_PODCAST_EPISODE,
)
