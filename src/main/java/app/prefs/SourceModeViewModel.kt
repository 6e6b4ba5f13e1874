package app.prefs

import app.db.entities.ArtistEntity

/** The statics of the source-mode screen's file that the list sorts read. */
object SourceModeViewModel {
    /** An artist's name: joined over a playlist song's artists, it is that song's artist sort text (KindComparator kind 1). */
    @JvmField
    val nameGetter: (ArtistEntity) -> Any? = { it.name }
}
