/*
 * Models the player answer for one video: playability, streaming formats, video details, loudness
 * and tracking URLs. Most nested classes decode through a named custom serializer that calls the
 * class's secondary constructor with a mask and nullable values. That constructor enforces the
 * required fields with requireNotNull, so a missing one throws IllegalArgumentException carrying
 * the field name. The mask itself is never read. StreamingData, its Format and AudioConfig use the
 * plugin-generated serializer instead, so their declared defaults fill absent keys.
 */
package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * responseContext and playabilityStatus are the only required fields. The other four default to
 * null, and the secondary constructor passes them through unchecked.
 */
@Serializable(with = com.obdenix.innertube.models.response.PlayerResponseSerializer::class)
class PlayerResponse(
    val responseContext: com.obdenix.innertube.models.ResponseContext,
    val playabilityStatus: com.obdenix.innertube.models.response.PlayerResponse.PlayabilityStatus,
    val playerConfig: com.obdenix.innertube.models.response.PlayerResponse.PlayerConfig? = null,
    val streamingData: com.obdenix.innertube.models.response.PlayerResponse.StreamingData? = null,
    val videoDetails: com.obdenix.innertube.models.response.PlayerResponse.VideoDetails? = null,
    val playbackTracking: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking? = null,
) {
    /** The constructor [PlayerResponseSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, responseContext: com.obdenix.innertube.models.ResponseContext?, playabilityStatus: com.obdenix.innertube.models.response.PlayerResponse.PlayabilityStatus?, playerConfig: com.obdenix.innertube.models.response.PlayerResponse.PlayerConfig?, streamingData: com.obdenix.innertube.models.response.PlayerResponse.StreamingData?, videoDetails: com.obdenix.innertube.models.response.PlayerResponse.VideoDetails?, playbackTracking: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking?) : this(requireNotNull(responseContext) { "responseContext" }, requireNotNull(playabilityStatus) { "playabilityStatus" }, playerConfig, streamingData, videoDetails, playbackTracking)

    /**
     * All three URLs are optional, so the secondary constructor checks nothing. A response with no
     * tracking block at all leaves playbackTracking null instead.
     */
    @Serializable(with = com.obdenix.innertube.models.response.PlayerResponsePlaybackTrackingSerializer::class)
    class PlaybackTracking(
        val videostatsPlaybackUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl? = null,
        val videostatsWatchtimeUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl? = null,
        val atrUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.AtrUrl? = null,
    ) {
        /** The constructor [PlayerResponsePlaybackTrackingSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, videostatsPlaybackUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl?, videostatsWatchtimeUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl?, atrUrl: com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.AtrUrl?) : this(videostatsPlaybackUrl, videostatsWatchtimeUrl, atrUrl)

        // Each of the three URL holders wraps one optional baseUrl. An object present without
        // baseUrl still yields a holder, whose baseUrl is null.
        @Serializable(with = com.obdenix.innertube.models.response.VideostatsPlaybackUrlSerializer::class)
        class VideostatsPlaybackUrl(
            val baseUrl: String? = null,
        ) {
            /** The constructor [VideostatsPlaybackUrlSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, baseUrl: String?) : this(baseUrl)
        }

        // Same shape as VideostatsPlaybackUrl, but a separate class with its own serializer.
        @Serializable(with = com.obdenix.innertube.models.response.VideostatsWatchtimeUrlSerializer::class)
        class VideostatsWatchtimeUrl(
            val baseUrl: String? = null,
        ) {
            /** The constructor [VideostatsWatchtimeUrlSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, baseUrl: String?) : this(baseUrl)
        }

        @Serializable(with = com.obdenix.innertube.models.response.AtrUrlSerializer::class)
        class AtrUrl(
            val baseUrl: String? = null,
        ) {
            /** The constructor [AtrUrlSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, baseUrl: String?) : this(baseUrl)
        }
    }

    /**
     * status is required and kept as the raw string, with no enum limiting it, so any value
     * decodes. reason may be absent.
     */
    @Serializable(with = com.obdenix.innertube.models.response.PlayerResponsePlayabilityStatusSerializer::class)
    class PlayabilityStatus(
        val status: String,
        val reason: String? = null,
    ) {
        /** The constructor [PlayerResponsePlayabilityStatusSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, status: String?, reason: String?) : this(requireNotNull(status) { "status" }, reason)
    }

    /**
     * videoId, channelId, lengthSeconds and thumbnail are required; title, author, musicVideoType
     * and viewCount may be missing. lengthSeconds and viewCount stay strings, so numeric use has
     * to parse them, e.g. "215" to 215 seconds.
     */
    @Serializable(with = com.obdenix.innertube.models.response.VideoDetailsSerializer::class)
    class VideoDetails(
        val videoId: String,
        val title: String? = null,
        val author: String? = null,
        val channelId: String,
        val lengthSeconds: String,
        val musicVideoType: String? = null,
        val viewCount: String? = null,
        val thumbnail: com.obdenix.innertube.models.Thumbnails,
    ) {
        /** The constructor [VideoDetailsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, videoId: String?, title: String?, author: String?, channelId: String?, lengthSeconds: String?, musicVideoType: String?, viewCount: String?, thumbnail: com.obdenix.innertube.models.Thumbnails?) : this(requireNotNull(videoId) { "videoId" }, title, author, requireNotNull(channelId) { "channelId" }, requireNotNull(lengthSeconds) { "lengthSeconds" }, musicVideoType, viewCount, requireNotNull(thumbnail) { "thumbnail" })
    }

    /**
     * audioConfig is required whenever a playerConfig object appears, though both loudness values
     * inside it may be null.
     */
    @Serializable(with = com.obdenix.innertube.models.response.PlayerConfigSerializer::class)
    class PlayerConfig(
        val audioConfig: com.obdenix.innertube.models.response.PlayerResponse.PlayerConfig.AudioConfig,
    ) {

        /**
         * Decoded by the generated serializer, so an empty audioConfig object gives both loudness
         * values null rather than failing.
         */
        @Serializable
        class AudioConfig(val loudnessDb: Double? = null, val perceptualLoudnessDb: Double? = null)
        /** The constructor [PlayerConfigSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, audioConfig: com.obdenix.innertube.models.response.PlayerResponse.PlayerConfig.AudioConfig?) : this(requireNotNull(audioConfig) { "audioConfig" })
    }

    /**
     * formats may be null, while adaptiveFormats defaults to an empty list and expiresInSeconds to
     * 0. An absent adaptive list and an empty one therefore look the same after decoding.
     */
    @Serializable
    class StreamingData(val formats: List<Format>? = null, val adaptiveFormats: List<Format> = emptyList(), val expiresInSeconds: Int = 0) {

        /**
         * itag and mimeType are the only fields without a default, so the generated serializer
         * rejects a format lacking either. url and signatureCipher are both nullable, so neither
         * is guaranteed, and bitrate falls back to 0.
         */
        @Serializable
        class Format(val itag: Int, val url: String? = null, val mimeType: String, val bitrate: Int = 0, val width: Int? = null, val height: Int? = null, val contentLength: Long? = null, val quality: String? = null, val fps: Int? = null, val qualityLabel: String? = null, val averageBitrate: Int? = null, val audioQuality: String? = null, val approxDurationMs: String? = null, val audioSampleRate: Int? = null, val audioChannels: Int? = null, val loudnessDb: Double? = null, val lastModified: Long? = null, val signatureCipher: String? = null, val audioTrack: AudioTrack? = null) {

            /**
             * All three fields are optional, so the secondary constructor enforces nothing and an
             * empty audioTrack object decodes to all nulls.
             */
            @Serializable(with = com.obdenix.innertube.models.response.AudioTrackSerializer::class)
            class AudioTrack(
                val displayName: String? = null,
                val id: String? = null,
                val isAutoDubbed: Boolean? = null,
            ) {
                /** The constructor [AudioTrackSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, displayName: String?, id: String?, isAutoDubbed: Boolean?) : this(displayName, id, isAutoDubbed)
            }
        }
    }
}
