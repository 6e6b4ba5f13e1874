/*
 * Implements one two-argument invoke whose behavior is fixed by the constructor's kind. Kinds 0
 * through 13 take a Composer and a change mask and emit one header, label or icon. Kinds 14 and 16
 * resolve a string through StringResolver. Kinds 15, 17 through 26 and every kind above 28 turn an
 * index and an item into a lazy-list key. Kinds 27 and 28 produce a list within a SaverScope. Each
 * branch casts its arguments to the types it expects, so a wrong argument for the kind throws
 * ClassCastException. The only state is kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.Composer
import collections.IterableUtils
import com.talvito.ellavan.R
import app.db.entities.Album
import app.db.entities.GenericItem
import app.db.entities.GlanceElement
import entities.LocalSong
import app.db.entities.SongListenSummary
import functions.SuspendFunction2
import innertube.SongItem
import java.time.LocalDateTime
import layout.Dimensions
import app.core3.AppColors
import app.core3.AppColorsKey
import material.Icon
import material.StyledText
import modifier.ModifierCompanion
import prefs.StringResources
import prefs.loadPainter
import resolver.StringResolver
import saver.SaverScope
import app.coroutines.ListStateHolder
import tuples.Pair2
import ui.SectionText

// Composable section content and lazy-list item keys, selected by [kind].
class ItemKeyProvider(@JvmField val kind: Int) : SuspendFunction2 {
    /**
     * The when has no code after it, so each branch must return on its own: Unit for the
     * composable kinds, and the key, string or list for the others.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Passes shouldExecute two things: whether the low two bits of the change mask
                // differ from 2, and the mask's lowest bit. When shouldExecute returns false,
                // skipToGroupEnd keeps what the group emitted before, so the composer's groups
                // stay in step with the earlier pass.
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    // Kinds 0, 1, 2, 5, 6, 7, 8, 9 and 13 share this shape and differ only in the
                    // string resource they show; kind 8 shows the same genres text as kind 2.
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.account, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.charts, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.genres, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    // Unlike the section headers, the search label is a plain StyledText. Its text
                    // style is taken from the AppColors provided through the AppColorsKey
                    // composition local.
                    StyledText(StringResources.getStringResource(R.string.search, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, (composer.consume(AppColorsKey.local) as AppColors).textStyle, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    Icon.draw(loadPainter(R.drawable.search, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.latest_releases, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.login, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.new_release_title, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.genres, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.stats, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    // Kinds 10 and 11 draw the same back-to-top arrow with the same text. They
                    // differ only in the value passed to Dimensions.size: 18 here and 20 in kind
                    // 11.
                    Icon.draw(loadPainter(R.drawable.arrow_upward, composer, 0), StringResources.getStringResource(R.string.back_to_top, composer), Dimensions.size(ModifierCompanion.instance, 18), 0L, composer, 392, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    Icon.draw(loadPainter(R.drawable.arrow_upward, composer, 0), StringResources.getStringResource(R.string.back_to_top, composer), Dimensions.size(ModifierCompanion.instance, 20), 0L, composer, 392, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    // The sync icon gets its text from R.string.action_sync but no size modifier,
                    // unlike the two arrow icons.
                    Icon.draw(loadPainter(R.drawable.sync, composer, 0), StringResources.getStringResource(R.string.action_sync, composer), null, 0L, composer, 8, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.ellavan_playlists, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val `$this$item` = p1 as Composer
                p2 as Int
                // Kinds 14 and 16 return the resolved string rather than Unit; the integer
                // argument is cast but not used.
                return StringResolver.resolve(`$this$item`, 631798683, R.string.singles, `$this$item`, false)
            }

            15 -> {
                p1 as Int
                val item = p2 as SongItem
                // Builds the key from the item id, so id abc gives song_abc; two entries with the
                // same id would produce the same key.
                return "song_${item.id}"
            }

            16 -> {
                val `$this$item` = p1 as Composer
                p2 as Int
                return StringResolver.resolve(`$this$item`, 1245723172, R.string.albums, `$this$item`, false)
            }

            17 -> {
                p1 as Int
                val artist = p2 as GlanceElement
                // Kinds 17, 18, 21, 23 and 24 key a GlanceElement by its entity id and ignore the
                // index, so an item keeps its key when its position changes.
                return artist.entity.id
            }

            18 -> {
                p1 as Int
                val follow = p2 as GlanceElement
                return follow.entity.id
            }

            19 -> {
                val year = p1 as Int
                val songItem = p2 as LocalDateTime
                // Pairs the integer argument with the date's year number converted to text. The
                // result is a composite key rather than a single id.
                return Pair2(year, songItem.year.toString())
            }

            20 -> {
                p1 as Int
                val song = p2 as Album
                // Album, SongListenSummary and GenericItem items are keyed by their ids in kinds
                // 20, 22, 25 and 26.
                return song.entity.id
            }

            21 -> {
                p1 as Int
                val song = p2 as GlanceElement
                return song.entity.id
            }

            22 -> {
                p1 as Int
                val song = p2 as SongListenSummary
                return song.id
            }

            23 -> {
                p1 as Int
                val song = p2 as GlanceElement
                return song.entity.id
            }

            24 -> {
                p1 as Int
                val song = p2 as GlanceElement
                return song.entity.id
            }

            25 -> {
                p1 as Int
                val song = p2 as GenericItem
                return song.id
            }

            26 -> {
                p1 as Int
                val song = p2 as GenericItem
                return song.id
            }

            27 -> {
                val scope = p1 as SaverScope
                // The scope is cast but not used; the holder's items are returned as the saved
                // value.
                return (p2 as ListStateHolder).items()
            }

            28 -> {
                val scope = p1 as SaverScope
                val stack = p2 as List<*>
                // Returns whatever IterableUtils.copyOf gives for the list; the scope is again
                // unused.
                return IterableUtils.copyOf(stack)
            }

            else -> {
                val intValue = p1 as Int
                val song = p2 as LocalSong
                // Every kind other than 0 to 28 ends up here. It keys a local song by entity id
                // and position, so id 7 at index 3 gives local_song_7_3, and the same song at two
                // positions keeps two distinct keys.
                return "local_song_${song.entity.id}_${intValue}"
            }
        }
    }
}
