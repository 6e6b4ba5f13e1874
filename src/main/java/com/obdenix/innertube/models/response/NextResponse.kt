/*
 * Models the watch-next answer. The first page stays raw JSON in contents, and a later page
 * arrives typed in continuationContents. All four outer fields default to null, so any of them may
 * be absent.
 */
package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

@Serializable
class NextResponse(val contents: JsonObject? = null, val continuationContents: ContinuationContents? = null, val currentVideoEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null, val responseContext: com.obdenix.innertube.models.ResponseContext? = null) {

    /**
     * A continuation without playlistPanelContinuation makes the secondary constructor throw
     * IllegalArgumentException naming that field. The seen mask is ignored.
     */
    @Serializable(with = com.obdenix.innertube.models.response.NextResponseContinuationContentsSerializer::class)
    class ContinuationContents(
        val playlistPanelContinuation: com.obdenix.innertube.models.PlaylistPanelRenderer,
    ) {
        /** The constructor [NextResponseContinuationContentsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, playlistPanelContinuation: com.obdenix.innertube.models.PlaylistPanelRenderer?) : this(requireNotNull(playlistPanelContinuation) { "playlistPanelContinuation" })
    }
}
