/*
 * Draws decorations for one list item in one of two forms, chosen by which public constructor
 * built it. Library items get conditional badges in a row scope; media items get a thumbnail, an
 * optional overlay and an action button in a box scope. Both forms first fill in the scope-change
 * bits of changeFlags and skip their body when the composer allows. The media form reads the
 * player connection, Android context and menu host from composition locals, and composes nothing
 * when no menu host is provided. Its coroutine scope and click handler are remembered across
 * recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import android.content.Context
import lowered.AndroidCompositionLocals_androidKt
import app.common.ItemClickHandler
import app.library.LibraryItem
import app.locals.AppLocals
import app.menu.MenuHost
import app.model.ArtistItem
import app.model.MediaItem
import app.model.SongItem
import app.model.VideoItem
import app.cast.PlayerViewModel as PlayerConnection
import app.theme.Dimens
import b0.a
import b0.c

/**
 * Item decorations. Variant 0 draws the badges of a library item in a row; variant 1
 * draws the thumbnail, overlay and action button of a media item in a box.
 */
class VideoItemContent private constructor(
    val variant: Int,
    val item: Any,
    val showHeader: Boolean,
    val showCaption: Boolean,
    val showActions: Boolean,
) : (Any, androidx.compose.runtime.u_2, Int) -> Unit {

    /**
     * The overloads differ only by argument order. A MediaItem first selects variant 1, while a
     * Boolean first followed by a LibraryItem selects variant 0.
     */
    constructor(item: MediaItem, showHeader: Boolean, showCaption: Boolean, showActions: Boolean) :
        this(1, item, showHeader, showCaption, showActions)

    constructor(showHeader: Boolean, item: LibraryItem, showCaption: Boolean, showActions: Boolean) :
        this(0, item, showHeader, showCaption, showActions)

    override fun invoke(scope: Any, composer: androidx.compose.runtime.u_2, changeFlags: Int) {
        // Any variant other than 0 takes the media branch, which casts item to MediaItem.
        when (variant) {
            0 -> {
                val libraryItem = item as LibraryItem
                val rowScope = scope as b0.b2_2
                var flags = changeFlags
                // Unknown scope-change bits are filled with 4 or 2 from composer.changed, as in
                // the media branch, and the badges are skipped only when the composer allows it.
                if (flags and 6 == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute(flags and 0x13 != 18, flags and 1)) {
                    val header = showHeader
                    val badges = ItemBadges
                    // Each badge sits in its own group, and every empty branch shares key
                    // -1084567842. Explicit also needs showHeader, and Lyrics needs showCaption
                    // plus non-null lyrics. Downloaded and Liked depend on the item alone.
                    if (header && libraryItem.info.isExplicit) {
                        composer.startReplaceGroup(-1073449289)
                        badges.Explicit(6, composer)
                    } else {
                        composer.startReplaceGroup(-1084567842)
                    }
                    composer.endReplaceGroup()
                    val info = libraryItem.info
                    if (info.isDownloaded) {
                        composer.startReplaceGroup(-1073377865)
                        badges.Downloaded(6, composer)
                    } else {
                        composer.startReplaceGroup(-1084567842)
                    }
                    composer.endReplaceGroup()
                    if (info.isLiked) {
                        composer.startReplaceGroup(-1073307526)
                        badges.Liked(6, composer)
                    } else {
                        composer.startReplaceGroup(-1084567842)
                    }
                    composer.endReplaceGroup()
                    if (showCaption && info.lyrics != null) {
                        composer.startReplaceGroup(-1073209256)
                        badges.Lyrics(6, composer)
                    } else {
                        composer.startReplaceGroup(-1084567842)
                    }
                    composer.endReplaceGroup()
                    if (showActions) {
                        composer.startReplaceGroup(-1073139692)
                        // Only the bits of flags under mask 0xe are forwarded, together with the
                        // item's id and title.
                        ItemRowExtras.Trailing(rowScope, info.id, info.title, composer, flags and 0xe)
                    } else {
                        composer.startReplaceGroup(-1084567842)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val mediaItem = item as MediaItem
                val boxScope = scope as b0.x_2
                val flags = if (changeFlags and 6 == 0) {
                    changeFlags or if (composer.changed(boxScope)) 4 else 2
                } else {
                    changeFlags
                }
                if (composer.shouldExecute(flags and 0x13 != 18, flags and 1)) {
                    val playerConnection = composer.consume(AppLocals.LocalPlayerConnection) as PlayerConnection
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // Without a menu host nothing below is composed, including the remembered
                    // coroutine scope and the click handler.
                    val menuHost = composer.consume(AppLocals.LocalMenuHost) as MenuHost?
                    if (menuHost != null) {
                        var rememberedScope = composer.rememberedValue()
                        val empty = androidx.compose.runtime.p_2.a
                        if (rememberedScope === empty) {
                            // Created on first composition and then reused, so the handler gets
                            // the same scope across recompositions.
                            rememberedScope = androidx.compose.runtime.v_2.r(composer)
                            composer.updateRememberedValue(rememberedScope)
                        }
                        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
                        val isVideo = mediaItem is VideoItem
                        // Video items flagged for it use the medium-quality variant of their thumbnail
                        val thumb: String? = if (isVideo && (mediaItem as VideoItem).usesVideoThumbnail) {
                            val url = mediaItem.thumbnail
                            if (url != null) ji.u_2.v0(url, "/hqdefault.jpg", "/mqdefault.jpg") else null
                        } else {
                            mediaItem.thumbnailUrl()
                        }
                        // Artists get the i0.e_2.a shape; all other items get a rounded shape of
                        // Dimens.thumbnailCornerRadius.
                        val shape = if (mediaItem is ArtistItem) i0.e_2.a else i0.e_2.b(Dimens.thumbnailCornerRadius)
                        val header = showHeader
                        ItemThumbnails.Thumbnail(
                            thumb, header, showCaption, shape, null, null, false, 0.0f,
                            composer, 0, 240
                        )
                        val actions = showActions
                        // The overlay appears only when showHeader is false and the item is either
                        // a video or showActions is set. A VideoItem without a header gets it,
                        // while a song with neither actions nor header does not.
                        if (!isVideo && !actions || header) {
                            composer.startReplaceGroup(1454821498)
                        } else {
                            composer.startReplaceGroup(1493109443)
                            ItemThumbnails.VideoOverlay(boxScope, composer, flags and 0xe or 0x30)
                        }
                        composer.endReplaceGroup()
                        // The action button is always composed. showButton only decides whether it
                        // shows, which happens for songs with neither actions nor header.
                        val showButton = mediaItem is SongItem && !actions && !header
                        // The handler captures all five values, so it is rebuilt whenever any of
                        // them is a different instance.
                        val changed = composer.changedInstance(coroutineScope) or composer.changedInstance(playerConnection) or
                            composer.changedInstance(mediaItem) or composer.changedInstance(menuHost) or composer.changedInstance(context)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            val handler = ItemClickHandler(coroutineScope, playerConnection, mediaItem, menuHost, context, 3)
                            composer.updateRememberedValue(handler)
                            onClick = handler
                        }
                        @Suppress("UNCHECKED_CAST")
                        ItemThumbnails.ActionButton(boxScope, showButton, onClick as () -> Unit, composer, flags and 0xe)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
