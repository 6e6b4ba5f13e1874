package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias NavigationEndpointSerializer = app.innertube.serializers.NavigationEndpointSerializer
