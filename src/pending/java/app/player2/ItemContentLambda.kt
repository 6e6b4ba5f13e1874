/*
 * Composable content lambdas for a playback title and for album and song menus, all behind one
 * invoke that takes an unused first argument, a Composer and a changed-flags integer. The kind
 * value fixed at construction picks the branch: kinds 0 and 1 show a title marked as video or not,
 * kind 2 shows an album menu with a remembered dismiss callback, and every other kind shows a
 * more-options button with a remembered action. Each branch either emits its content or skips to
 * the end of its group.
 */
package app.player2

import androidx.compose.runtime.Composer
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import app.playback.ui.PlaybackTitleText
import app.ui.MenuState
import app.ui.MoreOptionsButton
import app.actions.AlbumMenu
import app.ui2.ItemMenuAction
import x8.getMetadata
import app.innertube.serializers.AlbumItem
import app.innertube.serializers.SongItem

// Sheet and list-item content lambdas; [kind] selects which one runs.
class ItemContentLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The first argument is never read; p2 must be a Composer and p3 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Runs the body unless the flags allow skipping: with flags 16, 16 and 0x11 is 16,
                // so the first argument is false and the composer may skip; with flags 17 the
                // result is 17 and the body must run.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = primary as String
                    val item: MediaItem = (secondary as Timeline.Window).mediaItem
                    val meta = getMetadata(item)
                    // A missing metadata record counts as not a video.
                    val isVideo = meta != null && meta.isVideo
                    PlaybackTitleText(title, isVideo, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = primary as String
                    // Same as kind 0, except [secondary] is the MediaItem itself rather than a
                    // timeline window holding one.
                    val meta = getMetadata(secondary as MediaItem)
                    val isVideo = meta != null && meta.isVideo
                    PlaybackTitleText(title, isVideo, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val album = primary as AlbumItem
                    val viewModelDialog = secondary as MenuState
                    val changed = composer.changed(viewModelDialog)
                    var dismiss = composer.rememberedValue()
                    // The dismiss reference is created only on first composition or when a
                    // different MenuState arrives, so the album menu gets the same function object
                    // across recompositions.
                    if (changed || dismiss === Composer.Empty) {
                        val reference = viewModelDialog::dismiss
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    @Suppress("UNCHECKED_CAST")
                    AlbumMenu(album, dismiss as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val song = secondary as SongItem
                val onClick = primary as Function1<*, *>
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The action is rebuilt when the callback changes by equals or the song by
                    // identity; changedInstance compares references, so a new but equal SongItem
                    // still forces a rebuild.
                    val changed = composer.changed(onClick) or composer.changedInstance(song)
                    var action = composer.rememberedValue()
                    if (changed || action === Composer.Empty) {
                        action = ItemMenuAction(onClick, song, 1)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MoreOptionsButton(action as () -> Unit, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit; the only output is what the branch emitted into the composer.
        return Unit
    }
}
