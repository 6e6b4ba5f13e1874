/*
 * Models a navigation button. Its named serializer calls the `(Int, ...)` constructor, which
 * requires `buttonText` and `clickCommand` and passes `solid` and `iconStyle` through. `IconStyle`
 * and `Solid` use generated serializers, which `IconStyleSerializer` and
 * `MusicNavigationSolidSerializer` delegate to.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * `buttonText` is checked before `clickCommand`, so when both are null the exception names
 * "buttonText".
 */
@Serializable(with = com.obdenix.innertube.models.MusicNavigationButtonRendererSerializer::class)
class MusicNavigationButtonRenderer(
    val buttonText: com.obdenix.innertube.models.Runs,
    val solid: com.obdenix.innertube.models.MusicNavigationButtonRenderer.Solid? = null,
    val iconStyle: com.obdenix.innertube.models.MusicNavigationButtonRenderer.IconStyle? = null,
    val clickCommand: com.obdenix.innertube.models.NavigationEndpoint,
) {

    /**
     * A missing `icon` key decodes to `IconStyle(null)`.
     */
    @Serializable
    class IconStyle(val icon: com.obdenix.innertube.models.Icon? = null)

    /**
     * `leftStripeColor` is read as a `Long`, and absence leaves it null.
     */
    @Serializable
    class Solid(val leftStripeColor: Long? = null)
    /** The constructor [MusicNavigationButtonRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen0: Int, buttonText: com.obdenix.innertube.models.Runs?, solid: com.obdenix.innertube.models.MusicNavigationButtonRenderer.Solid?, iconStyle: com.obdenix.innertube.models.MusicNavigationButtonRenderer.IconStyle?, clickCommand: com.obdenix.innertube.models.NavigationEndpoint?) : this(requireNotNull(buttonText) { "buttonText" }, solid, iconStyle, requireNotNull(clickCommand) { "clickCommand" })
}
