/*
 * Concrete InternalDatabase for Room: it hands out one shared DataSource, builds the open delegate
 * and the invalidation tracker, and lists DataSource with an empty dependency list. It also
 * returns a fixed list of VersionMigration and SchemaMigration objects, and no other classes for
 * k().
 */
package com.talvito.ellavan.db

import androidx.room.RoomOpenDelegate
import app.database.migration.DataSource
import app.database.migration.InternalDatabaseOpenDelegate
import app.database.migration.SchemaMigration
import kotlin.reflect.KClass
import migration.VersionMigration
import androidx.room.InvalidationTracker
internal class InternalDatabase_Impl : InternalDatabase() {
    /**
     * Kotlin's default lazy synchronizes first access, so every dao() call gets the same
     * DataSource, created only when first asked for.
     */
    private val daoLazy = lazy { DataSource(this) }

    override fun dao(): DataSource = daoLazy.value

    override fun f(): RoomOpenDelegate = InternalDatabaseOpenDelegate(this)

    /**
     * The third argument maps each view to the tables it reads. For example, a write to
     * song_album_map also invalidates queries on sorted_song_album_map. The varargs list every
     * observed table.
     */
    override fun e(): InvalidationTracker =
        InvalidationTracker(
            this, mutableMapOf<String, String>(), mutableMapOf<String, Set<String>>(
                "sorted_song_artist_map" to mutableSetOf("song_artist_map"),
                "sorted_song_album_map" to mutableSetOf("song_album_map"),
                "playlist_song_map_preview" to mutableSetOf("playlist_song_map"),
            ),
            "song",
            "artist",
            "album",
            "playlist",
            "song_artist_map",
            "song_album_map",
            "album_artist_map",
            "playlist_song_map",
            "search_history",
            "format",
            "lyrics",
            "event",
            "related_song_map",
            "set_video_id",
            "playCount",
            "artist_whitelist",
            "recognition_history",
            "podcast_whitelist",
            "podcast",
        )

    /**
     * Returns a new empty set on every call.
     */
    override fun k(): Set<KClass<*>> = mutableSetOf()

    override fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf(
            DataSource::class to emptyList(),
        )

    /**
     * Builds a new list on each call and keeps the migrations in the order they are added, not
     * sorted by their arguments.
     */
    override fun d(map: LinkedHashMap<KClass<*>, Any>): List<Any> =
        ArrayList<Any>().apply {
            add(VersionMigration(2, 3, 13))
            add(VersionMigration(3, 4, 15))
            add(VersionMigration(4, 5, 16))
            add(SchemaMigration(10))
            add(SchemaMigration(11))
            add(SchemaMigration(12))
            add(VersionMigration(8, 9, 17))
            add(SchemaMigration(13))
            add(SchemaMigration(0))
            add(SchemaMigration(1))
            add(SchemaMigration(2))
            add(SchemaMigration(3))
            add(VersionMigration(14, 15, 7))
            add(VersionMigration(15, 16, 8))
            add(SchemaMigration(4))
            add(VersionMigration(17, 18, 9))
            add(SchemaMigration(5))
            add(SchemaMigration(6))
            add(SchemaMigration(7))
            add(SchemaMigration(8))
            add(SchemaMigration(9))
            add(VersionMigration(23, 24, 10))
            add(VersionMigration(24, 25, 11))
            add(VersionMigration(25, 26, 12))
            add(VersionMigration(32, 33, 14))
        }
}
