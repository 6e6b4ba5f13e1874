// TrackEntity: the project entity app.db.entities.SongEntity, under the name SearchFilter (app.prefs) uses
package app.db.entities

typealias TrackEntity = SongEntity
