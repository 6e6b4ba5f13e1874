package app.playback

/** The download controller under the name the library screens take it by (one class). */
typealias DownloadUtil = app.cast.DownloadController
