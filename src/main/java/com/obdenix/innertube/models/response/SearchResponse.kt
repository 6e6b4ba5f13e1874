/*
 * Models the search answer. The first page stays raw JSON in contents, while a continuation page
 * decodes into a music shelf continuation of typed rows plus optional continuation tokens. The
 * nested classes decode through named custom serializers that call their secondary constructors.
 * MusicShelfContinuation also exposes, in its companion, the element serializers those serializers
 * use by index.
 */
package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

@Serializable
class SearchResponse(val contents: JsonObject? = null, val continuationContents: ContinuationContents? = null) {

    /**
     * musicShelfContinuation is required; without it the secondary constructor throws
     * IllegalArgumentException naming the field.
     */
    @Serializable(with = com.obdenix.innertube.models.response.SearchContinuationContentsSerializer::class)
    class ContinuationContents(
        val musicShelfContinuation: com.obdenix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation,
    ) {
        /** The constructor [SearchContinuationContentsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicShelfContinuation: com.obdenix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation?) : this(requireNotNull(musicShelfContinuation) { "musicShelfContinuation" })

        /**
         * contents is required and continuations optional. The secondary constructor receives both
         * as untyped lists and casts them without an element check, since generic types are erased
         * at run time.
         */
        @Serializable(with = com.obdenix.innertube.models.response.MusicShelfContinuationSerializer::class)
        class MusicShelfContinuation(
            val contents: List<com.obdenix.innertube.models.MusicShelfRenderer.Content>,
            val continuations: List<com.obdenix.innertube.models.Continuation>? = null,
        ) {
            /** The constructor [MusicShelfContinuationSerializer] calls: the mask of the elements read, then the values. */
            @Suppress("UNCHECKED_CAST")
            constructor(seen: Int, contents: List<*>?, continuations: List<*>?) : this(requireNotNull((contents as List<com.obdenix.innertube.models.MusicShelfRenderer.Content>?)) { "contents" }, (continuations as List<com.obdenix.innertube.models.Continuation>?))
            // Index 0 holds the serializer for contents and index 1 the one for continuations,
            // matching the constructor's parameter order. Each entry is given a lambda rather than
            // a built serializer.
            companion object {
                /** The lazily built serializers of the elements, by index, that [MusicShelfContinuationSerializer] reads. */
                @JvmField
                val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicShelfRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Continuation>>() })
            }

            // Wraps one row; a content object without musicResponsiveListItemRenderer throws
            // IllegalArgumentException from the secondary constructor.
            @Serializable(with = com.obdenix.innertube.models.response.MusicShelfContentSerializer::class)
            class Content(
                val musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer,
            ) {
                /** The constructor [MusicShelfContentSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer?) : this(requireNotNull(musicResponsiveListItemRenderer) { "musicResponsiveListItemRenderer" })
            }
        }
    }
}
