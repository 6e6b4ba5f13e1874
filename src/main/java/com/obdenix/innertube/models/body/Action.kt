/*
 * Describes one playlist edit action for a request body. It is either an action name with optional
 * video, list, name, description and privacy values, or a custom-thumbnail setting whose image key
 * defaults to fixed name and type strings.
 */
package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Every field is nullable with a null default, so callers set only the fields the chosen action
 * needs.
 */
@Serializable
class Action(val setCustomThumbnailAction: SetCustomThumbnailAction? = null, val action: String? = null, val addedVideoId: String? = null, val setVideoId: String? = null, val removedVideoId: String? = null, val addedFullListId: String? = null, val playlistName: String? = null, val playlistDescription: String? = null, val privacyStatus: String? = null) {

    @Serializable
    class SetCustomThumbnailAction(val addedCustomThumbnail: AddedCustomThumbnail? = null) {

        /**
         * In the mask-taking constructor, a null imageKey becomes a default ImageKey. A null
         * playlistScottyEncryptedBlobId throws IllegalArgumentException, with that name as the
         * message.
         */
        @Serializable(with = com.obdenix.innertube.models.body.AddedCustomThumbnailSerializer::class)
        class AddedCustomThumbnail(
            val imageKey: com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey = com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey(),
            val playlistScottyEncryptedBlobId: String,
        ) {
            /** The constructor [AddedCustomThumbnailSerializer] calls: the mask of the elements read, then the values. */
            constructor(bitMask0: Int, imageKey: com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey?, playlistScottyEncryptedBlobId: String?) : this(imageKey ?: com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey(), requireNotNull(playlistScottyEncryptedBlobId) { "playlistScottyEncryptedBlobId" })

            /**
             * A data class, so equality compares name and type. The mask-taking constructor does
             * not fall back to these defaults: a null name or type throws
             * IllegalArgumentException.
             */
            @Serializable(with = com.obdenix.innertube.models.body.ImageKeySerializer::class)
            data class ImageKey(
                val name: String = "studio_square_thumbnail",
                val type: String = "PLAYLIST_IMAGE_TYPE_CUSTOM_THUMBNAIL",
            ) {
                /** The constructor [ImageKeySerializer] calls: the mask of the elements read, then the values. */
                constructor(bitMask0: Int, name: String?, type: String?) : this(requireNotNull(name) { "name" }, requireNotNull(type) { "type" })
            }
        }
    }
}
