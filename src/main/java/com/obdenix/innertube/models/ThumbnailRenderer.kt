/*
 * Models the three picture forms a renderer can carry: a static thumbnail, an animated one with a
 * static backup, and a cropped square that reuses the static type. The outer class uses the plugin
 * serializer. The two nested types use custom serializers whose secondary constructors reject
 * missing required fields.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * All three forms are optional, so a renderer may carry none.
 */
@Serializable
class ThumbnailRenderer(val musicThumbnailRenderer: MusicThumbnailRenderer? = null, val musicAnimatedThumbnailRenderer: MusicAnimatedThumbnailRenderer? = null, val croppedSquareThumbnailRenderer: MusicThumbnailRenderer? = null) {

    /**
     * thumbnail is required, while crop and scale are optional strings kept as given.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicThumbnailRendererSerializer::class)
    class MusicThumbnailRenderer(
        val thumbnail: com.obdenix.innertube.models.Thumbnails,
        val thumbnailCrop: String? = null,
        val thumbnailScale: String? = null,
    ) {
        /** The constructor [MusicThumbnailRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, thumbnail: com.obdenix.innertube.models.Thumbnails?, thumbnailCrop: String?, thumbnailScale: String?) : this(requireNotNull(thumbnail) { "thumbnail" }, thumbnailCrop, thumbnailScale)
    }

    /**
     * Both values are required. backupRenderer is a full MusicThumbnailRenderer, so it too needs
     * its own thumbnail.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicAnimatedThumbnailRendererSerializer::class)
    class MusicAnimatedThumbnailRenderer(
        val animatedThumbnail: com.obdenix.innertube.models.Thumbnails,
        val backupRenderer: com.obdenix.innertube.models.ThumbnailRenderer.MusicThumbnailRenderer,
    ) {
        /** The constructor [MusicAnimatedThumbnailRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, animatedThumbnail: com.obdenix.innertube.models.Thumbnails?, backupRenderer: com.obdenix.innertube.models.ThumbnailRenderer.MusicThumbnailRenderer?) : this(requireNotNull(animatedThumbnail) { "animatedThumbnail" }, requireNotNull(backupRenderer) { "backupRenderer" })
    }
}
