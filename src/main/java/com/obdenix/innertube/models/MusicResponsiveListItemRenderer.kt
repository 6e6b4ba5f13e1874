/*
 * Models a list-item row. The outer class uses the generated serializer with defaults on every
 * property, so an absent key gives null, or an empty list for `flexColumns`. The nested wrappers
 * name their own serializers and `requireNotNull` their required values, so one missing inner
 * value fails the whole row. Text reaches callers through flexColumns, then FlexColumn, then its
 * flex column renderer's `text` Runs.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * `flexColumns` defaults to an empty list rather than null, so it can be iterated without a check.
 * `fixedColumns` reuses `FlexColumn` and is bound by the same required-text rule.
 */
@Serializable
class MusicResponsiveListItemRenderer(val badges: List<Badges>? = null, val fixedColumns: List<FlexColumn>? = null, val flexColumns: List<FlexColumn> = emptyList(), val thumbnail: ThumbnailRenderer? = null, val menu: Menu? = null, val playlistItemData: PlaylistItemData? = null, val overlay: Overlay? = null, val navigationEndpoint: NavigationEndpoint? = null) {

    /**
     * Along the overlay path, the thumbnail overlay renderer and its `content` are required, while
     * the play button and its endpoint are optional.
     */
    @Serializable(with = com.obdenix.innertube.models.OverlaySerializer::class)
    class Overlay(
        val musicItemThumbnailOverlayRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer,
    ) {
        /** The constructor [OverlaySerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicItemThumbnailOverlayRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer?) : this(requireNotNull(musicItemThumbnailOverlayRenderer) { "musicItemThumbnailOverlayRenderer" })

        /**
         * A missing `content` throws with message "content". A present but empty `content` object
         * still decodes.
         */
        @Serializable(with = com.obdenix.innertube.models.MusicItemThumbnailOverlayRendererSerializer::class)
        class MusicItemThumbnailOverlayRenderer(
            val content: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content,
        ) {

            // This play button uses the generated serializer, and a missing endpoint gives null.
            @Serializable
            class MusicPlayButtonRenderer(val playNavigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null)

            // An empty object decodes to `Content(null)`;
            // `MusicItemThumbnailOverlayContentSerializer` delegates to this serializer.
            @Serializable
            class Content(val musicPlayButtonRenderer: MusicPlayButtonRenderer? = null)
            /** The constructor [MusicItemThumbnailOverlayRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, content: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content?) : this(requireNotNull(content) { "content" })
        }
    }

    /**
     * `videoId` is required and `playlistSetVideoId` is optional. For example,
     * `{"playlistSetVideoId":"a"}` reaches the constructor with a null `videoId` and throws with
     * message "videoId".
     */
    @Serializable(with = com.obdenix.innertube.models.PlaylistItemDataSerializer::class)
    class PlaylistItemData(
        val playlistSetVideoId: String? = null,
        val videoId: String,
    ) {
        /** The constructor [PlaylistItemDataSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, playlistSetVideoId: String?, videoId: String?) : this(playlistSetVideoId, requireNotNull(videoId) { "videoId" })
    }

    /**
     * A column object without its renderer key throws with message
     * "musicResponsiveListItemFlexColumnRenderer".
     */
    @Serializable(with = com.obdenix.innertube.models.FlexColumnSerializer::class)
    class FlexColumn(
        val musicResponsiveListItemFlexColumnRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer,
    ) {
        /** The constructor [FlexColumnSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicResponsiveListItemFlexColumnRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer?) : this(requireNotNull(musicResponsiveListItemFlexColumnRenderer) { "musicResponsiveListItemFlexColumnRenderer" })

        /**
         * A column renderer without `text` throws with message "text". Since `FlexColumn` requires
         * this renderer, the failure propagates to the whole row.
         */
        @Serializable(with = com.obdenix.innertube.models.MusicResponsiveListItemFlexColumnRendererSerializer::class)
        class MusicResponsiveListItemFlexColumnRenderer(
            val text: com.obdenix.innertube.models.Runs,
        ) {
            /** The constructor [MusicResponsiveListItemFlexColumnRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, text: com.obdenix.innertube.models.Runs?) : this(requireNotNull(text) { "text" })
        }
    }
}
