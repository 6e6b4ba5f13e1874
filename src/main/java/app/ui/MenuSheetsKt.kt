package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The library's list and grid items whose long press (or more button) opens the item's menu in the menu
 * sheet, as lowered callers reach them: the navigator, the menu sheet's state (LocalMenuState, a
 * [DialogState]), the item (a database row or an online item, see [MediaInfo]), the item modifier, then the
 * caller's composer and changed bits. A tap opens the item's screen, or runs the caller's click where one is
 * given. [menuSheet] is the menu itself.
 */
object MenuSheetsKt {
    private fun m(modifier: Modifier?): Modifier = modifier ?: Modifier

    private fun listItem(navigator: Any?, menuState: Any?, item: Any?, onClick: Function0<*>?, isActive: Boolean, isPlaying: Boolean, modifier: Modifier?, composer: Composer) {
        val info = MediaInfo.of(item) ?: return
        Kit.run(composer) {
            MediaListItem(
                info, m(modifier), isActive = isActive, isPlaying = isPlaying,
                onClick = { if (onClick != null) Kit.call0(onClick) else navigateTo(navigator, info.route) },
                onMenu = if (menuState is DialogState) ({ openItemMenu(menuState, navigator, item) }) else null,
            )
        }
    }

    private fun gridItem(navigator: Any?, menuState: Any?, item: Any?, onClick: Function0<*>?, isActive: Boolean, modifier: Modifier?, composer: Composer) {
        val info = MediaInfo.of(item) ?: return
        Kit.run(composer) {
            MediaGridItem(
                info, m(modifier), isActive = isActive,
                onClick = { if (onClick != null) Kit.call0(onClick) else navigateTo(navigator, info.route) },
                onMenu = if (menuState is DialogState) ({ openItemMenu(menuState, navigator, item) }) else null,
            )
        }
    }

    /** An album as a grid item. */
    @JvmStatic
    fun AlbumSheet(modifier: Modifier?, navigator: Any?, menuState: Any?, scope: Any?, album: Any?, isActive: Boolean, isPlaying: Boolean, composer: Composer, changed: Int) =
        gridItem(navigator, menuState, album, null, isActive || isPlaying, modifier, composer)

    /** An album as a list item. */
    @JvmStatic
    fun showTrackActions(modifier: Modifier?, navigator: Any?, menuState: Any?, album: Any?, isActive: Boolean, isPlaying: Boolean, composer: Composer, changed: Int) =
        listItem(navigator, menuState, album, null, isActive, isPlaying, modifier, composer)

    /** The menu of [target] (header and entries); an entry closes the sheet and runs [onDismiss]. */
    @JvmStatic
    fun menuSheet(navigator: Any?, menuState: Any?, target: Any?, onDismiss: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) {
        val info = MediaInfo.of(target) ?: return
        Kit.run(composer) {
            androidx.compose.foundation.layout.Box(m(modifier)) {
                app.actions.ItemMenuFor(target, info, navigator) { (menuState as? DialogState)?.setVisible(false); Kit.call0(onDismiss) }
            }
        }
    }

    /** An artist as a list item with the caller's click. */
    @JvmStatic
    fun showArtistHeaderMenu(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        listItem(navigator, menuState, item, onClick, false, false, modifier, composer)

    /** An artist as a grid item with the caller's click. */
    @JvmStatic
    fun showArtistHeaderMenuContent(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        gridItem(navigator, menuState, item, onClick, false, modifier, composer)

    /** An artist as a grid item (PlaylistItemRenderer's grid rows call it). */
    @JvmStatic
    fun showArtistMenu(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        gridItem(navigator, menuState, item, null, false, modifier, composer)

    /** An artist as a list item (PlaylistItemRenderer's list rows call it). */
    @JvmStatic
    fun showArtistMenuContent(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        listItem(navigator, menuState, item, null, false, false, modifier, composer)

    /** A playlist as a grid item (PlaylistItemRenderer's grid rows call it). */
    @JvmStatic
    fun showPlaylistMenu(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        gridItem(navigator, menuState, item, null, false, modifier, composer)

    /** A playlist as a list item (PlaylistItemRenderer's list rows call it). */
    @JvmStatic
    fun showPlaylistMenuContent(navigator: Any?, menuState: Any?, scope: Any?, item: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        listItem(navigator, menuState, item, null, false, false, modifier, composer)

    /** A podcast as a list item; [onClick], where given, replaces opening the podcast. */
    @JvmStatic
    fun showPodcastMenu(navigator: Any?, menuState: Any?, podcast: Any?, onClick: Function0<*>?, isActive: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        listItem(navigator, menuState, podcast, onClick, isActive, false, modifier, composer)

    /** A podcast as a grid item. */
    @JvmStatic
    fun showPodcastMenuContent(navigator: Any?, menuState: Any?, podcast: Any?, onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        gridItem(navigator, menuState, podcast, onClick, false, modifier, composer)
}
