/*
 * Provides one two-argument function whose behaviour is fixed by the field given at construction.
 * Cases 0, 1 and 19 to 24 turn an index and an item into a list key. Cases 2 to 18 are composable
 * slots that draw either an icon or a single text, or skip when nothing changed. Case 25 reads a
 * value out of a state object. Cases 26 to 28, and every other value of field, pass an index to a
 * method of p0_2. The slot cases share the same guard around the composer, and several of them are
 * exact duplicates.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.media
import androidx.compose.runtime.l

import app.db.entities.Podcast
import app.db.entities.SongItem
import androidx.compose.runtime.MutableState as a3_2
import androidx.compose.runtime.u_2
import b0.e2_2
import com.talvito.ellavan.R
import app.playback.ui.ToggleState
import app.prefs.Painters
import app.prefs.SongInfo
import app.prefs.StringResources
import n2.p0_2
import p1.o_2
import app.core3.l2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import app.core3.v1_2
import app.core3.w0_2
import app.core3.w1_2
import xe.DownloadItem
import x0.b

/**
 * Item keys and small icon and text slots of the list screens, selected by [field].
 */
class SwitchItemLambda(
    @JvmField val `field`: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * Any field outside 0 to 28, including a negative one, falls into the final else. That branch
   * casts p1 to p0_2, so a mismatched argument fails with ClassCastException.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.field) {
    0 -> {
      val page = p1 as Int
      val item = p2 as DownloadItem
      "youtube_album_${item.id}_${page}"
    }
    1 -> {
      val playlistSong = p1 as Int
      val song = p2 as SongItem
      // The Int argument is unused, and the key is the song id alone.
      song.song.id
    }
    2 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      // Skips the slot when nothing changed since the last composition
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        val painter = Painters.drawable(R.drawable.shuffle, composer, 0)
        val description = StringResources.string(R.string.shuffle, composer)
        // The tint is the b color of the ColorScheme consumed from the composer through w0_2.a.
        val tint = (composer.consume(w0_2.a) as ColorScheme).b
        // The icon is given the shuffle description and is sized at 20 on o_2.b. Case 3 below
        // repeats this slot line for line.
        l2.a(painter, description, e2_2.l(o_2.b, 20f), tint, composer, 392, 0)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    3 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        val painter = Painters.drawable(R.drawable.shuffle, composer, 0)
        val description = StringResources.string(R.string.shuffle, composer)
        val tint = (composer.consume(w0_2.a) as ColorScheme).b
        l2.a(painter, description, e2_2.l(o_2.b, 20f), tint, composer, 392, 0)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    4 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The link icon is passed with a null description, so it carries no spoken label.
        l2.a(Painters.drawable(R.drawable.link, composer, 0), null, null, 0L, composer, 56, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    5 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Only the albums string is supplied, and all other parameters stay at the zero, null or
        // false values written here. Cases 7, 9, 12, 14, 15 and 17 use the same call with a
        // different string resource.
        l9_2.b(StringResources.string(R.string.albums, composer), null, 0L, null, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    6 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The close icon is labelled with the close string. Cases 8, 16 and 18 are identical to
        // this one, while case 10 differs only in using the close_chip string.
        l2.a(Painters.drawable(R.drawable.close, composer, 0), StringResources.string(R.string.close, composer),
            null, 0L, composer, 8, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    7 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.artists, composer), null, 0L, null, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    8 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l2.a(Painters.drawable(R.drawable.close, composer, 0), StringResources.string(R.string.close, composer),
            null, 0L, composer, 8, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    9 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.filter_podcasts, composer), null, 0L, null, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    10 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l2.a(Painters.drawable(R.drawable.close, composer, 0),
            StringResources.string(R.string.close_chip, composer), null, 0L, composer, 8, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    11 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The delete icon, like the share icon in case 13, has a null description.
        l2.a(Painters.drawable(R.drawable.delete, composer, 0), null, null, 0L, composer, 56, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    12 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.remove_from_library, composer), null, 0L, null, 0L, null, null,
            0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    13 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l2.a(Painters.drawable(R.drawable.share, composer, 0), null, null, 0L, composer, 56, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    14 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.share, composer), null, 0L, null, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    15 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.songs, composer), null, 0L, null, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    16 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l2.a(Painters.drawable(R.drawable.close, composer, 0), StringResources.string(R.string.close, composer),
            null, 0L, composer, 8, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    17 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l9_2.b(StringResources.string(R.string.videos, composer), null, 0L, null, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    18 -> {
      val composer = p1 as u_2
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        l2.a(Painters.drawable(R.drawable.close, composer, 0), StringResources.string(R.string.close, composer),
            null, 0L, composer, 8, 12)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    19 -> {
      val page = p1 as Int
      val song = p2 as SongItem
      "${song.song.id}_${page}"
    }
    20 -> {
      val index = p1 as Int
      val item = p2 as SongInfo
      item.id
    }
    21 -> {
      val index = p1 as Int
      val item = p2 as SongItem
      "episode_${item.song.id}"
    }
    22 -> {
      val index = p1 as Int
      val item = p2 as Podcast
      item.id
    }
    23 -> {
      val index = p1 as Int
      val item = p2 as ToggleState<*>
      (item.item as SongItem).song.id
    }
    24 -> {
      val index = p1 as Int
      val it = p2 as SongItem
      it.song.id
    }
    25 -> {
      // p1 is ignored here. The result is the value held in state.b.g, cast first to a
      // MutableState and then to w1_2.
      val state = p2 as v1_2
      (state.b.g as a3_2<*>).value as w1_2
    }
    26 -> {
      val ytItem = p1 as p0_2
      val index = p2 as Int
      // Cases 26, 27 and 28 and the else branch differ only in which method of p0_2 (Y, w, a or m)
      // receives the index.
      ytItem.Y(index)
    }
    27 -> {
      val ytItem = p1 as p0_2
      val index = p2 as Int
      ytItem.w(index)
    }
    28 -> {
      val ytItem = p1 as p0_2
      val index = p2 as Int
      ytItem.a(index)
    }
    else -> {
      val ytItem = p1 as p0_2
      val index = p2 as Int
      ytItem.m(index)
    }
  }
}
