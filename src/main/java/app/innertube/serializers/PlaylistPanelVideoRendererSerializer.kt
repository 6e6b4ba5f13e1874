package app.innertube.serializers

import kotlinx.serialization.KSerializer

/**
 * The serializer the kept serializers name for [com.obdenix.innertube.models.PlaylistPanelVideoRenderer]; that class is a plain @Serializable class, so
 * this hands on to the serializer the plugin generates for it.
 */
object PlaylistPanelVideoRendererSerializer : KSerializer<com.obdenix.innertube.models.PlaylistPanelVideoRenderer> by com.obdenix.innertube.models.PlaylistPanelVideoRenderer.serializer()
