package app.evvevel

import com.talvito.ellavan.evvevel.LatestRelease

import app.prefs.q8_2

import app.paging.ArtistEntry
import app.paging.MediaMetadata

/*
 * Helpers mapping a [LatestRelease] to and from [MediaMetadata].
 */

/** True when this release has a single track and a non-empty sample video ID. */
fun isSingleWithSample(release: LatestRelease): Boolean =
    release.trackCount == 1 && !release.sampleVideoId.isNullOrEmpty()

/**
 * Builds a [MediaMetadata] for the release's sample video.
 *
 * Returns `null` when the release has no sample video ID.
 */
fun toMediaItem(release: LatestRelease): MediaMetadata? {
    // Empty and null IDs are both treated as no sample.
    val videoId = release.sampleVideoId
    if (videoId.isNullOrEmpty()) return null
    return MediaMetadata(
        videoId,
        release.title,
        q8_2.D(ArtistEntry(release.artistId, release.artistName)),
        0,
        release.thumbnail,
    )
}

/**
 * Whether [mediaMetadata] belongs to this [LatestRelease].
 *
 * Single-track releases with a sample match on video ID, all others on album ID.
 */
fun matchesMediaItem(
    release: LatestRelease,
    mediaMetadata: MediaMetadata?,
): Boolean {
    // With a null mediaMetadata both branches compare null against the release ID, so they can
    // match only if that ID is also null.
    return if (isSingleWithSample(release)) {
        // The release is its sample video: compare video IDs.
        mediaMetadata?.id == release.sampleVideoId
    } else {
        // Compare the album ID with the release's browse ID.
        mediaMetadata?.album?.id == release.browseId
    }
}
