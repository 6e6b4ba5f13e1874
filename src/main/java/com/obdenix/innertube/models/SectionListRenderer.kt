/*
 * Models a page's list of shelves, with an optional chip header and continuations.
 * SectionListRenderer, Header, ChipCloudRenderer, Chip and ChipCloudChipRenderer decode through
 * custom serializers. Each of these calls a secondary constructor that takes a mask first, drops
 * it and passes the values on. Where a field is required, requireNotNull throws
 * IllegalArgumentException, so a missing key fails the whole decode. Those serializers take
 * element serializers from the companion childSerializers arrays by index. Content,
 * MusicDescriptionShelfRenderer and Continuation use plugin serializers.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Every field is nullable with a null default, so an answer without contents yields null rather
 * than an empty list. Readers must null-check before iterating.
 */
@Serializable(with = com.obdenix.innertube.models.SectionListRendererSerializer::class)
class SectionListRenderer(
    val header: com.obdenix.innertube.models.SectionListRenderer.Header? = null,
    val contents: List<com.obdenix.innertube.models.SectionListRenderer.Content>? = null,
    val continuations: List<com.obdenix.innertube.models.SectionListRenderer.Continuation>? = null,
) {
    /** The constructor [SectionListRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen1: Int, header: com.obdenix.innertube.models.SectionListRenderer.Header?, contents: List<com.obdenix.innertube.models.SectionListRenderer.Content>?, continuations: List<com.obdenix.innertube.models.SectionListRenderer.Continuation>?) : this(header, contents, continuations)
    /** One shelf of a section list. */
    @Serializable
    class Content(
        val musicCarouselShelfRenderer: MusicCarouselShelfRenderer? = null,
        val musicShelfRenderer: MusicShelfRenderer? = null,
        val musicCardShelfRenderer: MusicCardShelfRenderer? = null,
        val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer? = null,
        val musicDescriptionShelfRenderer: MusicDescriptionShelfRenderer? = null,
        val gridRenderer: GridRenderer? = null,
        val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer? = null,
        val musicEditablePlaylistDetailHeaderRenderer: MusicEditablePlaylistDetailHeaderRenderer? = null,
        val itemSectionRenderer: ItemSectionRenderer? = null,
    )

    /**
     * A description shelf. header and description are both optional Runs, so either may be absent.
     */
    @Serializable
    class MusicDescriptionShelfRenderer(val header: Runs? = null, val description: Runs? = null)

    /** The continuation of a section list (the next shelves). */
    @Serializable
    class Continuation(val nextContinuationData: com.obdenix.innertube.models.Continuation.NextContinuationData? = null)

    /**
     * Index 0 serves header, 1 serves contents and 2 serves continuations, matching the order of
     * the primary constructor's parameters. The lists are typed as whole lists, so their elements
     * decode through Content's and Continuation's own serializers.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [SectionListRendererSerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.SectionListRenderer.Header>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.SectionListRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.SectionListRenderer.Continuation>>() })
    }

    /**
     * The header holds only a chip cloud, and that may be absent, so a header without chips
     * decodes to a Header whose chipCloudRenderer is null.
     */
    @Serializable(with = com.obdenix.innertube.models.SectionListHeaderSerializer::class)
    class Header(
        val chipCloudRenderer: com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer? = null,
    ) {
        /** The constructor [SectionListHeaderSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, chipCloudRenderer: com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer?) : this(chipCloudRenderer)

        /**
         * Both the list and its entries are nullable. A null entry in the JSON array stays null in
         * chips, so readers must skip it before use.
         */
        @Serializable(with = com.obdenix.innertube.models.ChipCloudRendererSerializer::class)
        class ChipCloudRenderer(
            val chips: List<com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip?>? = null,
        ) {
            /** The constructor [ChipCloudRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, chips: List<com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip?>?) : this(chips)
            // The single element serializer. Its type keeps the nullable entries of chips.
            companion object {
                /** The lazily built serializers of the elements, by index, that [ChipCloudRendererSerializer] reads. */
                @JvmField
                val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip?>>() })
            }

            // A chip wraps one required ChipCloudChipRenderer. When the serializer passes null,
            // requireNotNull throws and decoding fails.
            @Serializable(with = com.obdenix.innertube.models.ChipSerializer::class)
            class Chip(
                val renderer: com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer,
            ) {
                /** The constructor [ChipSerializer] calls: the mask of the elements read, then the values. */
                constructor(value: Int, renderer: com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer?) : this(requireNotNull(renderer) { "chipCloudChipRenderer" })

                /**
                 * navigationEndpoint is required and checked in the secondary constructor.
                 * isSelected defaults to false and is a plain Boolean there, so the serializer
                 * must supply a value even when the key is missing. onDeselectedCommand, text and
                 * uniqueId may each be absent.
                 */
                @Serializable(with = com.obdenix.innertube.models.ChipCloudChipRendererSerializer::class)
                class ChipCloudChipRenderer(
                    val isSelected: Boolean = false,
                    val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint,
                    val onDeselectedCommand: com.obdenix.innertube.models.NavigationEndpoint? = null,
                    val text: com.obdenix.innertube.models.Runs? = null,
                    val uniqueId: String? = null,
                ) {
                    /** The constructor [ChipCloudChipRendererSerializer] calls: the mask of the elements read, then the values. */
                    constructor(value: Int, isSelected: Boolean, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?, onDeselectedCommand: com.obdenix.innertube.models.NavigationEndpoint?, text: com.obdenix.innertube.models.Runs?, uniqueId: String?) : this(isSelected, requireNotNull(navigationEndpoint) { "navigationEndpoint" }, onDeselectedCommand, text, uniqueId)
                }
            }
        }
    }
}
