package serializers

/** The kept serializers also name this serializer under the package `serializers`. */
typealias PlaylistPanelVideoRendererSerializer = app.innertube.serializers.PlaylistPanelVideoRendererSerializer
