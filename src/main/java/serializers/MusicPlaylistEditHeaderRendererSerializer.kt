package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias MusicPlaylistEditHeaderRendererSerializer = app.innertube.serializers.MusicPlaylistEditHeaderRendererSerializer
