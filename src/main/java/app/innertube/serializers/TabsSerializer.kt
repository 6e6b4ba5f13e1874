package app.innertube.serializers

import kotlinx.serialization.KSerializer

/**
 * The serializer the kept serializers name for [com.obdenix.innertube.models.Tabs]; that class is a plain @Serializable class, so
 * this hands on to the serializer the plugin generates for it.
 */
object TabsSerializer : KSerializer<com.obdenix.innertube.models.Tabs> by com.obdenix.innertube.models.Tabs.serializer()
