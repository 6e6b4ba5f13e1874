// z5.d0_2 -> androidx.media3.common.MediaItem (a = mediaId)
package z5

import androidx.media3.common.MediaItem

typealias d0_2 = MediaItem

/** The item's media id (PlayerActionLambdas kind 27: a row's key). */
val MediaItem.a: String get() = mediaId
