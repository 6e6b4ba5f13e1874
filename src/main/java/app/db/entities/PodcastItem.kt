package app.db.entities

/** The library's podcast row under the name ComposeSwitchLambda kind 0 (the podcast menu) casts it to. */
typealias PodcastItem = PodcastEntity
