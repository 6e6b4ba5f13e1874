package app.cast

/** The service binder under the name the player connection takes it by (one class: [MusicServiceBinder]). */
typealias MusicBinder = MusicServiceBinder
