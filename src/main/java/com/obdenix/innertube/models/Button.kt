/*
 * Models a button wrapper whose ButtonRenderer carries label runs, two NavigationEndpoints and an
 * icon. Both levels decode through their named serializers into mask-taking constructors. These
 * pass the values on unchanged, but throw IllegalArgumentException naming the first null element,
 * checked in the order text, navigationEndpoint, command, icon.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.ButtonSerializer::class)
class Button(
    val buttonRenderer: com.obdenix.innertube.models.Button.ButtonRenderer,
) {
    /** The constructor [ButtonSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, buttonRenderer: com.obdenix.innertube.models.Button.ButtonRenderer?) : this(requireNotNull(buttonRenderer) { "buttonRenderer" })

    /**
     * This renderer uses ButtonRendererSerializer2, which is distinct from the
     * ButtonRendererSerializer used by Menu's two-field TopLevelButton.ButtonRenderer. All four
     * fields are required, so a payload that carries only navigationEndpoint or only command is
     * rejected by the mask constructor.
     */
    @Serializable(with = com.obdenix.innertube.models.ButtonRendererSerializer2::class)
    class ButtonRenderer(
        val text: com.obdenix.innertube.models.Runs,
        val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint,
        val command: com.obdenix.innertube.models.NavigationEndpoint,
        val icon: com.obdenix.innertube.models.Icon,
    ) {
        /** The constructor [ButtonRendererSerializer2] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, text: com.obdenix.innertube.models.Runs?, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?, command: com.obdenix.innertube.models.NavigationEndpoint?, icon: com.obdenix.innertube.models.Icon?) : this(requireNotNull(text) { "text" }, requireNotNull(navigationEndpoint) { "navigationEndpoint" }, requireNotNull(command) { "command" }, requireNotNull(icon) { "icon" })
    }
}
