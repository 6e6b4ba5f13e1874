package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias IconSerializer = app.innertube.serializers.IconSerializer
