/*
 * Renders one lazy-list header, either for an album page or for a playlist, by calling the Compose
 * composer directly: nested layout nodes, keyed replace groups and remembered slots. Each
 * constructor fixes mode to 0 or 1 and stores its mode-specific objects in shared Any fields, and
 * invoke casts those fields back according to mode. Both branches open an outer node holding a
 * thumbnail row with title, links and secondary text, an actions row, and play and shuffle
 * buttons. Click handlers are remembered and rebuilt only when a keyed input reports a change, so
 * the order of changed, rememberedValue and group calls must stay the same from one composition to
 * the next.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package header
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q

import actions.AlbumAction
import albums.AlbumPage
import albums.ArtistRef
import android.content.Context
import lowered.AndroidCompositionLocals_androidKt
import buttons.PlayShuffleButtons
import buttons.PlaylistPlayAction
import com.talvito.ellavan.R
import db.MusicDatabase
import app.prefs.d8_2
import app.prefs.o8_2
import app.prefs.q8_2
import links.NavigateOnClick
import menu.PlaylistMenuAction
import models.PlaylistItem
import player.DownloadUtil
import app.cast.PlayerViewModel as PlayerConnection
import screens.FocusStateUpdater
import screens.HeaderAction
import screens.PlaylistLikeAction
import theme.Dimensions
import ui.Components
import app.ui.FontSizeRange
import ui.MenuButtons
import ui.MenuState
import ui.PageIconContent
import ui.StateIconContent
import viewmodels.PlaylistViewModel
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.i9_2
import app.core3.l9_2
import x0.a
import x0.h
import x0.o
import a3.a
import e3.e
import e3.v
import w1.a
import w1.f

// Lazy list header item: mode 0 shows an album page, mode 1 shows a playlist.
class HeaderItem : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.u_2, Int, Unit> {
    /**
     * Set to 0 by the album constructor and to 1 by the playlist constructor. invoke branches on
     * it and treats any value other than 0 as the playlist case. The Any fields below hold
     * different types per mode, so their casts in invoke only match the constructor that set this
     * value.
     */
    val mode: Int
    /**
     * Used only to build the remembered play and shuffle actions in both branches. changedInstance
     * on it is one of their keys, so a new instance rebuilds both actions.
     */
    val playerConnection: PlayerConnection
    /**
     * Passed unread into the album play actions, and into the playlist like action and its icon
     * content. composer.changed on it is part of those actions' keys.
     */
    val observedState: androidx.compose.runtime.j3
    // Album page (mode 0) or playlist (mode 1).
    val headerData: Any
    // Context (mode 0) or the state holding the shown songs (mode 1).
    val contextOrSongs: Any
    // Focus requester (mode 0) or the playlist view model (mode 1).
    val focusOrModel: Any
    /**
     * Handed to the NavigateOnClick listeners for artist and author links and, in the album
     * branch, to the menu action. A change to it rebuilds those listeners.
     */
    val navController: k8.y_2
    // Download helper (mode 0) or a dialog state (mode 1).
    val downloadsOrDialog: Any
    /**
     * Given to the remove-download action in the album branch and to PlaylistMenuAction in the
     * playlist branch. Nothing here launches work on it directly.
     */
    val coroutineScope: kotlinx.coroutines.CoroutineScope
    /**
     * Read only as an input of the like actions: AlbumAction in the album branch and
     * PlaylistLikeAction in the playlist branch.
     */
    val database: MusicDatabase
    /**
     * Passed to the menu button actions of both branches: HeaderAction in the album branch and
     * PlaylistMenuAction in the playlist branch.
     */
    val menuState: MenuState

    /**
     * Album header. It puts the page, context, focus requester and download helper into the shared
     * Any fields, in the slots from which the mode 0 branch of invoke casts them back.
     */
    constructor(
        playerConnection: PlayerConnection, observedState: androidx.compose.runtime.j3, page: AlbumPage,
        context: Context, focusRequester: u1.y_2, navController: k8.y_2, downloadUtil: DownloadUtil,
        coroutineScope: kotlinx.coroutines.CoroutineScope, database: MusicDatabase, menuState: MenuState
    ) {
        mode = 0
        this.playerConnection = playerConnection
        this.observedState = observedState
        this.headerData = page
        this.contextOrSongs = context
        this.focusOrModel = focusRequester
        this.navController = navController
        this.downloadsOrDialog = downloadUtil
        this.coroutineScope = coroutineScope
        this.database = database
        this.menuState = menuState
    }

    /**
     * Playlist header. songsState holds the shown song list, whose value decides the thumbnail and
     * whether the play buttons get actions. dialogState is only forwarded to PlaylistMenuAction.
     */
    constructor(
        playerConnection: PlayerConnection, playlist: PlaylistItem, songsState: androidx.compose.runtime.d1_2,
        viewModel: PlaylistViewModel, navController: k8.y_2, observedState: androidx.compose.runtime.j3,
        database: MusicDatabase, menuState: MenuState, coroutineScope: kotlinx.coroutines.CoroutineScope,
        dialogState: androidx.compose.runtime.d1_2
    ) {
        mode = 1
        this.playerConnection = playerConnection
        this.headerData = playlist
        this.contextOrSongs = songsState
        this.focusOrModel = viewModel
        this.navController = navController
        this.observedState = observedState
        this.database = database
        this.menuState = menuState
        this.coroutineScope = coroutineScope
        this.downloadsOrDialog = dialogState
    }

    /**
     * Called for each composition of this item. changed carries the caller's change bits, which
     * each branch tests before it either runs its body or skips the group.
     */
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.u_2, changed: Int) {
        // The album branch reads only changed and never uses itemScope. The playlist branch also
        // folds in composer.changed(itemScope), because its outer modifier is built from the
        // scope.
        when (mode) {
            0 -> {
                // These casts rely on the album constructor having filled the shared fields.
                // artists and album are read once here and used below by the links, thumbnail,
                // title and year.
                val page = headerData as AlbumPage
                val artists = page.artists
                val album = page.album
                val context = contextOrSongs as Context
                val focusRequester = focusOrModel as u1.y_2
                val downloadUtil = downloadsOrDialog as DownloadUtil
                // Alignment passed to every box node in this branch: the artist box, the heart box
                // and the menu box.
                val center = p1.c_2.a
                // Rendering runs only if this check passes; otherwise the group is skipped through
                // composer.skipToGroupEnd() below. For example, with changed = 0x10, (0x10 and 0x11) is 16, so
                // the second argument is false.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // outerPadding goes into the outer node's modifier here. It is used again in
                    // the call made between closing the thumbnail row and adding the play buttons.
                    val outerPadding = 12f
                    val base = p1.o_2.b
                    val columnModifier = b0.d_2.A(base, outerPadding)
                    val topArrangement = b0.j_2.c
                    val startAlignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(topArrangement, startAlignment, composer, 0)
                    // The compound key hash, the local map and the materialized modifier are taken
                    // before the node starts. They are then written into the node through the
                    // setters below, in a fixed order: policy, locals, key, modifier.
                    val columnKey = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    val nodeConstructor = p2.g_2.b
                    // Every layout node follows the same pattern. First startReusableNode; then
                    // composer.k with the constructor while the composer is inserting, or useNode
                    // on recomposition; then the setters. Each start here is matched later by one
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // These setter objects are read once and reused for the row, info and artist
                    // box nodes below. Only this outer node applies its key through v_2.A and
                    // v_2.M; the nested nodes pass both setters to s.x0_2.p instead.
                    val policySetter = p2.g_2.f
                    androidx.compose.runtime.v_2.Q(policySetter, composer, columnPolicy)
                    val localsSetter = p2.g_2.e
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, columnLocals)
                    val keySetter = p2.g_2.g
                    androidx.compose.runtime.v_2.A(composer, columnKey, keySetter)
                    val keyApplier = p2.g_2.h
                    androidx.compose.runtime.v_2.M(keyApplier, composer)
                    val modifierSetter = p2.g_2.d
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, columnMaterialized)

                    // Thumbnail and info row
                    val centerVertically = p1.c_2.y
                    // The row is the second node inside the outer one. It stays open until the run
                    // of four endNode calls after the menu button.
                    val rowPolicy = b0.z1_2.a(b0.j_2.a, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = p1.a_2.c(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, rowPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, rowLocals)
                    s.x0_2.p(rowKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, rowMaterialized)
                    // The album thumbnail URL is passed with a modifier built from
                    // Dimensions.thumbnailSize and Dimensions.thumbnailCornerRadius, the same
                    // dimensions the playlist thumbnail uses.
                    ja.k.a(
                        album.thumbnailUrl, null,
                        t1.g_2.c(b0.e2_2.l(base, Dimensions.thumbnailSize), i0.e_2.b(Dimensions.thumbnailCornerRadius)),
                        null, composer, 48, 2040
                    )
                    b0.d_2.g(composer, b0.e2_2.p(base, 16f))

                    val infoPolicy = b0.y_2.a(b0.j_2.e, startAlignment, composer, 6)
                    val infoKey = composer.compoundKeyHash.hashCode()
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoMaterialized = p1.a_2.c(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, infoPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, infoLocals)
                    s.x0_2.p(infoKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, infoMaterialized)
                    val title = album.title
                    val titleWeight = e3.s_2.v
                    // Same call and arguments as the playlist title, so both headers treat titles
                    // alike; only the text differs.
                    Components.autoResizeText(
                        title, FontSizeRange(d8_2.A(16), d8_2.A(22)), null, 0L, titleWeight, null, 0L, 0L, 2, false, 2,
                        null, composer, 196608, 3120, 22492
                    )

                    // Artist links with a focus border
                    var artistFocusValue = composer.rememberedValue()
                    // Sentinel compared by identity against rememberedValue results throughout
                    // this branch. A slot holding it gets its value built and stored with
                    // updateRememberedValue.
                    val empty = androidx.compose.runtime.p_2.a
                    // Built only once, from false, so the flag persists across recompositions. The
                    // FocusStateUpdater below is given this same instance.
                    if (artistFocusValue === empty) {
                        artistFocusValue = androidx.compose.runtime.v_2.H(false)
                        composer.updateRememberedValue(artistFocusValue)
                    }
                    val artistFocus = artistFocusValue as androidx.compose.runtime.d1_2
                    val artistFocused: Boolean
                    // The focused path goes through n1.r_2.v with its own group key. The unfocused
                    // path opens and closes an empty replace group under a different key, so
                    // switching paths changes the group the composer sees instead of reusing slots
                    // that belonged to the other path.
                    if (artistFocus.value as Boolean) {
                        artistFocused = n1.r_2.v(composer, -446230112, composer, false)
                    } else {
                        composer.startReplaceGroup(-948230347)
                        composer.endReplaceGroup()
                        artistFocused = false
                    }
                    // Border color target. When focused it comes from the value consumed through
                    // x0.w0_2.a, otherwise it is w1.t_2.f. Each choice sits in its own keyed
                    // group.
                    val artistBorderTarget: Long
                    if (artistFocused) {
                        composer.startReplaceGroup(-446228558)
                        artistBorderTarget = (composer.consume(x0.w0_2.a) as x0.v0_2).a
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-446227946)
                        composer.endReplaceGroup()
                        artistBorderTarget = w1.t_2.f
                    }
                    // The target goes through s.z0_2.a with a label unique to this control. The
                    // heart and menu buttons make the same call with their own labels.
                    val artistBorderColor = s.z0_2.a(artistBorderTarget, null, "artist_link_focus_border", composer, 384, 10)
                    // Only the artist links get the focus requester from the constructor. The
                    // heart and menu modifiers start from the plain base modifier.
                    val focusModifier = u1.d_2.k(base, focusRequester)
                    val borderWidth = 3f
                    val artistBorder = (artistBorderColor.value as w1.t_2).a
                    val cornerRadius = 8f
                    val borderedArtists = v.n_2.q(v.n_2.i(focusModifier, borderWidth, artistBorder, i0.e_2.b(cornerRadius)), 3)
                    // Remembered without keys because it captures artistFocus, which is itself
                    // created only once.
                    var artistOnFocus = composer.rememberedValue()
                    if (artistOnFocus === empty) {
                        artistOnFocus = FocusStateUpdater(artistFocus, 23)
                        composer.updateRememberedValue(artistOnFocus)
                    }
                    // FocusStateUpdater is cast to a one-argument function and attached to the
                    // bordered modifier. The result goes with 4f into b0.d_2.A to form the artist
                    // box modifier.
                    @Suppress("UNCHECKED_CAST")
                    val artistBoxModifier = b0.d_2.A(u1.d_2.t(borderedArtists, artistOnFocus as (Any?) -> Unit), 4f)
                    val artistBoxPolicy = b0.q_2.d(center, false)
                    val artistBoxKey = composer.compoundKeyHash.hashCode()
                    val artistBoxLocals = composer.currentCompositionLocalMap
                    val artistBoxMaterialized = p1.a_2.c(composer, artistBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, artistBoxPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, artistBoxLocals)
                    s.x0_2.p(artistBoxKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, artistBoxMaterialized)
                    // Three nested replace groups wrap the link text: this one, the style group
                    // and the loop group. They close in reverse order: the loop group after the
                    // loop, the style group after the style is closed, and this one after the text
                    // is built.
                    composer.startReplaceGroup(-1021211393)
                    val builder = a3.e_2()
                    composer.startReplaceGroup(-1021209598)
                    val linkBaseStyle = (composer.consume(da_2.a) as Typography).h
                    val linkWeight = e3.s_2.e
                    // The index returned here is handed back to builder.d in the outer finally.
                    // That closes what was opened here even when appending an artist throws.
                    val styleIndex = builder.g(
                        a3.s0_2.a(
                            linkBaseStyle, (composer.consume(x0.w0_2.a) as x0.v0_2).o, 0L, linkWeight, null, 0L, null, 0L, null,
                            null, 16777210
                        ).a
                    )
                    try {
                        composer.startReplaceGroup(-1021196368)
                        val count = artists.size
                        // Each pass reads one remembered slot, so the number of slots in the
                        // surrounding group rises and falls with artists.size. The enclosing
                        // replace group keeps that varying run apart from the slots that follow.
                        for (index in 0 until count) {
                            val nav = navController
                            val artist = artists[index] as ArtistRef
                            val artistId = artist.id
                            // or is used rather than ||, so both checks run every time.
                            // Short-circuiting would skip a check in some compositions and shift
                            // the slots that later checks read.
                            val linkChanged = composer.changedInstance(nav) or composer.changed(artist)
                            var listener = composer.rememberedValue()
                            if (linkChanged || listener === empty) {
                                listener = NavigateOnClick(1, nav, artist)
                                composer.updateRememberedValue(listener)
                            }
                            // The link is tagged with artistId and wraps only the name. builder.d
                            // in the finally closes it with its own index before any separator is
                            // added, so the comma is not part of the link.
                            val linkIndex = builder.e(a3.m_2(artistId, null, listener as NavigateOnClick))
                            try {
                                builder.b(artist.name)
                            } finally {
                                builder.d(linkIndex)
                            }
                            // A comma and a space are appended after every name whose index
                            // differs from what q8_2.x returns for artists.
                            if (index != q8_2.x(artists)) {
                                builder.b(", ")
                            }
                        }
                        composer.endReplaceGroup()
                    } finally {
                        builder.d(styleIndex)
                    }
                    composer.endReplaceGroup()
                    // builder.h runs after the style group has closed but while the outermost
                    // group is still open. Its result is the text handed to l9_2.c.
                    val artistText = builder.h()
                    composer.endReplaceGroup()
                    l9_2.c(
                        artistText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0,
                        0, 524286
                    )
                    // Closes the artist box node. The info node, the row and the outer node stay
                    // open.
                    composer.endNode()
                    val year = album.year
                    // The year branch leaves its group open, as the empty branch below does. The
                    // single endReplaceGroup after the if closes whichever group was opened. The
                    // two keys differ, so a year appearing or vanishing replaces the group instead
                    // of reusing its slots.
                    if (year != null) {
                        composer.startReplaceGroup(-946181335)
                        val yearText = year.toString()
                        val yearStyle = (composer.consume(da_2.a) as Typography).h
                        l9_2.b(
                            yearText, null, 0L, null, 0L, e3.s_2.e, null, 0L, null, 0L, 0, false, 0, 0, null,
                            yearStyle, composer, 1572864, 0, 131006
                        )
                    } else {
                        // This empty group pairs with the composer.endReplaceGroup() that follows. Removing
                        // it would leave that close without a matching start.
                        composer.startReplaceGroup(-957661193)
                    }
                    composer.endReplaceGroup()

                    // Action buttons row
                    val actionsPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                    // The actions row opens inside the info node, below the title, artists and
                    // year. It reads the same constructor and setter objects again under new
                    // names.
                    val actionsKey = composer.compoundKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = p1.a_2.c(composer, base)
                    val actionsConstructor = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(actionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val actionsPolicySetter = p2.g_2.f
                    androidx.compose.runtime.v_2.Q(actionsPolicySetter, composer, actionsPolicy)
                    val actionsLocalsSetter = p2.g_2.e
                    androidx.compose.runtime.v_2.Q(actionsLocalsSetter, composer, actionsLocals)
                    val actionsKeySetter = p2.g_2.g
                    androidx.compose.runtime.v_2.A(composer, actionsKey, actionsKeySetter)
                    val actionsKeyApplier = p2.g_2.h
                    androidx.compose.runtime.v_2.M(actionsKeyApplier, composer)
                    val actionsModifierSetter = p2.g_2.d
                    androidx.compose.runtime.v_2.Q(actionsModifierSetter, composer, actionsMaterialized)

                    // Like button
                    var heartFocusValue = composer.rememberedValue()
                    // Same create-once focus flag as for the artist links, kept separately so the
                    // heart button tracks its own focus.
                    if (heartFocusValue === empty) {
                        heartFocusValue = androidx.compose.runtime.v_2.H(false)
                        composer.updateRememberedValue(heartFocusValue)
                    }
                    val heartFocus = heartFocusValue as androidx.compose.runtime.d1_2
                    val heartFocused: Boolean
                    if (heartFocus.value as Boolean) {
                        heartFocused = n1.r_2.v(composer, -1268734084, composer, false)
                    } else {
                        composer.startReplaceGroup(-676049703)
                        composer.endReplaceGroup()
                        heartFocused = false
                    }
                    val heartBorderTarget: Long
                    if (heartFocused) {
                        composer.startReplaceGroup(-1268732530)
                        heartBorderTarget = (composer.consume(x0.w0_2.a) as x0.v0_2).a
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1268731918)
                        composer.endReplaceGroup()
                        heartBorderTarget = w1.t_2.f
                    }
                    // Built from base without the focus requester, using the same border width,
                    // corner radius and trailing 3 as the artist border.
                    val heartBordered = v.n_2.q(
                        v.n_2.i(
                            base, borderWidth,
                            (s.z0_2.a(heartBorderTarget, null, "heart_button_focus_border", composer, 384, 10)
                                .value as w1.t_2).a, i0.e_2.b(cornerRadius)
                        ), 3
                    )
                    // Same remember-once pattern. This FocusStateUpdater gets 24, where the artist
                    // one got 23 and the menu one gets 25.
                    var heartOnFocus = composer.rememberedValue()
                    if (heartOnFocus === empty) {
                        heartOnFocus = FocusStateUpdater(heartFocus, 24)
                        composer.updateRememberedValue(heartOnFocus)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val heartBoxModifier = u1.d_2.t(heartBordered, heartOnFocus as (Any?) -> Unit)
                    val heartBoxPolicy = b0.q_2.d(center, false)
                    val heartBoxKey = composer.compoundKeyHash.hashCode()
                    val heartBoxLocals = composer.currentCompositionLocalMap
                    val heartBoxMaterialized = p1.a_2.c(composer, heartBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(actionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(actionsPolicySetter, composer, heartBoxPolicy)
                    androidx.compose.runtime.v_2.Q(actionsLocalsSetter, composer, heartBoxLocals)
                    s.x0_2.p(heartBoxKey, composer, actionsKeySetter, composer, actionsKeyApplier)
                    androidx.compose.runtime.v_2.Q(actionsModifierSetter, composer, heartBoxMaterialized)
                    val db = database
                    // The like action is rebuilt when the database instance or the page changes.
                    // It therefore never keeps a page the header no longer shows.
                    val likeChanged = composer.changedInstance(db) or composer.changed(page)
                    var onLike = composer.rememberedValue()
                    if (likeChanged || onLike === empty) {
                        onLike = AlbumAction(25, db, page)
                        composer.updateRememberedValue(onLike)
                    }
                    // The heart button gets the remembered action, plus icon content built from
                    // the page through j1.h_2.d under a fixed key. The endNode after this call
                    // closes the heart box.
                    @Suppress("UNCHECKED_CAST")
                    x0.g6_2.h(
                        onLike as () -> Unit, null, false, null, null,
                        j1.h_2.d(385222595, PageIconContent(page, 9), composer), composer, 1572864, 62
                    )
                    composer.endNode()

                    // Download button
                    val songs = page.songs
                    // The download controls sit directly in the actions row, not in a focus box.
                    // page.songs is passed as their song list, and AlbumAction with 26 is rebuilt
                    // when page or downloadUtil changes.
                    val downloadChanged = composer.changed(page) or composer.changedInstance(downloadUtil)
                    var onDownload = composer.rememberedValue()
                    if (downloadChanged || onDownload === empty) {
                        onDownload = AlbumAction(26, page, downloadUtil)
                        composer.updateRememberedValue(onDownload)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val downloadAction = onDownload as () -> Unit
                    val pageChanged = composer.changed(page)
                    val scope = this.coroutineScope
                    // All three checks run each time because of or. The remove action is rebuilt
                    // when the page, the scope or the download helper changes.
                    val removeChanged = pageChanged or composer.changedInstance(scope) or composer.changedInstance(downloadUtil)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === empty) {
                        onRemove = HeaderAction(18, page, scope, downloadUtil)
                        composer.updateRememberedValue(onRemove)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Components.downloadButton(songs, downloadAction, onRemove as () -> Unit, null, null, composer, 0, 24)

                    // Menu button
                    var menuFocusValue = composer.rememberedValue()
                    // Third focus flag, for the menu button, created once like the other two.
                    if (menuFocusValue === empty) {
                        menuFocusValue = androidx.compose.runtime.v_2.H(false)
                        composer.updateRememberedValue(menuFocusValue)
                    }
                    val menuFocus = menuFocusValue as androidx.compose.runtime.d1_2
                    val menuFocused: Boolean
                    if (menuFocus.value as Boolean) {
                        menuFocused = n1.r_2.v(composer, -1268629988, composer, false)
                    } else {
                        composer.startReplaceGroup(-672822727)
                        composer.endReplaceGroup()
                        menuFocused = false
                    }
                    val menuBorderTarget: Long
                    if (menuFocused) {
                        composer.startReplaceGroup(-1268628434)
                        menuBorderTarget = (composer.consume(x0.w0_2.a) as x0.v0_2).a
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1268627822)
                        composer.endReplaceGroup()
                        menuBorderTarget = w1.t_2.f
                    }
                    val menuBordered = v.n_2.q(
                        v.n_2.i(
                            base, borderWidth,
                            (s.z0_2.a(menuBorderTarget, null, "header_menu_button_focus_border", composer, 384, 10)
                                .value as w1.t_2).a, i0.e_2.b(cornerRadius)
                        ), 3
                    )
                    var menuOnFocus = composer.rememberedValue()
                    if (menuOnFocus === empty) {
                        menuOnFocus = FocusStateUpdater(menuFocus, 25)
                        composer.updateRememberedValue(menuOnFocus)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val menuBoxModifier = u1.d_2.t(menuBordered, menuOnFocus as (Any?) -> Unit)
                    val menuBoxPolicy = b0.q_2.d(center, false)
                    val menuBoxKey = composer.compoundKeyHash.hashCode()
                    val menuBoxLocals = composer.currentCompositionLocalMap
                    val menuBoxMaterialized = p1.a_2.c(composer, menuBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(actionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(actionsPolicySetter, composer, menuBoxPolicy)
                    androidx.compose.runtime.v_2.Q(actionsLocalsSetter, composer, menuBoxLocals)
                    s.x0_2.p(menuBoxKey, composer, actionsKeySetter, composer, actionsKeyApplier)
                    androidx.compose.runtime.v_2.Q(actionsModifierSetter, composer, menuBoxMaterialized)
                    val menu = menuState
                    val nav = navController
                    // Keys for the menu action are the menu state, the page and the nav
                    // controller. All three checks run on every composition.
                    val menuChanged = composer.changed(menu) or composer.changed(page) or composer.changedInstance(nav)
                    var onMenu = composer.rememberedValue()
                    if (menuChanged || onMenu === empty) {
                        onMenu = HeaderAction(19, menu, page, nav)
                        composer.updateRememberedValue(onMenu)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MenuButtons.menuButton(onMenu as () -> Unit, null, null, composer, 0, 6)
                    // These four closes unwind the open nodes innermost first: the menu box, the
                    // actions row, the info node and the thumbnail row. Only the outer node stays
                    // open afterwards.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // Made while the outer node is open and the row is closed, so it falls between
                    // the thumbnail row and the play buttons.
                    b0.d_2.g(composer, b0.e2_2.f(base, outerPadding))

                    // Play and shuffle buttons
                    val player = this.playerConnection
                    // changedInstance on the player is read here and again for the secondary
                    // action. The second read consumes the next slot, so both reads are needed and
                    // must keep this order.
                    val playerChanged = composer.changedInstance(player)
                    val state = observedState
                    val primaryChanged = playerChanged or composer.changed(state) or composer.changed(page) or composer.changedInstance(context)
                    var primaryValue = composer.rememberedValue()
                    if (primaryChanged || primaryValue === empty) {
                        // The primary action is built with 1 and the secondary with 0. Both use
                        // the same four keys: player, observed state, page and context.
                        val action = AlbumPlayAction(player, page, context, state, 1)
                        composer.updateRememberedValue(action)
                        primaryValue = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    val primaryAction = primaryValue as () -> Unit
                    val secondaryChanged = composer.changedInstance(player) or composer.changed(state) or composer.changed(page) or composer.changedInstance(context)
                    var secondaryValue = composer.rememberedValue()
                    if (secondaryChanged || secondaryValue === empty) {
                        secondaryValue = AlbumPlayAction(player, page, context, state, 0)
                        composer.updateRememberedValue(secondaryValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PlayShuffleButtons.show(primaryAction, secondaryValue as () -> Unit, null, composer, 0)
                    // Closes the outer node opened at the start of the album branch.
                    composer.endNode()
                    // Returning here skips composer.skipToGroupEnd(), which must run only when the whole body
                    // was skipped.
                    return
                }
                // Reached only when shouldExecute returned false. Then the composer keeps this
                // group's previous content unchanged.
                composer.skipToGroupEnd()
            }
            else -> {
                // These casts match the playlist constructor. songsState and dialogState are both
                // d1_2 and are told apart only by the field that holds them.
                val playlist = headerData as PlaylistItem
                var songsState = contextOrSongs as androidx.compose.runtime.d1_2
                val viewModel = focusOrModel as PlaylistViewModel
                val nav = navController
                val dialogState = downloadsOrDialog as androidx.compose.runtime.d1_2
                // flags starts from the caller's bits. When (flags and 6) is 0, the code asks
                // composer.changed(itemScope) and adds 4 if the scope changed, or 2 if it did not.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(itemScope)) 4 else 2
                }
                // With changed = 0 and an unchanged itemScope, flags becomes 2, and (2 and 0x13) =
                // 2, which is not 18, so the body runs. With changed = 0x12, (0x12 and 6) = 2
                // leaves flags as they are, and (0x12 and 0x13) = 18, so the first argument is
                // false.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val outerPadding = 12f
                    val base = p1.o_2.b
                    // Only this branch builds its outer modifier from itemScope. That is why
                    // itemScope takes part in the skip check here and not in the album branch.
                    val columnModifier = d0.c_2s.a(itemScope, b0.d_2.A(base, outerPadding))
                    val topArrangement = b0.j_2.c
                    val startAlignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(topArrangement, startAlignment, composer, 0)
                    val columnKey = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    val nodeConstructor = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val policySetter = p2.g_2.f
                    androidx.compose.runtime.v_2.Q(policySetter, composer, columnPolicy)
                    val localsSetter = p2.g_2.e
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, columnLocals)
                    val keySetter = p2.g_2.g
                    androidx.compose.runtime.v_2.A(composer, columnKey, keySetter)
                    val keyApplier = p2.g_2.h
                    androidx.compose.runtime.v_2.M(keyApplier, composer)
                    val modifierSetter = p2.g_2.d
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, columnMaterialized)

                    // Thumbnail and info row
                    val centerVertically = p1.c_2.y
                    val startArrangement = b0.j_2.a
                    // The trailing 48 here and the 6 on the info policy match the same calls in
                    // the album branch.
                    val rowPolicy = b0.z1_2.a(startArrangement, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = p1.a_2.c(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, rowPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, rowLocals)
                    s.x0_2.p(rowKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, rowMaterialized)
                    // Unlike the album branch, the playlist thumbnail gets its own box node around
                    // the image. It is aligned with p1.c_2.e and closed before the info node
                    // starts.
                    val thumbnailAlignment = p1.c_2.e
                    val thumbnailSized = b0.e2_2.l(base, Dimensions.thumbnailSize)
                    val cornerRadius = Dimensions.thumbnailCornerRadius
                    val thumbnailBoxModifier = b0.e2_2.d(t1.g_2.c(thumbnailSized, i0.e_2.b(cornerRadius)), 1.0f)
                    val thumbnailBoxPolicy = b0.q_2.d(thumbnailAlignment, false)
                    val thumbnailBoxKey = composer.compoundKeyHash.hashCode()
                    val thumbnailBoxLocals = composer.currentCompositionLocalMap
                    val thumbnailBoxMaterialized = p1.a_2.c(composer, thumbnailBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, thumbnailBoxPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, thumbnailBoxLocals)
                    s.x0_2.p(thumbnailBoxKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, thumbnailBoxMaterialized)
                    // The thumbnail comes from the first shown song.
                    val request = wa.d_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                    // The song list is read from songsState on each composition and cast to
                    // List<*> without checking element types.
                    val songs = songsState.value as List<*>
                    // The mapping built from i9_2(29) is stored once with no keys and reused in
                    // every composition.
                    var thumbnailValue = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (thumbnailValue === empty) {
                        thumbnailValue = i9_2(29)
                        composer.updateRememberedValue(thumbnailValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val thumbnailOf = thumbnailValue as (Any?) -> Any?
                    val firstSong = mh.m_2.w0(songs)
                    // When w0 yields null the request gets null. Otherwise it gets the mapping's
                    // result for that song, cast to String?. request.a() then builds the image
                    // passed to ja.k.c.
                    request.c = if (firstSong != null) thumbnailOf(firstSong) as String? else null
                    val image = request.a()
                    // Both image slots, placeholder and error, use R.drawable.queue_music.
                    val placeholder = o8_2.H(R.drawable.queue_music, composer, 0)
                    val error = o8_2.H(R.drawable.queue_music, composer, 0)
                    ja.k.c(
                        image, t1.g_2.c(b0.e2_2.d(base, 1.0f), i0.e_2.b(cornerRadius)), placeholder, error, null, null,
                        composer, 36912, 0, 32736
                    )
                    // Closes the thumbnail box. The row and the outer node stay open for the info
                    // node.
                    composer.endNode()
                    b0.d_2.g(composer, b0.e2_2.p(base, 16f))

                    val infoPolicy = b0.y_2.a(b0.j_2.e, startAlignment, composer, 6)
                    val infoKey = composer.compoundKeyHash.hashCode()
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoMaterialized = p1.a_2.c(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, infoPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, infoLocals)
                    s.x0_2.p(infoKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, infoMaterialized)
                    val title = playlist.title
                    val titleWeight = e3.s_2.v
                    Components.autoResizeText(
                        title, FontSizeRange(d8_2.A(16), d8_2.A(22)), null, 0L, titleWeight, null, 0L, 0L, 2, false, 2,
                        null, composer, 196608, 3120, 22492
                    )

                    // Author, linked when it has an id
                    val author = playlist.author
                    // A missing author still opens and closes an empty group. Its key is one apart
                    // from the non-null branch's key, so the composer can tell the two cases
                    // apart.
                    if (author == null) {
                        composer.startReplaceGroup(-467188392)
                        composer.endReplaceGroup()
                    } else {
                        val authorName = author.name
                        val authorId = author.id
                        // This group stays open through the builder work and closes only after the
                        // text is shown. It encloses two nested groups, which close in reverse
                        // order.
                        composer.startReplaceGroup(-467188391)
                        composer.startReplaceGroup(-1816182466)
                        val builder = a3.e_2()
                        composer.startReplaceGroup(-1816180191)
                        val linkBaseStyle = (composer.consume(da_2.a) as Typography).h
                        val linkWeight = e3.s_2.e
                        val styleIndex = builder.g(
                            a3.s0_2.a(
                                linkBaseStyle, (composer.consume(x0.w0_2.a) as x0.v0_2).o, 0L, linkWeight, null, 0L, null, 0L,
                                null, null, 16777210
                            ).a
                        )
                        try {
                            // Only an author with an id becomes a link. Without an id the name is
                            // appended plain, still inside the style opened above.
                            if (authorId != null) {
                                composer.startReplaceGroup(10115837)
                                // Here the author is checked with changedInstance, while the album
                                // branch checks each artist with changed. The listener is rebuilt
                                // when either the nav controller or the author instance differs.
                                val linkChanged = composer.changedInstance(nav) or composer.changedInstance(author)
                                var listener = composer.rememberedValue()
                                if (linkChanged || listener === empty) {
                                    listener = NavigateOnClick(2, nav, author)
                                    composer.updateRememberedValue(listener)
                                }
                                val linkIndex = builder.e(a3.m_2(authorId, null, listener as NavigateOnClick))
                                try {
                                    builder.b(authorName)
                                } finally {
                                    builder.d(linkIndex)
                                }
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(10734411)
                                composer.endReplaceGroup()
                                builder.b(authorName)
                            }
                        } finally {
                            builder.d(styleIndex)
                        }
                        // Closes the style group. The text is built next, and then the builder
                        // group is closed.
                        composer.endReplaceGroup()
                        val authorText = builder.h()
                        composer.endReplaceGroup()
                        l9_2.c(
                            authorText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0,
                            0, 524286
                        )
                        // Closes the group opened at the start of the non-null branch. The null
                        // branch has already closed its own.
                        composer.endReplaceGroup()
                    }
                    val subtitle = playlist.subtitle
                    // Same pattern as the album year: each branch starts a group with its own key,
                    // and the endReplaceGroup after the if closes it.
                    if (subtitle == null) {
                        composer.startReplaceGroup(-465366181)
                    } else {
                        composer.startReplaceGroup(-465366180)
                        val subtitleStyle = (composer.consume(da_2.a) as Typography).h
                        l9_2.b(
                            subtitle, null, 0L, null, 0L, e3.s_2.e, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                            composer, 1572864, 0, 131006
                        )
                    }
                    composer.endReplaceGroup()

                    // Action buttons row
                    val actionsPolicy = b0.z1_2.a(startArrangement, p1.c_2.x, composer, 0)
                    val actionsKey = composer.compoundKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = p1.a_2.c(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(policySetter, composer, actionsPolicy)
                    androidx.compose.runtime.v_2.Q(localsSetter, composer, actionsLocals)
                    s.x0_2.p(actionsKey, composer, keySetter, composer, keyApplier)
                    androidx.compose.runtime.v_2.Q(modifierSetter, composer, actionsMaterialized)
                    // Assigned playlist on every path, so it always equals playlist. It is the
                    // value the like, menu and play actions capture and use as a key.
                    var currentPlaylist: PlaylistItem
                    // The liked music playlist gets no like button.
                    if (playlist.id != "LM") {
                        composer.startReplaceGroup(-2036868435)
                        val state = observedState
                        val stateChanged = composer.changed(state)
                        val db = database
                        // Like action keys are the observed state, the database, the playlist
                        // instance and songsState. All four checks run every time.
                        val likeChanged = stateChanged or composer.changedInstance(db) or composer.changedInstance(playlist) or composer.changed(songsState)
                        var onLike = composer.rememberedValue()
                        // Both paths set currentPlaylist the same way. Only the else path builds
                        // and stores a new PlaylistLikeAction.
                        if (!likeChanged && onLike !== empty) {
                            currentPlaylist = playlist
                        } else {
                            currentPlaylist = playlist
                            val action = PlaylistLikeAction(db, state, currentPlaylist, songsState, 17)
                            composer.updateRememberedValue(action)
                            onLike = action
                        }
                        @Suppress("UNCHECKED_CAST")
                        x0.g6_2.h(
                            onLike as () -> Unit, null, false, null, null,
                            j1.h_2.d(-2079236657, StateIconContent(state, 14), composer), composer, 1572864, 62
                        )
                    } else {
                        // The LM path opens a group under a different key and leaves it for the
                        // shared endReplaceGroup after the if, so no like-button slots are read in
                        // this case.
                        currentPlaylist = playlist
                        composer.startReplaceGroup(-2051197844)
                    }
                    composer.endReplaceGroup()
                    val menu = menuState
                    // The menu action is keyed on the menu, the playlist, songsState and the
                    // scope. It also receives dialogState, which is not one of its keys.
                    val menuChanged = composer.changed(menu) or composer.changedInstance(currentPlaylist) or composer.changed(songsState)
                    val scope = this.coroutineScope
                    val menuScopeChanged = menuChanged or composer.changedInstance(scope)
                    var onMenu = composer.rememberedValue()
                    if (menuScopeChanged || onMenu === empty) {
                        val action = PlaylistMenuAction(songsState, dialogState, scope, menu, currentPlaylist)
                        composer.updateRememberedValue(action)
                        onMenu = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    MenuButtons.menuButton(onMenu as () -> Unit, null, null, composer, 0, 6)
                    // No endNode follows for the actions row, info node or thumbnail row opened
                    // above. The single endNode at the end of this branch pairs with the outer
                    // node.
                    v0.a_2.d(composer, true, true, true)
                    b0.d_2.g(composer, b0.e2_2.f(base, outerPadding))

                    // Play and shuffle buttons
                    val player = this.playerConnection
                    // The primary play action is built with 0 here and the secondary with 1 below,
                    // the reverse of the album branch. Both are keyed on player, playlist,
                    // songsState and viewModel.
                    val primaryChanged = composer.changedInstance(player) or composer.changedInstance(currentPlaylist) or composer.changed(songsState) or
                        composer.changedInstance(viewModel)
                    var primaryValue = composer.rememberedValue()
                    if (primaryChanged || primaryValue === empty) {
                        val action = PlaylistPlayAction(player, currentPlaylist, viewModel, songsState, 0)
                        composer.updateRememberedValue(action)
                        primaryValue = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    var primaryAction: (() -> Unit)? = primaryValue as () -> Unit
                    // The action is remembered even when the list is empty, so the slot sequence
                    // does not depend on emptiness; only the value given to the button becomes
                    // null. For example, an empty songs list yields a null primary action whatever
                    // the view model holds.
                    if ((songsState.value as List<*>).isEmpty()) {
                        primaryAction = null
                    }
                    val secondaryChanged = composer.changedInstance(player) or composer.changedInstance(currentPlaylist) or composer.changed(songsState) or
                        composer.changedInstance(viewModel)
                    var secondaryValue = composer.rememberedValue()
                    if (secondaryChanged || secondaryValue === empty) {
                        val action = PlaylistPlayAction(player, currentPlaylist, viewModel, songsState, 1)
                        composer.updateRememberedValue(action)
                        secondaryValue = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    val secondaryAction = secondaryValue as () -> Unit
                    // The second button needs songs when the list is used, a shuffle endpoint otherwise.
                    PlayShuffleButtons.show(
                        primaryAction,
                        if (if (viewModel.usesSongList) (songsState.value as List<*>).isEmpty() else currentPlaylist.shuffleEndpoint == null) null else secondaryAction,
                        null, composer, 0
                    )
                    // Closes the outer node opened at the start of the playlist branch.
                    composer.endNode()
                } else {
                    // Skip path for the playlist branch, taken when shouldExecute returns false.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
