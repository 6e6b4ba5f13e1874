/*
 * Models the JSON of a transcript reply as nested classes, going from a list of actions through an
 * engagement-panel update, a transcript body and cue groups down to timed cues. Optional layers
 * use plain generated serializers. The required links (content, transcriptRenderer,
 * transcriptCueGroupRenderer, cues) go through custom serializers whose secondary constructors
 * reject a missing value with an IllegalArgumentException naming the field. To reach the cues, a
 * caller walks from actions to updateEngagementPanelAction, content, transcriptRenderer, body,
 * transcriptBodyRenderer, cueGroups, transcriptCueGroupRenderer and finally cues, null-checking
 * each optional link.
 */
package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * actions may be absent, in which case the secondary constructor passes null through rather than
 * an empty list.
 */
@Serializable(with = briredex.GetTranscriptResponseSerializer::class)
class GetTranscriptResponse(
    val actions: List<com.obdenix.innertube.models.response.GetTranscriptResponse.Action>? = null,
) {

    /**
     * Offsets and durations are Long milliseconds that default to 0 when missing, so an absent
     * startOffsetMs places the cue at the start. For example, startOffsetMs 12500 with durationMs
     * 3000 covers 12.5 s to 15.5 s. The cue text itself is optional.
     */
    @Serializable
    class TranscriptCueRenderer(val cue: com.obdenix.innertube.models.Runs? = null, val startOffsetMs: Long = 0, val durationMs: Long = 0)

    /**
     * The renderer has no default, so the generated serializer fails on an entry without
     * transcriptCueRenderer.
     */
    @Serializable
    class Cue(val transcriptCueRenderer: TranscriptCueRenderer)
    /** The constructor [GetTranscriptResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, actions: List<*>?) : this((actions as List<com.obdenix.innertube.models.response.GetTranscriptResponse.Action>?))
    /**
     * Single entry at index 0, the serializer for the actions list, built on first access.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [GetTranscriptResponseSerializer] reads. */
        @JvmField
        val lazyChildSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.GetTranscriptResponse.Action>>() })
    }

    /**
     * An action without updateEngagementPanelAction decodes with a null field, so callers skip it.
     */
    @Serializable
    class Action(val updateEngagementPanelAction: UpdateEngagementPanelAction? = null) {

        /**
         * This layer and the Content below each require their single field: a missing content or
         * transcriptRenderer key makes requireNotNull throw IllegalArgumentException with that
         * field name.
         */
        @Serializable(with = com.obdenix.innertube.models.response.UpdateEngagementPanelActionSerializer::class)
        class UpdateEngagementPanelAction(
            val content: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content,
        ) {
            /** The constructor [UpdateEngagementPanelActionSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, content: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content?) : this(requireNotNull(content) { "content" })

            @Serializable(with = com.obdenix.innertube.models.response.EngagementPanelContentSerializer::class)
            class Content(
                val transcriptRenderer: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer,
            ) {
                /** The constructor [EngagementPanelContentSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, transcriptRenderer: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer?) : this(requireNotNull(transcriptRenderer) { "transcriptRenderer" })

                // From here down to cueGroups every layer is optional with a null default, so a
                // transcript with no body yields nulls rather than an error.
                @Serializable
                class TranscriptRenderer(val body: Body? = null) {

                    @Serializable
                    class Body(val transcriptBodyRenderer: TranscriptBodyRenderer? = null) {

                        @Serializable
                        class TranscriptBodyRenderer(val cueGroups: List<CueGroup>? = null) {

                            /**
                             * Each group requires its renderer; requireNotNull rejects a group
                             * that lacks transcriptCueGroupRenderer.
                             */
                            @Serializable(with = com.obdenix.innertube.models.response.TranscriptCueGroupSerializer::class)
                            class CueGroup(
                                val transcriptCueGroupRenderer: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer,
                            ) {
                                /** The constructor [TranscriptCueGroupSerializer] calls: the mask of the elements read, then the values. */
                                constructor(seen: Int, transcriptCueGroupRenderer: com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer?) : this(requireNotNull(transcriptCueGroupRenderer) { "transcriptCueGroupRenderer" })

                                /**
                                 * cues is required and cast from List<*> without checking. An
                                 * empty JSON array passes as an empty list, while a missing key
                                 * throws IllegalArgumentException("cues").
                                 */
                                @Serializable(with = com.obdenix.innertube.models.response.TranscriptCueGroupRendererSerializer::class)
                                class TranscriptCueGroupRenderer(
                                    val cues: List<com.obdenix.innertube.models.response.GetTranscriptResponse.Cue>,
                                ) {
                                    /** The constructor [TranscriptCueGroupRendererSerializer] calls: the mask of the elements read, then the values. */
                                    @Suppress("UNCHECKED_CAST")
                                    constructor(seen: Int, cues: List<*>?) : this(requireNotNull((cues as List<com.obdenix.innertube.models.response.GetTranscriptResponse.Cue>?)) { "cues" })
                                    // Index 0 builds the serializer for the cues list of
                                    // GetTranscriptResponse.Cue.
                                    companion object {
                                        /** The lazily built serializers of the elements, by index, that [TranscriptCueGroupRendererSerializer] reads. */
                                        @JvmField
                                        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.GetTranscriptResponse.Cue>>() })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
