package app.library

/** The component's provider index 9 builds the download controller under this name. */
typealias LibraryRepository = app.cast.DownloadController
