/*
 * Holds a queue panel. A missing contents key yields an empty list, and every other field is
 * nullable.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** The queue of a watch page (next) or of get_queue. */
@Serializable
class PlaylistPanelRenderer(
    val title: String? = null,
    val titleText: Runs? = null,
    val shortBylineText: Runs? = null,
    val contents: List<Content> = emptyList(),
    val currentIndex: Int? = null,
    val isInfinite: Boolean? = null,
    val numItemsToShow: Int? = null,
    val playlistId: String? = null,
    val continuations: List<Continuation>? = null,
) {
    /**
     * One queue entry in one of three shapes. An entry with none of these keys decodes with all
     * three null, so readers must check each one.
     */
    @Serializable
    class Content(
        val playlistPanelVideoRenderer: PlaylistPanelVideoRenderer? = null,
        val automixPreviewVideoRenderer: AutomixPreviewVideoRenderer? = null,
        val playlistPanelVideoWrapperRenderer: PlaylistPanelVideoWrapperRenderer? = null,
    )
}
