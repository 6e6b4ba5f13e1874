/*
 * Describes the JSON of a browse reply as a tree of classes that kotlinx.serialization decodes.
 * The root class uses the plugin's generated serializer, and most nested classes name a custom
 * serializer that calls a secondary constructor taking a bit mask plus nullable values. Those
 * constructors never read the mask: they pass optional values through and check required ones with
 * requireNotNull, so a missing required key ends in an IllegalArgumentException whose message is
 * the field name. Custom-serialized classes with a list element also carry a companion table of
 * lazily built element serializers, indexed in the same order as the constructor's value
 * parameters.
 */
package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Every property defaults to null, so the generated serializer accepts a reply with any subset of
 * these seven keys, even none, and callers must null-check each one before use.
 */
@Serializable
class BrowseResponse(val contents: Contents? = null, val continuationContents: ContinuationContents? = null, val onResponseReceivedActions: List<ResponseAction>? = null, val header: Header? = null, val microformat: Microformat? = null, val responseContext: com.obdenix.innertube.models.ResponseContext? = null, val background: com.obdenix.innertube.models.ThumbnailRenderer? = null) {

    /**
     * Both layers are optional. A reply with no microformat, or with a microformatDataRenderer
     * lacking urlCanonical, still decodes and leaves nulls for the caller.
     */
    @Serializable(with = com.obdenix.innertube.models.response.BrowseResponseMicroformatSerializer::class)
    class Microformat(
        val microformatDataRenderer: com.obdenix.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer? = null,
    ) {
        /** The constructor [BrowseResponseMicroformatSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, microformatDataRenderer: com.obdenix.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer?) : this(microformatDataRenderer)

        @Serializable(with = com.obdenix.innertube.models.response.BrowseResponseMicroformatDataRendererSerializer::class)
        class MicroformatDataRenderer(
            val urlCanonical: String? = null,
        ) {
            /** The constructor [BrowseResponseMicroformatDataRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, urlCanonical: String?) : this(urlCanonical)
        }
    }

    /**
     * The three layouts are independent optional slots, and nothing here checks that exactly one
     * is set. An object with none of them yields three nulls, and one with several keeps them all.
     */
    @Serializable(with = com.obdenix.innertube.models.response.BrowseContentsSerializer::class)
    class Contents(
        val singleColumnBrowseResultsRenderer: com.obdenix.innertube.models.Tabs? = null,
        val sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer? = null,
        val twoColumnBrowseResultsRenderer: com.obdenix.innertube.models.response.BrowseResponse.TwoColumnBrowseResultsRenderer? = null,
    ) {
        /** The constructor [BrowseContentsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, singleColumnBrowseResultsRenderer: com.obdenix.innertube.models.Tabs?, sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer?, twoColumnBrowseResultsRenderer: com.obdenix.innertube.models.response.BrowseResponse.TwoColumnBrowseResultsRenderer?) : this(singleColumnBrowseResultsRenderer, sectionListRenderer, twoColumnBrowseResultsRenderer)
    }

    /**
     * Held by TwoColumnBrowseResultsRenderer.secondaryContents; its single optional section list
     * passes straight through the secondary constructor.
     */
    @Serializable(with = com.obdenix.innertube.models.response.SecondaryContentsSerializer::class)
    class SecondaryContents(
        val sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer? = null,
    ) {
        /** The constructor [SecondaryContentsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer?) : this(sectionListRenderer)
    }

    /**
     * Four optional continuation shapes, forwarded by position in the primary constructor's order;
     * because their types all differ, a mismatched order would not compile.
     */
    @Serializable(with = com.obdenix.innertube.models.response.BrowseContinuationContentsSerializer::class)
    class ContinuationContents(
        val sectionListContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.SectionListContinuation? = null,
        val musicPlaylistShelfContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation? = null,
        val gridContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation? = null,
        val musicShelfContinuation: com.obdenix.innertube.models.MusicShelfRenderer? = null,
    ) {

        /**
         * A missing contents key decodes to an empty list rather than null, so callers can iterate
         * without a check, while continuations stays null when absent.
         * MusicPlaylistShelfContinuationSerializer delegates to this class's generated serializer.
         */
        @Serializable
        class MusicPlaylistShelfContinuation(val contents: List<com.obdenix.innertube.models.MusicShelfRenderer.Content> = emptyList(), val continuations: List<com.obdenix.innertube.models.Continuation>? = null)

        /**
         * Same shape as MusicPlaylistShelfContinuation, holding section-list contents: absent
         * contents becomes emptyList() and absent continuations stays null.
         * SectionListContinuationSerializer delegates to this class's generated serializer.
         */
        @Serializable
        class SectionListContinuation(val contents: List<com.obdenix.innertube.models.SectionListRenderer.Content> = emptyList(), val continuations: List<com.obdenix.innertube.models.Continuation>? = null)
        /** The constructor [BrowseContinuationContentsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, sectionListContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.SectionListContinuation?, musicPlaylistShelfContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation?, gridContinuation: com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation?, musicShelfContinuation: com.obdenix.innertube.models.MusicShelfRenderer?) : this(sectionListContinuation, musicPlaylistShelfContinuation, gridContinuation, musicShelfContinuation)

        /**
         * Unlike the other continuations, items has no default: the secondary constructor rejects
         * a missing items key with IllegalArgumentException("items"), while continuations may be
         * absent. The List<*> arguments are cast without checking element types, so a wrongly
         * typed element only surfaces later, where it is read as MusicTwoRowItemRenderer.
         */
        @Serializable(with = com.obdenix.innertube.models.response.GridContinuationSerializer::class)
        class GridContinuation(
            val items: List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>,
            val continuations: List<com.obdenix.innertube.models.Continuation>? = null,
        ) {
            /** The constructor [GridContinuationSerializer] calls: the mask of the elements read, then the values. */
            @Suppress("UNCHECKED_CAST")
            constructor(seen: Int, items: List<*>?, continuations: List<*>?) : this(requireNotNull((items as List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>?)) { "items" }, (continuations as List<com.obdenix.innertube.models.Continuation>?))
            /**
             * Index 0 builds the serializer for items and index 1 the one for continuations,
             * matching the constructor's value order. Each entry calls serializer<T>() only when
             * its lazy value is first read.
             */
            companion object {
                /** The lazily built serializers of the elements, by index, that [GridContinuationSerializer] reads. */
                @JvmField
                val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Continuation>>() })
            }
        }
    }

    /**
     * Tab entries are typed nullable, so a JSON null inside tabs stays in place as a null element
     * instead of failing, and code walking the tabs has to skip such entries.
     */
    @Serializable(with = com.obdenix.innertube.models.response.TwoColumnBrowseResultsRendererSerializer::class)
    class TwoColumnBrowseResultsRenderer(
        val tabs: List<com.obdenix.innertube.models.Tabs.Tab?>? = null,
        val secondaryContents: com.obdenix.innertube.models.response.BrowseResponse.SecondaryContents? = null,
    ) {
        /** The constructor [TwoColumnBrowseResultsRendererSerializer] calls: the mask of the elements read, then the values. */
        @Suppress("UNCHECKED_CAST")
        constructor(seen: Int, tabs: List<*>?, secondaryContents: com.obdenix.innertube.models.response.BrowseResponse.SecondaryContents?) : this((tabs as List<com.obdenix.innertube.models.Tabs.Tab?>?), secondaryContents)
        /**
         * Index 0 serves tabs, a list of nullable tabs, and index 1 secondaryContents. Entries are
         * built on first access, not when the companion loads.
         */
        companion object {
            /** The lazily built serializers of the elements, by index, that [TwoColumnBrowseResultsRendererSerializer] reads. */
            @JvmField
            val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Tabs.Tab?>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.response.BrowseResponse.SecondaryContents>() })
        }
    }

    /**
     * Open so that AccountMenuResponse's MultiPageMenuRenderer.Header can extend it; that subclass
     * is what HeaderSerializer decodes, and EditPlaylistResponse casts this type back to it. Three
     * of the five slots share the MusicVisualHeaderRenderer type, so the immersive, visual and
     * plain header keys all decode the same way.
     */
    @Serializable
    open class Header(val musicImmersiveHeaderRenderer: MusicVisualHeaderRenderer? = null, val musicDetailHeaderRenderer: com.obdenix.innertube.models.MusicDetailHeaderRenderer? = null, val musicEditablePlaylistDetailHeaderRenderer: com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer? = null, val musicVisualHeaderRenderer: MusicVisualHeaderRenderer? = null, val musicHeaderRenderer: MusicVisualHeaderRenderer? = null) {

        /**
         * title and foregroundThumbnail are required: if either key is missing, requireNotNull
         * throws IllegalArgumentException with the message "title" or "foregroundThumbnail", and
         * the exception propagates out of the decode. thumbnail may be absent.
         */
        @Serializable(with = com.obdenix.innertube.models.response.BrowseResponseHeaderMusicVisualHeaderRendererSerializer::class)
        class MusicVisualHeaderRenderer(
            val title: com.obdenix.innertube.models.Runs,
            val foregroundThumbnail: com.obdenix.innertube.models.ThumbnailRenderer,
            val thumbnail: com.obdenix.innertube.models.ThumbnailRenderer? = null,
        ) {
            /** The constructor [BrowseResponseHeaderMusicVisualHeaderRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, title: com.obdenix.innertube.models.Runs?, foregroundThumbnail: com.obdenix.innertube.models.ThumbnailRenderer?, thumbnail: com.obdenix.innertube.models.ThumbnailRenderer?) : this(requireNotNull(title) { "title" }, requireNotNull(foregroundThumbnail) { "foregroundThumbnail" }, thumbnail)
        }

        @Serializable(with = com.obdenix.innertube.models.response.BrowseResponseHeaderMusicThumbnailRendererSerializer::class)
        class MusicThumbnailRenderer(
            val musicThumbnailRenderer: com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer,
            val thumbnails: List<com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer.Thumbnail>? = null,
        ) {

            /**
             * Only url is required by the generated serializer; width and height default to null
             * when absent.
             */
            @Serializable
            class Thumbnail(val url: String, val width: Int? = null, val height: Int? = null)
            /** The constructor [BrowseResponseHeaderMusicThumbnailRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, musicThumbnailRenderer: com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer?, thumbnails: List<com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer.Thumbnail>?) : this(requireNotNull(musicThumbnailRenderer) { "musicThumbnailRenderer" }, thumbnails)
            /**
             * Index 0 is the nested musicThumbnailRenderer element and index 1 the thumbnails
             * list, in constructor order.
             */
            companion object {
                /** The lazily built serializers of the elements, by index, that [BrowseResponseHeaderMusicThumbnailRendererSerializer] reads. */
                @JvmField
                val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer.Thumbnail>>() })
            }
        }
    }

    /**
     * One entry of BrowseResponse.onResponseReceivedActions. Its only slot is optional, so an
     * entry without appendContinuationItemsAction decodes to an object with a null field.
     */
    @Serializable(with = com.obdenix.innertube.models.response.BrowseResponseResponseActionSerializer::class)
    class ResponseAction(
        val appendContinuationItemsAction: com.obdenix.innertube.models.response.BrowseResponse.ResponseAction.ContinuationItems? = null,
    ) {
        /** The constructor [BrowseResponseResponseActionSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, appendContinuationItemsAction: com.obdenix.innertube.models.response.BrowseResponse.ResponseAction.ContinuationItems?) : this(appendContinuationItemsAction)

        /**
         * continuationItems may be absent (null). A present list is cast from List<*> without
         * checking, so its element types are not verified when the object is built.
         */
        @Serializable(with = com.obdenix.innertube.models.response.ContinuationItemsSerializer::class)
        class ContinuationItems(
            val continuationItems: List<com.obdenix.innertube.models.MusicShelfRenderer.Content>? = null,
        ) {
            /** The constructor [ContinuationItemsSerializer] calls: the mask of the elements read, then the values. */
            @Suppress("UNCHECKED_CAST")
            constructor(seen: Int, continuationItems: List<*>?) : this((continuationItems as List<com.obdenix.innertube.models.MusicShelfRenderer.Content>?))
            // Single entry at index 0, for the continuationItems list of
            // MusicShelfRenderer.Content.
            companion object {
                /** The lazily built serializers of the elements, by index, that [ContinuationItemsSerializer] reads. */
                @JvmField
                val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicShelfRenderer.Content>>() })
            }
        }
    }
}
