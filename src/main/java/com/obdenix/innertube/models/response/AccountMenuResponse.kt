package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = briredex.AccountMenuResponseSerializer::class)
class AccountMenuResponse(
    val actions: List<com.obdenix.innertube.models.response.AccountMenuResponse.Action>,
) {
    /** The constructor [AccountMenuResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, actions: List<*>?) : this(requireNotNull((actions as List<com.obdenix.innertube.models.response.AccountMenuResponse.Action>?)) { "actions" })
    companion object {
        /** The lazily built serializers of the elements, by index, that [AccountMenuResponseSerializer] reads. */
        @JvmField
        val lazyChildSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.AccountMenuResponse.Action>>() })
    }

    @Serializable
    class Action(val openPopupAction: OpenPopupAction? = null) {

        @Serializable
        class OpenPopupAction(val popup: Popup? = null) {

            @Serializable(with = com.obdenix.innertube.models.response.AccountMenuPopupSerializer::class)
            class Popup(
                val multiPageMenuRenderer: com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer,
            ) {
                /** The constructor [AccountMenuPopupSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, multiPageMenuRenderer: com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer?) : this(requireNotNull(multiPageMenuRenderer) { "multiPageMenuRenderer" })

                @Serializable(with = com.obdenix.innertube.models.response.MultiPageMenuRendererSerializer::class)
                class MultiPageMenuRenderer(
                    val header: com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header? = null,
                ) {

                    @Serializable
                    class ActiveAccountHeaderRenderer(val accountName: com.obdenix.innertube.models.Runs, val email: com.obdenix.innertube.models.Runs? = null, val channelHandle: com.obdenix.innertube.models.Runs? = null, val accountPhoto: com.obdenix.innertube.models.Thumbnails)

                    /**
                     * The header [HeaderSerializer] reads; the same serializer reads [EditPlaylistResponse.newHeader],
                     * a browse header, so this header is one (with the account header beside the browse ones).
                     */
                    @Serializable
                    class Header(val activeAccountHeaderRenderer: ActiveAccountHeaderRenderer? = null) : com.obdenix.innertube.models.response.BrowseResponse.Header()
                    /** The constructor [MultiPageMenuRendererSerializer] calls: the mask of the elements read, then the values. */
                    constructor(seen: Int, header: com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header?) : this(header)
                }
            }
        }
    }
}
