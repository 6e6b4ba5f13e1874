package com.talvito.ellavan.search

import app.genre.EllavanTrackSerializer
import kotlinx.serialization.Serializable

/**
 * A song or video of the Ellavan catalog (search results, album and playlist tracks, radio, charts).
 * The chart fields (rank, prevRank, delta, new, reentry) are set only in curated playlists.
 */
@Serializable(with = EllavanTrackSerializer::class)
data class EllavanTrack(
    val videoId: String = "",
    val title: String = "",
    val artist: String = "",
    val artistId: String? = null,
    val thumbnail: String? = null,
    val album: EllavanTrackAlbum? = null,
    val explicit: Boolean = false,
    val durationSec: Int? = null,
    val trackNumber: Int? = null,
    /** In a curated playlist: the track belongs to one of the playlist's albums. */
    val fromAlbum: Boolean = false,
    val rank: Int? = null,
    val prevRank: Int? = null,
    /** Places gained since the previous chart (negative: lost). */
    val delta: Int? = null,
    val isNew: Boolean = false,
    val reentry: Boolean = false,
) {
    /** The constructor [EllavanTrackSerializer] calls: the mask of the elements read, then the values. */
    constructor(
        seen: Int, videoId: String?, title: String?, artist: String?, artistId: String?, thumbnail: String?,
        album: EllavanTrackAlbum?, explicit: Boolean, durationSec: Int?, trackNumber: Int?, fromAlbum: Boolean,
        rank: Int?, prevRank: Int?, delta: Int?, isNew: Boolean, reentry: Boolean,
    ) : this(
        videoId ?: "", title ?: "", artist ?: "", artistId, thumbnail, album, explicit, durationSec, trackNumber,
        fromAlbum, rank, prevRank, delta, isNew, reentry,
    )

    /** The names `MusicRepository` and the mapper read. */
    val id: String get() = videoId
    val position: Int? get() = trackNumber
    val durationSeconds: Int? get() = durationSec
    val rankChange: Int? get() = delta
    val highlighted: Boolean get() = fromAlbum
    /** The catalog marks no track exclusive: no element of the wire form carries it. */
    val exclusive: Boolean get() = false
}

/** The same track under the names the curated-playlist, radio and video-home serializers use. */
typealias EllavanCuratedPlaylistTrack = EllavanTrack
typealias EllavanRadioTrack = EllavanTrack
typealias EllavanVideoTrack = EllavanTrack
/** A video artist of the video home rows: an ordinary catalog artist. */
typealias EllavanVideoArtist = EllavanArtist
