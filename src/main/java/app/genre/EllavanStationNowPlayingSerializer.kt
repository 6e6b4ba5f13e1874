package app.genre

/** [EllavanStationSerializer] names the now-playing serializer under this name; it is [StationNowPlayingSerializer]. */
typealias EllavanStationNowPlayingSerializer = StationNowPlayingSerializer
