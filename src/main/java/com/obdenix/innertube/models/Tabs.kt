package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable
class Tabs(val tabs: List<Tab> = emptyList()) {

    @Serializable(with = com.obdenix.innertube.models.TabSerializer::class)
    class Tab(
        val tabRenderer: com.obdenix.innertube.models.Tabs.Tab.TabRenderer,
    ) {
        /** The constructor [TabSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, tabRenderer: com.obdenix.innertube.models.Tabs.Tab.TabRenderer?) : this(requireNotNull(tabRenderer) { "tabRenderer" })

        @Serializable(with = com.obdenix.innertube.models.TabRendererSerializer::class)
        class TabRenderer(
            val title: String? = null,
            val content: com.obdenix.innertube.models.Tabs.Tab.TabRenderer.Content? = null,
            val endpoint: com.obdenix.innertube.models.NavigationEndpoint? = null,
        ) {
            /** The constructor [TabRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, title: String?, content: com.obdenix.innertube.models.Tabs.Tab.TabRenderer.Content?, endpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(title, content, endpoint)

            @Serializable(with = com.obdenix.innertube.models.TabRendererContentSerializer::class)
            class Content(
                val sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer? = null,
                val musicQueueRenderer: com.obdenix.innertube.models.MusicQueueRenderer? = null,
            ) {
                /** The constructor [TabRendererContentSerializer] calls: the mask of the elements read, then the values. */
                constructor(seen: Int, sectionListRenderer: com.obdenix.innertube.models.SectionListRenderer?, musicQueueRenderer: com.obdenix.innertube.models.MusicQueueRenderer?) : this(sectionListRenderer, musicQueueRenderer)
            }
        }
    }
}
