package app.innertube.serializers

import kotlinx.serialization.KSerializer

/**
 * The serializer the kept serializers name for [com.obdenix.innertube.models.ToggledServiceEndpoint]; that class is a plain @Serializable class, so
 * this hands on to the serializer the plugin generates for it.
 */
object ToggledServiceEndpointSerializer : KSerializer<com.obdenix.innertube.models.ToggledServiceEndpoint> by com.obdenix.innertube.models.ToggledServiceEndpoint.serializer()
