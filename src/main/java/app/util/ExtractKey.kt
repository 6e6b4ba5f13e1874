package app.util

import app.db.entities.ArtistEntity

/**
 * R8's merged one-argument key/label lambdas under one class, chosen by kind. Only kind 29 is called
 * (app.ui.CommentBody: an album's artists joined by name): an artist -> its name.
 */
class ExtractKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        29 -> (p1 as ArtistEntity).name
        else -> throw IllegalArgumentException("ExtractKey kind $kind")
    }
}
