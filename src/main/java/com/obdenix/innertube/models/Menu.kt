/*
 * Models a menu: a required MenuRenderer that holds optional lists of items and top-level buttons.
 * Each item carries three nullable renderer kinds: navigation, service and toggle. Every level
 * decodes through its own named serializer into a constructor that takes the read mask plus
 * nullable values. That constructor keeps optional values as given and throws
 * IllegalArgumentException naming the first missing required element. MenuRenderer's element
 * serializers sit in its companion table and are built lazily.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * The wrapper is required: a Menu whose menuRenderer arrives as null cannot be built through the
 * mask constructor.
 */
@Serializable(with = com.obdenix.innertube.models.MenuSerializer::class)
class Menu(
    val menuRenderer: com.obdenix.innertube.models.Menu.MenuRenderer,
) {
    /** The constructor [MenuSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, menuRenderer: com.obdenix.innertube.models.Menu.MenuRenderer?) : this(requireNotNull(menuRenderer) { "menuRenderer" })

    /**
     * Both lists and their entries are nullable, so a null list, an empty list and a list
     * containing null entries are three distinct results. Code reading items or topLevelButtons
     * must handle each of them.
     */
    @Serializable(with = com.obdenix.innertube.models.MenuRendererSerializer::class)
    class MenuRenderer(
        val items: List<com.obdenix.innertube.models.Menu.MenuRenderer.Item?>? = null,
        val topLevelButtons: List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button?>? = null,
    ) {
        /** The constructor [MenuRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, items: List<com.obdenix.innertube.models.Menu.MenuRenderer.Item?>?, topLevelButtons: List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button?>?) : this(items, topLevelButtons)
        // Entry 0 is the serializer for the items list and entry 1 the one for the top-level
        // button list, matching constructor order. Neither serializer is built until its value is
        // first read.
        companion object {
            /** The lazily built serializers of the elements, by index, that [MenuRendererSerializer] reads. */
            @JvmField
            val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Menu.MenuRenderer.Item?>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button?>>() })
        }

        // None of the three renderer fields is required, so an item that matches no known kind
        // decodes to an object with every field null. The kind is told by which field is non-null,
        // and if a payload carries two kinds, both are kept.
        @Serializable(with = com.obdenix.innertube.models.MenuRendererItemSerializer::class)
        class Item(
            val navigationItemRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer? = null,
            val serviceItemRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer? = null,
            val toggleServiceRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.ToggleMenuServiceRenderer? = null,
        ) {
            /** The constructor [MenuRendererItemSerializer] calls: the mask of the elements read, then the values. */
            constructor(value: Int, navigationItemRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer?, serviceItemRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer?, toggleServiceRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.Item.ToggleMenuServiceRenderer?) : this(navigationItemRenderer, serviceItemRenderer, toggleServiceRenderer)

            /**
             * A toggle entry needs its default icon and both endpoints. They are checked in the
             * order defaultIcon, defaultServiceEndpoint, toggledServiceEndpoint, and the first
             * null one names the exception message.
             */
            @Serializable(with = com.obdenix.innertube.models.ToggleMenuServiceRendererSerializer::class)
            class ToggleMenuServiceRenderer(
                val defaultIcon: com.obdenix.innertube.models.Icon,
                val defaultServiceEndpoint: com.obdenix.innertube.models.DefaultServiceEndpoint,
                val toggledServiceEndpoint: com.obdenix.innertube.models.ToggledServiceEndpoint,
            ) {
                /** The constructor [ToggleMenuServiceRendererSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, defaultIcon: com.obdenix.innertube.models.Icon?, defaultServiceEndpoint: com.obdenix.innertube.models.DefaultServiceEndpoint?, toggledServiceEndpoint: com.obdenix.innertube.models.ToggledServiceEndpoint?) : this(requireNotNull(defaultIcon) { "defaultIcon" }, requireNotNull(defaultServiceEndpoint) { "defaultServiceEndpoint" }, requireNotNull(toggledServiceEndpoint) { "toggledServiceEndpoint" })
            }

            /**
             * This has the same shape as MenuNavigationItemRenderer except that the endpoint
             * element is named serviceEndpoint. Both are read as NavigationEndpoint, so code
             * handling either kind gets the same endpoint type.
             */
            @Serializable(with = com.obdenix.innertube.models.MenuServiceItemRendererSerializer::class)
            class MenuServiceItemRenderer(
                val text: com.obdenix.innertube.models.Runs,
                val icon: com.obdenix.innertube.models.Icon,
                val serviceEndpoint: com.obdenix.innertube.models.NavigationEndpoint,
            ) {
                /** The constructor [MenuServiceItemRendererSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, text: com.obdenix.innertube.models.Runs?, icon: com.obdenix.innertube.models.Icon?, serviceEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(requireNotNull(text) { "text" }, requireNotNull(icon) { "icon" }, requireNotNull(serviceEndpoint) { "serviceEndpoint" })
            }

            /**
             * text, icon and navigationEndpoint are all required and checked in that order, so an
             * entry without an icon fails rather than decoding with no icon.
             */
            @Serializable(with = com.obdenix.innertube.models.MenuNavigationItemRendererSerializer::class)
            class MenuNavigationItemRenderer(
                val text: com.obdenix.innertube.models.Runs,
                val icon: com.obdenix.innertube.models.Icon,
                val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint,
            ) {
                /** The constructor [MenuNavigationItemRendererSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, text: com.obdenix.innertube.models.Runs?, icon: com.obdenix.innertube.models.Icon?, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(requireNotNull(text) { "text" }, requireNotNull(icon) { "icon" }, requireNotNull(navigationEndpoint) { "navigationEndpoint" })
            }
        }

        // TopLevelButton wraps a two-field button renderer, unlike Button.ButtonRenderer, which
        // also requires text and command. buttonRenderer itself is required.
        @Serializable(with = com.obdenix.innertube.models.TopLevelButtonSerializer::class)
        class TopLevelButton(
            val buttonRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer,
        ) {
            /** The constructor [TopLevelButtonSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, buttonRenderer: com.obdenix.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer?) : this(requireNotNull(buttonRenderer) { "buttonRenderer" })

            /**
             * This renderer uses ButtonRendererSerializer, not the ButtonRendererSerializer2 used
             * in Button.kt. icon and navigationEndpoint are both required, and icon is checked
             * first.
             */
            @Serializable(with = com.obdenix.innertube.models.ButtonRendererSerializer::class)
            class ButtonRenderer(
                val icon: com.obdenix.innertube.models.Icon,
                val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint,
            ) {
                /** The constructor [ButtonRendererSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, icon: com.obdenix.innertube.models.Icon?, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(requireNotNull(icon) { "icon" }, requireNotNull(navigationEndpoint) { "navigationEndpoint" })
            }
        }
    }
}
