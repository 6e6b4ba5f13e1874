/*
 * Composes album, artist, playlist and podcast entries in grid and list form, each with a click
 * that navigates; grid forms add a long click built around menuState, and list forms put that in
 * trailing content instead. Every function follows the same sequence: build a bitmask of which
 * arguments changed, skip the body when none did, keep click lambdas in composer slots that are
 * rebuilt only when an argument they capture changes, and hand a restart object the original
 * arguments before returning. artworkPainter stands apart and builds the Coil request used for
 * thumbnails.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.d

import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.Podcast
import app.ui.content.PodcastMenuContentRestart
import app.ui.ShowSheetContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import app.size.SizeResolver
import app.playback.ui.MediaUtils
import app.prefs.ImageSizes
import kotlinx.coroutines.CoroutineScope

// Album grid item: a long click opens the menu, a click navigates to the album.
fun showTrackMenu(
    modifier: p1.r_2,
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    album: Album?,
    isActive: Boolean,
    isPlaying: Boolean,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(337482852)
    // Each argument owns a three-bit slot starting at bit 1: modifier 1-3, navController 4-6,
    // menuState 7-9, coroutineScope 10-12, album 13-15, isActive 16-18 and isPlaying 19-21. Within
    // a slot, 2 means unchanged since the last composition and 4 means changed, and bits already
    // set in changed are kept.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(navController)) 32 else 16) or
        (if (composer.changed(menuState)) 256 else 128) or (if (composer.changedInstance(coroutineScope)) 2048 else 1024) or
        (if (composer.changed(album)) 16384 else 8192) or (if (composer.changed(isActive)) 131072 else 65536) or
        (if (composer.changed(isPlaying)) 1048576 else 524288)
    // 0x92493 keeps bit 0 plus the unchanged bit of all seven slots, so the result equals 599186
    // (0x92492) only when every argument reported unchanged and bit 0 is clear. Example: a new
    // album sets 16384 instead of 8192, the masked value loses bit 13, and the body runs.
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        // The album slot; a value of 16384 means album changed in this composition.
        val albumBits = dirty and 0xe000
        // The long-click lambda captures album, navController and menuState, so it is rebuilt when
        // any of them changed; otherwise the stored instance is reused, which keeps the modifier
        // input identical between compositions.
        val menuChanged = ((dirty and 0x380) == 256) or (albumBits == 16384) or composer.changedInstance(navController)
        var onLongClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        // empty is what a slot holds before anything was stored, so the first composition always
        // builds the lambda.
        if (menuChanged || onLongClick === empty) {
            onLongClick = FadeDismissLambda(0, album, navController, menuState)
            composer.updateRememberedValue(onLongClick)
        }
        // The click lambda reads only navController and album, so a change to menuState alone
        // leaves it cached.
        val navigateChanged = composer.changedInstance(navController) or (albumBits == 16384)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            onClick = AlbumNavigateAction(navController, album, 0)
            composer.updateRememberedValue(onClick)
        }
        val clickableModifier = v.n_2.o(itemModifier, false, onLongClick as () -> Unit, onClick as () -> Unit, 239)
        // Shifting by three moves each slot down one position to line up with albumGridItem's
        // parameter order.
        val shifted = dirty shr 3
        // The flags rebuild a mask in albumGridItem's own order: dirty shr 12 and 0xe moves album
        // from bits 13-15 to slot 0; shifted puts coroutineScope, isActive and isPlaying in slots
        // 2, 4 and 5; and 0x180000 sets bits 19 and 20 for the constant true in slot 6. The new
        // modifier's slot gets no bits.
        albumGridItem(
            album, clickableModifier, coroutineScope, null, isActive, isPlaying, true, composer,
            ((dirty shr 12) and 0xe) or 0x180000 or (shifted and 0x380) or (shifted and 0xe000) or (shifted and 0x70000),
            8
        )
    } else {
        // None of the arguments changed, so whatever this group composed last time stays as it
        // was.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when the group cannot be recomposed on its own. Otherwise the
    // restart object is given the original changed rather than dirty, together with the same
    // arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ShowTrackMenuRestart(modifier, navController, menuState, coroutineScope, album, isActive, isPlaying, changed)
    }
}

// Album list item: a click navigates to the album, the trailing content holds the menu.
fun showTrackActions(
    modifier: p1.r_2,
    navController: k8.y_2,
    menuState: DialogState,
    album: Album?,
    isActive: Boolean,
    isPlaying: Boolean,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(1582976766)
    // There are six slots here: modifier, navController, menuState, album at bits 10-12, isActive
    // and isPlaying. 0x12493 against 74898 (0x12492) is the same all-unchanged skip test, sized
    // for six arguments.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(navController)) 32 else 16) or
        (if (composer.changed(menuState)) 256 else 128) or (if (composer.changed(album)) 2048 else 1024) or
        (if (composer.changed(isActive)) 16384 else 8192) or (if (composer.changed(isPlaying)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        // The list form caches no long click, so only the click lambda is stored. It is rebuilt
        // when navController or the album slot (0x1c00 equal to 2048) changed.
        val navigateChanged = composer.changedInstance(navController) or ((dirty and 0x1c00) == 2048)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === androidx.compose.runtime.p_2.a) {
            onClick = AlbumNavigateAction(navController, album, 1)
            composer.updateRememberedValue(onClick)
        }
        // dirty shr 9 brings album to slot 0, while isActive and isPlaying stay in slots 4 and 5
        // because albumListItem takes them at the same positions. 0x180000 marks the
        // AlbumTrailingContent lambda in slot 6.
        albumListItem(
            album, v.n_2.m(itemModifier, false, null, onClick as () -> Unit, 15), false, null, isActive, isPlaying,
            j1.h_2.d(-1740042875, AlbumTrailingContent(menuState, album, navController), composer), composer,
            ((dirty shr 9) and 0xe) or 0x180000 or (0xe000 and dirty) or (dirty and 0x70000), 12
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ShowTrackActionsRestart(modifier, navController, menuState, album, isActive, isPlaying, changed)
    }
}

/**
 * Grid entry for an artist: the long click is a DialogOpener over menuState, artist and
 * coroutineScope, and the click is a NavigateAction.
 */
fun showArtistMenu(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    artist: GlanceElement,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(-1699500724)
    // There are five slots: navController, menuState, coroutineScope, artist at bits 10-12 and
    // modifier at 13-15. 0x2493 against 9362 (0x2492) is the skip test for five arguments.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(artist)) 2048 else 1024) or
        (if (composer.changed(modifier)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        val artistBits = dirty and 0x1c00
        // The long click is rebuilt for a new menuState, artist or coroutineScope; unlike the
        // album grid, navController is not among its inputs.
        val menuChanged = ((dirty and 0x70) == 32) or (artistBits == 2048) or composer.changedInstance(coroutineScope)
        var onLongClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (menuChanged || onLongClick === empty) {
            onLongClick = DialogOpener(menuState, artist, coroutineScope, 1)
            composer.updateRememberedValue(onLongClick)
        }
        val navigateChanged = composer.changedInstance(navController) or (artistBits == 2048)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            // This file passes NavigateAction the values 0 to 3, with a different one for each
            // artist entry function.
            onClick = NavigateAction(navController, artist, 1)
            composer.updateRememberedValue(onClick)
        }
        // Only the artist slot is forwarded, moved to slot 0. 0xc00 sets bits 10 and 11 for the
        // constant true passed fourth, and the modifier slot gets no bits.
        artistGridItem(
            artist, v.n_2.o(itemModifier, false, onLongClick as () -> Unit, onClick as () -> Unit, 239), null, true,
            composer, ((dirty shr 9) and 0xe) or 0xc00, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This uses the same restart class as showArtistMenuContent, which differs only in the
        // last argument (0 here, 1 there).
        scope.d = ArtistMenuRestart(navController, menuState, coroutineScope, artist, modifier, changed, 0)
    }
}

/**
 * List counterpart of showArtistMenu: a click navigates through NavigateAction with 2, the menu
 * comes from ArtistTrailingContent with 0, and no long-click lambda is cached.
 */
fun showArtistMenuContent(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    artist: GlanceElement,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(-322698508)
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(artist)) 2048 else 1024) or
        (if (composer.changed(modifier)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        val navigateChanged = composer.changedInstance(navController) or ((dirty and 0x1c00) == 2048)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === androidx.compose.runtime.p_2.a) {
            onClick = NavigateAction(navController, artist, 2)
            composer.updateRememberedValue(onClick)
        }
        artistListItem(
            artist, v.n_2.m(itemModifier, false, null, onClick as () -> Unit, 15), null,
            j1.h_2.d(1094613252, ArtistTrailingContent(menuState, artist, coroutineScope, 0), composer), composer,
            ((dirty shr 9) and 0xe) or 0xc00, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ArtistMenuRestart(navController, menuState, coroutineScope, artist, modifier, changed, 1)
    }
}

/**
 * Grid entry for a playlist, passed as AlbumDetails. It follows the showArtistMenu slot layout,
 * with the playlist at bits 10-12.
 */
fun showPlaylistMenu(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    playlist: AlbumDetails,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(747883830)
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(playlist)) 2048 else 1024) or
        (if (composer.changed(modifier)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        val playlistBits = dirty and 0x1c00
        // The long click captures menuState, playlist and coroutineScope, and is rebuilt when any
        // of those slots changed.
        val menuChanged = ((dirty and 0x70) == 32) or (playlistBits == 2048) or composer.changedInstance(coroutineScope)
        var onLongClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (menuChanged || onLongClick === empty) {
            onLongClick = PlaylistDialogOpener(0, playlist, coroutineScope, menuState)
            composer.updateRememberedValue(onLongClick)
        }
        val playlistChanged = playlistBits == 2048
        val navigateChanged = composer.changedInstance(navController) or playlistChanged
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            onClick = PlaylistNavigateAction(1, playlist, navController)
            composer.updateRememberedValue(onClick)
        }
        // 0x6000 sets bits 13 and 14, the slot of the constant true passed fifth; the playlist
        // moves to slot 0.
        playlistGridItem(
            playlist, v.n_2.o(itemModifier, false, onLongClick as () -> Unit, onClick as () -> Unit, 239), false, null,
            true, composer, ((dirty shr 9) and 0xe) or 0x6000, 12
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // PlaylistMenuRestart gets 1 for the grid and 0 for the list, the opposite of how
        // ArtistMenuRestart is numbered.
        scope.d = PlaylistMenuRestart(navController, menuState, coroutineScope, playlist, modifier, changed, 1)
    }
}

/**
 * List form of a playlist entry: the click navigates, and PlaylistTrailingContent supplies the
 * trailing lambda.
 */
fun showPlaylistMenuContent(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    playlist: AlbumDetails,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(1004886238)
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(playlist)) 2048 else 1024) or
        (if (composer.changed(modifier)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val itemModifier = b0.e2_2.d(modifier, 1.0f)
        val playlistChanged = (dirty and 0x1c00) == 2048
        val navigateChanged = composer.changedInstance(navController) or playlistChanged
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === androidx.compose.runtime.p_2.a) {
            // The selector comes first here: 0 for the list, against 1 in showPlaylistMenu.
            onClick = PlaylistNavigateAction(0, playlist, navController)
            composer.updateRememberedValue(onClick)
        }
        playlistListItem(
            playlist, v.n_2.m(itemModifier, false, null, onClick as () -> Unit, 15), false, null,
            j1.h_2.d(15957090, PlaylistTrailingContent(menuState, playlist, coroutineScope), composer), composer,
            ((dirty shr 9) and 0xe) or 0x6000, 12
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = PlaylistMenuRestart(navController, menuState, coroutineScope, playlist, modifier, changed, 0)
    }
}

/**
 * Artist tile drawn through the shared gridItem, with the artist's name as title, an empty
 * subtitle and ShowSheetContent built around onThumbnailClick for the image slot.
 */
fun showArtistHeaderMenu(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    artist: GlanceElement,
    onThumbnailClick: (() -> Unit)?,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(-711484683)
    // onThumbnailClick sits at bits 13-15 and modifier at 16-18. Neither cached lambda captures
    // onThumbnailClick, so a change to it reruns the body but leaves both lambdas in place.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(artist)) 2048 else 1024) or
        (if (composer.changedInstance(onThumbnailClick)) 16384 else 8192) or (if (composer.changed(modifier)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val name = artist.artist.name
        // The width call's result passes through MenuSheetsSupport.itemModifier before the click
        // handlers are added.
        val itemModifier = MenuSheetsSupport.itemModifier(b0.e2_2.d(modifier, 1.0f))
        val artistBits = dirty and 0x1c00
        val menuChanged = ((dirty and 0x70) == 32) or (artistBits == 2048) or composer.changedInstance(coroutineScope)
        var onLongClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (menuChanged || onLongClick === empty) {
            onLongClick = DialogOpener(menuState, artist, coroutineScope, 0)
            composer.updateRememberedValue(onLongClick)
        }
        val navigateChanged = composer.changedInstance(navController) or (artistBits == 2048)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            onClick = NavigateAction(navController, artist, 0)
            composer.updateRememberedValue(onClick)
        }
        // 1600896 is 0x186D80, which sets bits 7-8, 10-11, 13-14 and 19-20. That gives both low
        // bits to slots 2, 3, 4 and 6: the empty string, ItemSlots.artistGrid, the thumbnail
        // lambda and true. The modifier, name and 0.0f slots stay zero.
        gridItem(
            v.n_2.o(itemModifier, false, onLongClick as () -> Unit, onClick as () -> Unit, 239), name, "",
            ItemSlots.artistGrid, j1.h_2.d(-745246838, ShowSheetContent(13, artist, onThumbnailClick), composer),
            0.0f, true, composer, 1600896
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ArtistHeaderMenuRestart(navController, menuState, coroutineScope, artist, onThumbnailClick, modifier, changed, 0)
    }
}

/**
 * List form of the artist header: a leading albumSortTypeSelector2 built with 2 and
 * onThumbnailClick, and trailing ArtistTrailingContent built with 5.
 */
fun showArtistHeaderMenuContent(
    navController: k8.y_2,
    menuState: DialogState,
    coroutineScope: CoroutineScope,
    artist: GlanceElement,
    onThumbnailClick: (() -> Unit)?,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(2031550109)
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128) or (if (composer.changed(artist)) 2048 else 1024) or
        (if (composer.changedInstance(onThumbnailClick)) 16384 else 8192) or (if (composer.changed(modifier)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val name = artist.artist.name
        val itemModifier = MenuSheetsSupport.itemModifier(b0.e2_2.d(modifier, 1.0f))
        val navigateChanged = composer.changedInstance(navController) or ((dirty and 0x1c00) == 2048)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === androidx.compose.runtime.p_2.a) {
            onClick = NavigateAction(navController, artist, 3)
            composer.updateRememberedValue(onClick)
        }
        // 224640 is 0x36D80, the same both-low-bits pattern for slots 2 to 5: the empty string,
        // ItemSlots.artistList and both lambdas.
        listItem(
            v.n_2.m(itemModifier, false, null, onClick as () -> Unit, 15), name, "", ItemSlots.artistList,
            j1.h_2.d(71953019, albumSortTypeSelector2(2, artist, onThumbnailClick), composer),
            j1.h_2.d(-1531865550, ArtistTrailingContent(menuState, artist, coroutineScope, 5), composer),
            false, composer, 224640, 64
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ArtistHeaderMenuRestart(navController, menuState, coroutineScope, artist, onThumbnailClick, modifier, changed, 1)
    }
}

fun showPodcastMenu(
    navController: k8.y_2,
    menuState: DialogState,
    podcast: Podcast,
    onThumbnailClick: (() -> Unit)?,
    fillMaxWidth: Boolean,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(1953046729)
    // onThumbnailClick and fillMaxWidth are never compared: 0x6c00 sets both low bits of slots 3
    // and 4, so they always count as unchanged in the skip test. modifier sits at bits 16-18.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changed(podcast)) 256 else 128) or 0x6c00 or (if (composer.changed(modifier)) 131072 else 65536)
    // This starts as the caller's value and is replaced only when the body runs.
    var currentFillMaxWidth = fillMaxWidth
    val thumbnailClick: (() -> Unit)?
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // When composing, the thumbnail click and the width flag take their default values.
        var defaultClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (defaultClick === empty) {
            // Built once and kept, since it is stored only while the slot still holds empty.
            defaultClick = a1.m_2(25)
            composer.updateRememberedValue(defaultClick)
        }
        thumbnailClick = defaultClick as () -> Unit
        val title = podcast.title
        val itemModifier = MenuSheetsSupport.itemModifier(modifier.d(b0.e2_2.d(p1.o_2.b, 1.0f)))
        val podcastBits = dirty and 0x380
        // In the podcast grid, the long click captures podcast, navController and menuState;
        // podcastBits equal to 256 means the podcast changed.
        val menuChanged = ((dirty and 0x70) == 32) or (podcastBits == 256) or composer.changedInstance(navController)
        var onLongClick = composer.rememberedValue()
        if (menuChanged || onLongClick === empty) {
            onLongClick = StatusLambda(0, podcast, navController, menuState)
            composer.updateRememberedValue(onLongClick)
        }
        val navigateChanged = composer.changedInstance(navController) or (podcastBits == 256)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            onClick = PodcastNavigateAction(navController, podcast, 0)
            composer.updateRememberedValue(onClick)
        }
        // The flags match showArtistHeaderMenu because gridItem receives the same argument shapes.
        gridItem(
            v.n_2.o(itemModifier, false, onLongClick as () -> Unit, onClick as () -> Unit, 239), title, "",
            ItemSlots.podcastGrid, j1.h_2.d(881393438, ShowSheetContent(12, podcast, thumbnailClick), composer),
            0.0f, true, composer, 1600896
        )
        // Once the body has run, the restart object below receives true instead of the caller's
        // fillMaxWidth.
        currentFillMaxWidth = true
    } else {
        composer.skipToGroupEnd()
        // On a skip, the caller's click is carried into the restart object unchanged.
        thumbnailClick = onThumbnailClick
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = PodcastMenuRestart(navController, menuState, podcast, thumbnailClick, currentFillMaxWidth, modifier, changed)
    }
}

/**
 * List form of a podcast entry: albumSortTypeSelector2 with 3 leads, and PodcastActions supplies
 * the trailing content.
 */
fun showPodcastMenuContent(
    navController: k8.y_2,
    menuState: DialogState,
    podcast: Podcast,
    onThumbnailClick: (() -> Unit)?,
    modifier: p1.r_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(279383037)
    // As in showPodcastMenu, 0xc00 makes onThumbnailClick count as unchanged; modifier occupies
    // slot 4 at bits 13-15.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(menuState)) 32 else 16) or
        (if (composer.changed(podcast)) 256 else 128) or 0xc00 or (if (composer.changed(modifier)) 16384 else 8192)
    val thumbnailClick: (() -> Unit)?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // When composing, the thumbnail click takes its default value.
        var defaultClick = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (defaultClick === empty) {
            defaultClick = a1.m_2(25)
            composer.updateRememberedValue(defaultClick)
        }
        thumbnailClick = defaultClick as () -> Unit
        val title = podcast.title
        val itemModifier = MenuSheetsSupport.itemModifier(b0.e2_2.d(modifier, 1.0f))
        val navigateChanged = composer.changedInstance(navController) or ((dirty and 0x380) == 256)
        var onClick = composer.rememberedValue()
        if (navigateChanged || onClick === empty) {
            onClick = PodcastNavigateAction(navController, podcast, 1)
            composer.updateRememberedValue(onClick)
        }
        // The thumbnail lambda handed in here is the remembered default built above, not
        // onThumbnailClick.
        listItem(
            v.n_2.m(itemModifier, false, null, onClick as () -> Unit, 15), title, "", ItemSlots.podcastList,
            j1.h_2.d(-1697744805, albumSortTypeSelector2(3, podcast, thumbnailClick), composer),
            j1.h_2.d(-1074130350, PodcastActions(menuState, podcast, navController), composer),
            false, composer, 224640, 64
        )
    } else {
        composer.skipToGroupEnd()
        thumbnailClick = onThumbnailClick
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = PodcastMenuContentRestart(navController, menuState, podcast, thumbnailClick, modifier, changed)
    }
}

// Builds a cached 384px image request for a thumbnail URL.
@Composable
fun artworkPainter(url: String?): ImageRequest {
    val size = 384
    val context = LocalContext.current
    val builder = ImageRequest.Builder(context)
    // A null url stays null and becomes the request data directly. Otherwise the url goes through
    // MediaUtils.resizeThumbnailUrl with 384 for both dimensions.
    val resizedUrl = if (url != null) MediaUtils.resizeThumbnailUrl(url, size, size) else null
    builder.data(resizedUrl)
    builder.scale(Scale.FILL)
    // The decode size repeats 384 as literals rather than using size, so changing size alone
    // leaves this at 384.
    val resolver = SizeResolver(ImageSizes.pixels(384, 384))
    builder.size(resolver)
    // All three Coil cache policies are enabled, so a later request for the same data can be
    // answered from memory or disk.
    builder.memoryCachePolicy(CachePolicy.ENABLED)
    builder.diskCachePolicy(CachePolicy.ENABLED)
    builder.networkCachePolicy(CachePolicy.ENABLED)
    return builder.build()
}
