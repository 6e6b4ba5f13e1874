package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias RunsSerializer = app.innertube.serializers.RunsSerializer
