package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias ThumbnailsSerializer = app.innertube.serializers.ThumbnailsSerializer
