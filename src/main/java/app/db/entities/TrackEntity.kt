package app.db.entities

/** A track row as the podcast page and the track filters read it: a row of `song` ([SongEntity]). */
typealias TrackEntity = SongEntity
