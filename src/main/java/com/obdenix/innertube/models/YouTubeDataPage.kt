/*
 * Models a nested JSON response as serializable classes: contents, then two levels named results,
 * then a list of Content entries. Each entry may carry a video's title, view count and date text;
 * its owner's thumbnails, subscriber count, title and navigation endpoint; a description string;
 * or continuation commands with a token and request. Every property is nullable with a null
 * default, so an absent branch stays null and callers walk the chain with safe calls. Most classes
 * are read by the custom serializers named in their annotations, which fetch list element
 * serializers from each companion's table by index.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Root of the tree: input with no contents key leaves contents null, so a chain such as
 * contents?.twoColumnWatchNextResults?.results gives null instead of throwing.
 */
@Serializable
class YouTubeDataPage(val contents: Contents? = null) {

    /**
     * Models only the twoColumnWatchNextResults branch. Whether other keys at this level are
     * skipped or rejected depends on the Json configuration used to decode.
     */
    @Serializable
    class Contents(val twoColumnWatchNextResults: TwoColumnWatchNextResults? = null) {

        /**
         * Its plugin-generated serializer reads the results element with
         * TwoColumnWatchNextResultsResultsSerializer, because that serializer is named in the
         * annotation on Results.
         */
        @Serializable
        class TwoColumnWatchNextResults(val results: Results? = null) {

            /**
             * Outer Results: its one property has the type of the nested class that is also named
             * Results, so the type is written out in full. The mask-taking constructor drops the
             * mask and passes the value on, so an element the serializer did not read arrives as
             * null, which equals the default here.
             */
            @Serializable(with = com.obdenix.innertube.models.TwoColumnWatchNextResultsResultsSerializer::class)
            class Results(
                val results: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results? = null,
            ) {
                /** The constructor [TwoColumnWatchNextResultsResultsSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, results: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results?) : this(results)

                /**
                 * Inner Results: contents is the ordered list of Content entries. Any entry may
                 * set any of the three renderer fields.
                 */
                @Serializable(with = com.obdenix.innertube.models.TwoColumnWatchNextResultsResultsResultsSerializer::class)
                class Results(
                    val contents: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content>? = null,
                ) {
                    /** The constructor [TwoColumnWatchNextResultsResultsResultsSerializer] calls: the mask of the elements read, then the values. */
                    constructor(seen: Int, contents: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content>?) : this(contents)
                    // One entry, for index 0, which is contents. It builds a List serializer of
                    // Content, and that serializer reads each element with the serializer named on
                    // Content.
                    companion object {
                        /** The lazily built serializers of the elements, by index, that [TwoColumnWatchNextResultsResultsResultsSerializer] reads. */
                        @JvmField
                        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content>>() })
                    }

                    // The three renderer fields are independent. An entry with none of them
                    // decodes to an object whose fields are all null, so callers tell entries
                    // apart by which field is non-null.
                    @Serializable(with = com.obdenix.innertube.models.TwoColumnWatchNextResultsResultsContentSerializer::class)
                    class Content(
                        val videoPrimaryInfoRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer? = null,
                        val videoSecondaryInfoRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer? = null,
                        val itemSectionRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer? = null,
                    ) {
                        /** The constructor [TwoColumnWatchNextResultsResultsContentSerializer] calls: the mask of the elements read, then the values. */
                        constructor(seen: Int, videoPrimaryInfoRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer?, videoSecondaryInfoRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer?, itemSectionRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer?) : this(videoPrimaryInfoRenderer, videoSecondaryInfoRenderer, itemSectionRenderer)

                        /**
                         * As modelled here, a section's items carry only a
                         * continuationItemRenderer. An item without that key decodes with the
                         * field null.
                         */
                        @Serializable(with = com.obdenix.innertube.models.ItemSectionRendererSerializer2::class)
                        class ItemSectionRenderer(
                            val contents: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content>? = null,
                        ) {
                            /** The constructor [ItemSectionRendererSerializer2] calls: the mask of the elements read, then the values. */
                            constructor(seen0: Int, contents: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content>?) : this(contents)
                            // Both tables hold a single entry for index 0, built the same way: the
                            // list serializer for this section's Content. Whichever table a
                            // serializer indexes, it gets that same list serializer.
                            companion object {
                                /** The lazily built serializers of the elements, by index, that [ItemSectionRendererSerializer2] reads. */
                                @JvmField
                                val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content>>() })
                                /** The lazily built serializers of the elements, by index, that [ItemSectionRendererSerializer2] reads. */
                                @JvmField
                                val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content>>() })
                            }

                            // A continuation token, when present, is reached as
                            // continuationItemRenderer?.continuationEndpoint?.continuationCommand?.token.
                            @Serializable(with = com.obdenix.innertube.models.ItemSectionContentSerializer::class)
                            class Content(
                                val continuationItemRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer? = null,
                            ) {
                                /** The constructor [ItemSectionContentSerializer] calls: the mask of the elements read, then the values. */
                                constructor(seen0: Int, continuationItemRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer?) : this(continuationItemRenderer)

                                /**
                                 * It is read by its plugin-generated serializer. That serializer
                                 * uses ContinuationEndpointSerializer for continuationEndpoint,
                                 * because that class names it in its annotation.
                                 */
                                @Serializable
                                class ContinuationItemRenderer(val continuationEndpoint: ContinuationEndpoint? = null) {

                                    // Implements the shared
                                    // ContinuationItemRenderer.ContinuationEndpoint type of the
                                    // models package, so code written against that type can take
                                    // this endpoint. clickTrackingParams is kept beside the
                                    // command as a plain string.
                                    @Serializable(with = com.obdenix.innertube.models.ContinuationEndpointSerializer::class)
                                    class ContinuationEndpoint(
                                        val clickTrackingParams: String? = null,
                                        val continuationCommand: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand? = null,
                                    ) : com.obdenix.innertube.models.ContinuationItemRenderer.ContinuationEndpoint {
                                        /** The constructor [ContinuationEndpointSerializer] calls: the mask of the elements read, then the values. */
                                        constructor(seen1: Int, clickTrackingParams: String?, continuationCommand: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand?) : this(clickTrackingParams, continuationCommand)

                                        /**
                                         * token and request are both nullable, so a command that
                                         * lacks either still decodes. Code that needs the token
                                         * must check it for null itself.
                                         */
                                        @Serializable(with = com.obdenix.innertube.models.ContinuationCommandSerializer::class)
                                        class ContinuationCommand(
                                            val token: String? = null,
                                            val request: String? = null,
                                        ) {
                                            /** The constructor [ContinuationCommandSerializer] calls: the mask of the elements read, then the values. */
                                            constructor(seen1: Int, token: String?, request: String?) : this(token, request)
                                        }
                                    }
                                }
                            }
                        }

                        /**
                         * owner and attributedDescription may be null independently. For example,
                         * a response with an owner but no attributedDescription gives
                         * attributedDescription == null.
                         */
                        @Serializable(with = com.obdenix.innertube.models.VideoSecondaryInfoRendererSerializer::class)
                        class VideoSecondaryInfoRenderer(
                            val owner: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner? = null,
                            val attributedDescription: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription? = null,
                        ) {
                            /** The constructor [VideoSecondaryInfoRendererSerializer] calls: the mask of the elements read, then the values. */
                            constructor(seen: Int, owner: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner?, attributedDescription: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription?) : this(owner, attributedDescription)

                            /**
                             * Only the single content string of the description is modelled.
                             */
                            @Serializable(with = com.obdenix.innertube.models.AttributedDescriptionSerializer::class)
                            class AttributedDescription(
                                val content: String? = null,
                            ) {
                                /** The constructor [AttributedDescriptionSerializer] calls: the mask of the elements read, then the values. */
                                constructor(seen: Int, content: String?) : this(content)
                            }

                            /**
                             * A single-field wrapper: owner details are reached one level down, as
                             * owner?.videoOwnerRenderer.
                             */
                            @Serializable(with = com.obdenix.innertube.models.VideoOwnerSerializer::class)
                            class Owner(
                                val videoOwnerRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer? = null,
                            ) {
                                /** The constructor [VideoOwnerSerializer] calls: the mask of the elements read, then the values. */
                                constructor(seen: Int, videoOwnerRenderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer?) : this(videoOwnerRenderer)

                                /**
                                 * navigationEndpoint uses the shared NavigationEndpoint model of
                                 * the models package, not a nested type. The other three
                                 * properties use the nested classes below, each read by its own
                                 * named serializer.
                                 */
                                @Serializable(with = com.obdenix.innertube.models.VideoOwnerRendererSerializer::class)
                                class VideoOwnerRenderer(
                                    val thumbnail: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail? = null,
                                    val subscriberCountText: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText? = null,
                                    val title: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title? = null,
                                    val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null,
                                ) {

                                    // Subscriber count, as simpleText or runs, so both must be
                                    // checked. Here Title.Run resolves to this renderer's own
                                    // Title.Run, which VideoOwnerTitleRunSerializer reads, while
                                    // this class itself uses the plugin-generated serializer.
                                    @Serializable
                                    class SubscriberCountText(val simpleText: String? = null, val runs: List<Title.Run>? = null)
                                    /** The constructor [VideoOwnerRendererSerializer] calls: the mask of the elements read, then the values. */
                                    constructor(seen: Int, thumbnail: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail?, subscriberCountText: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText?, title: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title?, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(thumbnail, subscriberCountText, title, navigationEndpoint)

                                    // Wraps a list of the top-level Thumbnail model. A missing
                                    // thumbnails key gives null, not an empty list, so a caller
                                    // picking an image must handle both cases.
                                    @Serializable(with = com.obdenix.innertube.models.ThumbnailSerializer::class)
                                    class Thumbnail(
                                        val thumbnails: List<com.obdenix.innertube.models.Thumbnail>? = null,
                                    ) {
                                        /** The constructor [ThumbnailSerializer] calls: the mask of the elements read, then the values. */
                                        constructor(seen1: Int, thumbnails: List<com.obdenix.innertube.models.Thumbnail>?) : this(thumbnails)
                                        /**
                                         * One entry, for index 0: the list serializer for the
                                         * top-level Thumbnail model.
                                         */
                                        companion object {
                                            /** The lazily built serializers of the elements, by index, that [ThumbnailSerializer] reads. */
                                            @JvmField
                                            val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Thumbnail>>() })
                                        }
                                    }

                                    // Owner name as runs. The list's element type is
                                    // VideoPrimaryInfoRenderer.Title.Run, not the Run nested
                                    // below. The owner title and the video title therefore share
                                    // one run type, and editing that class changes both.
                                    @Serializable(with = com.obdenix.innertube.models.TitleSerializer::class)
                                    class Title(
                                        val runs: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run>? = null,
                                    ) {
                                        /** The constructor [TitleSerializer] calls: the mask of the elements read, then the values. */
                                        constructor(seen1: Int, runs: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run>?) : this(runs)
                                        /**
                                         * One entry, for index 0: the list serializer for
                                         * VideoPrimaryInfoRenderer.Title.Run with non-null
                                         * elements. The primary title's table, by contrast, allows
                                         * null elements.
                                         */
                                        companion object {
                                            /** The lazily built serializers of the elements, by index, that [TitleSerializer] reads. */
                                            @JvmField
                                            val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run>>() })
                                        }

                                        /**
                                         * VideoOwnerTitleRunSerializer reads this Run. It is the
                                         * element type of SubscriberCountText.runs, where
                                         * Title.Run resolves to this class.
                                         */
                                        @Serializable(with = com.obdenix.innertube.models.VideoOwnerTitleRunSerializer::class)
                                        class Run(
                                            val text: String? = null,
                                        ) {
                                            /** The constructor [VideoOwnerTitleRunSerializer] calls: the mask of the elements read, then the values. */
                                            constructor(seen: Int, text: String?) : this(text)
                                        }
                                    }
                                }
                            }
                        }

                        /**
                         * title and dateText share the Title type, so the date is read as runs of
                         * text just like the video title, e.g.
                         * dateText?.runs?.firstOrNull()?.text.
                         */
                        @Serializable
                        class VideoPrimaryInfoRenderer(val title: Title? = null, val viewCount: ViewCount? = null, val dateText: Title? = null) {

                            /**
                             * The count string is reached as
                             * viewCount?.renderer?.viewCount?.simpleText. Which key feeds renderer
                             * is set by ViewCountSerializer's descriptor.
                             */
                            @Serializable(with = com.obdenix.innertube.models.ViewCountSerializer::class)
                            class ViewCount(
                                val renderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer? = null,
                            ) {
                                /** The constructor [ViewCountSerializer] calls: the mask of the elements read, then the values. */
                                constructor(value: Int, renderer: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer?) : this(renderer)

                                /**
                                 * Holds its own nested ViewCount, which ViewCountSerializer2
                                 * reads. It is a different class from the outer ViewCount that
                                 * contains this renderer.
                                 */
                                @Serializable(with = com.obdenix.innertube.models.VideoViewCountRendererSerializer::class)
                                class VideoViewCountRenderer(
                                    val viewCount: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount? = null,
                                ) {
                                    /** The constructor [VideoViewCountRendererSerializer] calls: the mask of the elements read, then the values. */
                                    constructor(seen: Int, viewCount: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount?) : this(viewCount)

                                    // The view count is kept as the unparsed simpleText string.
                                    // Any conversion to a number is left to callers.
                                    @Serializable(with = com.obdenix.innertube.models.ViewCountSerializer2::class)
                                    class ViewCount(
                                        val simpleText: String? = null,
                                    ) {
                                        /** The constructor [ViewCountSerializer2] calls: the mask of the elements read, then the values. */
                                        constructor(seen: Int, simpleText: String?) : this(simpleText)
                                    }
                                }
                            }

                            /**
                             * The runs elements may themselves be null, so iterating them needs a
                             * null check on each element as well as on the list.
                             */
                            @Serializable(with = com.obdenix.innertube.models.VideoPrimaryInfoTitleSerializer::class)
                            class Title(
                                val runs: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run?>? = null,
                            ) {
                                /** The constructor [VideoPrimaryInfoTitleSerializer] calls: the mask of the elements read, then the values. */
                                constructor(seen: Int, runs: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run?>?) : this(runs)
                                /**
                                 * One entry, for index 0: a list serializer with nullable Run
                                 * elements. A null inside runs decodes as a null element instead
                                 * of failing.
                                 */
                                companion object {
                                    /** The lazily built serializers of the elements, by index, that [VideoPrimaryInfoTitleSerializer] reads. */
                                    @JvmField
                                    val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run?>>() })
                                }

                                /**
                                 * TitleRunSerializer reads this Run. The owner's Title.runs also
                                 * holds this type.
                                 */
                                @Serializable(with = com.obdenix.innertube.models.TitleRunSerializer::class)
                                class Run(
                                    val text: String? = null,
                                ) {
                                    /** The constructor [TitleRunSerializer] calls: the mask of the elements read, then the values. */
                                    constructor(seen: Int, text: String?) : this(text)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
