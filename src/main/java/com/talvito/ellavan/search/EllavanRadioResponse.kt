/*
 * Carries a list of radio tracks plus an optional continuation string, and serializes through
 * app.genre.EllavanRadioResponseSerializer. Its secondary constructor takes the continuation
 * first, then the mask, and turns a null track list into an empty one.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable(with = app.genre.EllavanRadioResponseSerializer::class)
data class EllavanRadioResponse(
  val tracks: List<EllavanRadioTrack> = emptyList(),
  val continuation: String? = null,
  ) {

  /** The constructor [app.genre.EllavanRadioResponseSerializer] calls: the continuation, the mask of the elements read, then the tracks. */
  @Suppress("UNCHECKED_CAST")
  constructor(continuation: String?, seen: Int, tracks: List<*>?) : this((tracks ?: emptyList<Any>()) as List<EllavanRadioTrack>, continuation)

  companion object {
    // @JvmField exposes the array as a static field on the class rather than through a Companion
    // getter.
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
      serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
      serializerSlot { app.genre.EllavanTrackSerializer },
    )
  }
}
