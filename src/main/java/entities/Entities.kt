package entities

// The library's rows and relations under the paths the menus import them by (one definition each: app.db.entities).
typealias LyricsEntity = app.db.entities.LyricsEntity
typealias Playlist = app.db.entities.AlbumDetails
typealias PlaylistEntity = app.db.entities.PlaylistEntity
typealias PodcastEntity = app.db.entities.PodcastEntity
