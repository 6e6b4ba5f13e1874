/*
 * Models one carousel or grid card and classifies it by where a tap leads. isSong tests the
 * endpoint's type, and the other flags test the browse endpoint's page type.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** A card of a carousel or grid: an album, playlist, artist, single or video. */
@Serializable
class MusicTwoRowItemRenderer(
    val title: Runs,
    val subtitle: Runs? = null,
    val subtitleBadges: List<Badges>? = null,
    val menu: Menu? = null,
    val thumbnailRenderer: ThumbnailRenderer,
    val navigationEndpoint: NavigationEndpoint,
    val thumbnailOverlay: MusicResponsiveListItemRenderer.Overlay? = null,
) {
    /**
     * True for watchEndpoint and also for watchPlaylistEndpoint, since both are WatchEndpoint and
     * endpoint returns the first one that is set.
     */
    val isSong: Boolean get() = navigationEndpoint.endpoint is WatchEndpoint
    /**
     * A missing browse endpoint or config makes the comparison null == string, which is false.
     */
    val isPlaylist: Boolean
        get() = navigationEndpoint.browseEndpoint?.browseEndpointContextSupportedConfigs
            ?.browseEndpointContextMusicConfig?.pageType == "MUSIC_PAGE_TYPE_PLAYLIST"
    /**
     * Audiobook pages count as albums too.
     */
    val isAlbum: Boolean
        get() = navigationEndpoint.browseEndpoint?.browseEndpointContextSupportedConfigs
            ?.browseEndpointContextMusicConfig?.pageType == "MUSIC_PAGE_TYPE_ALBUM" ||
            navigationEndpoint.browseEndpoint?.browseEndpointContextSupportedConfigs
                ?.browseEndpointContextMusicConfig?.pageType == "MUSIC_PAGE_TYPE_AUDIOBOOK"
    val isArtist: Boolean
        get() = navigationEndpoint.browseEndpoint?.browseEndpointContextSupportedConfigs
            ?.browseEndpointContextMusicConfig?.pageType == "MUSIC_PAGE_TYPE_ARTIST"
}
