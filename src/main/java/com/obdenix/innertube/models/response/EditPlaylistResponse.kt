package com.obdenix.innertube.models.response

import kotlinx.serialization.Serializable

@Serializable(with = com.obdenix.innertube.models.response.EditPlaylistResponseSerializer::class)
class EditPlaylistResponse(
    val newHeader: com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header? = null,
) {
    /** The constructor [EditPlaylistResponseSerializer] calls: the mask of the elements read, then the values ([HeaderSerializer] reads a [com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header]). */
    constructor(seen: Int, newHeader: BrowseResponse.Header?) : this(newHeader as com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header?)
}
