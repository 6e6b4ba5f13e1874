/*
 * Composes the artist screen: it resolves an ArtistViewModel, reads composition locals, and stops
 * early when no player connection is present. Otherwise it remembers per-screen objects (a
 * coroutine scope, a selection, a snackbar host, a local-mode flag and a scroll-derived title
 * flag). It then builds a node holding the scrolling content, a floating action button and a
 * snackbar host, and composes a top app bar after that node. The lazy list state is shared by the
 * list, the title flag and the button. Both exits end the restart group and register
 * ArtistScreenRestart when a scope comes back.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.media
import e2.a
import bg.c
import androidx.compose.runtime.p
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k
import androidx.compose.runtime.t

import actions.ToggleLibraryAction

import android.content.Context

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.v1_2
import lowered.AndroidCompositionLocals_androidKt
import androidx.lifecycle.c1_2
import androidx.lifecycle.g1_2

import b0.e1_2
import b0.e2_2
import androidx.compose.foundation.layout.WindowInsets
import b0.p2_2
import b0.c

import com.talvito.ellavan.R

import common.ScrollDerivedState

import app.ui.DialogState
import app.core4.LocalDialogState
import components.RestoreFocusEffect
import components.ScrollAwareFab
import components.TopBarTitle
import components.defaultTopBarColors

import constants.AppBarHeight
import app.settings.ArtistGridLayoutKey
import app.settings.ShowArtistLibraryKey

import app.player2.StateSyncCoroutine

import app.cast.PlayerViewModel

import app.prefs.e8_2
import app.prefs.q8_2

import library.LibraryArtist

import app.core4.LocalMenuState
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.core4.LocalPlayerConnection

import menus.ArtistMenuActions

import androidx.compose.ui.layout.MeasurePolicy
import pages.ArtistPage

import app.artist.rememberPreference

import q2.l1_2

import app.ui.DialogState as MenuState

import topbar.TopBarNavigation

import viewmodels.ArtistViewModel

import androidx.compose.material3.SnackbarHostState
import app.core3.g6_2
import androidx.compose.material3.TopAppBarColors
import app.core3.y9_2

import java.util.WeakHashMap
import b0.a
import d0.q
import n3.X
import n3.r0
import w1.a
import w1.f
import e2.a

fun ArtistScreen(
    navController: k8.y_2,
    sliderState: bg.c_2?,
    viewModel: ArtistViewModel,
    composer: androidx.compose.runtime.u_2,
    changed: Int,
) {
    // Opens the restart group that each exit path closes with endRestartGroup.
    composer.startRestartGroup(1743064666)
    // Bit 4 is set when navController is a different instance and bit 2 when it is not; 0x80 is
    // always set. Example: with changed = 0 and the same navController, dirty = 0x82, so dirty and
    // 0x83 equals 130 and the body may be skipped. With a new navController, dirty = 0x84, the
    // masked value is 0x80 and the body runs.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x80
    var artistViewModel: ArtistViewModel
    if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
        composer.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, default computation is
        // skipped and the caller's viewModel is kept; otherwise a view model is obtained from the
        // current owner.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            artistViewModel = viewModel
        } else {
            // Composing this screen without a ViewModelStoreOwner fails here with
            // IllegalStateException.
            val owner: g1_2 = u5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: c1_2 = q8_2.o(owner, composer)
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras; other owners fall back to t5.a_2.b.
            val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t5.a_2.b
            artistViewModel = e8_2.K(ArtistViewModel::class, owner, factory, extras, composer) as ArtistViewModel
        }
        composer.endDefaults()
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val menuState = composer.consume(LocalMenuState) as MenuState
        val dialogState = composer.consume(LocalDialogState) as DialogState
        val hapticFeedback = composer.consume(l1_2.l) as e2.a_2
        var rememberedScope = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        // A slot that still holds the empty sentinel means nothing was stored yet. The value is
        // created once, stored with updateRememberedValue and reused on later recompositions; the
        // other remembered objects below follow the same pattern.
        if (rememberedScope === empty) {
            rememberedScope = androidx.compose.runtime.v_2.r(composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        val playerConnection = composer.consume(LocalPlayerConnection) as PlayerViewModel?
        if (playerConnection == null) {
            val restartScope: v1_2? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = ArtistScreenRestart(navController, sliderState, artistViewModel, changed, 0)
                return
            }
            return
        }
        val unknownArtist = q8_2.Z(R.string.unknown_artist, composer)
        val mediaMetadataState = androidx.compose.runtime.v_2.p(playerConnection.mediaMetadata, composer)
        val playbackState = androidx.compose.runtime.v_2.p(playerConnection.playbackState, composer)
        // artistPage and isLoading are read straight from the view model's state values during
        // composition, while the library collections below go through v_2.p with the composer.
        val artistPage = artistViewModel.artistPage.value as ArtistPage?
        val isLoading = artistViewModel.isLoading.value as Boolean
        val libraryArtistState = androidx.compose.runtime.v_2.p(artistViewModel.libraryArtist, composer)
        val libraryAlbumsState = androidx.compose.runtime.v_2.p(artistViewModel.libraryAlbums, composer)
        val librarySongsState = androidx.compose.runtime.v_2.p(artistViewModel.librarySongs, composer)
        val libraryPlaylistsState = androidx.compose.runtime.v_2.p(artistViewModel.libraryPlaylists, composer)
        // showLibraryPreference is kept as the whole preference object and passed to the list
        // builder. gridLayout is read at once as a Boolean, so a change to it reaches the content
        // only through recomposition.
        val showLibraryPreference = rememberPreference(ShowArtistLibraryKey, false, composer, 48)
        val gridLayout = rememberPreference(ArtistGridLayoutKey, false, composer, 48).state.value as Boolean
        val rememberedNavigationRequester = composer.rememberedValue()
        // contentRequester is shared by RestoreFocusEffect, the list builder and TopBarNavigation;
        // navigationRequester goes only to TopBarNavigation.
        val navigationRequester = (
            if (rememberedNavigationRequester === empty) com.google.android.gms.measurement.internal.a_2.t(composer)
            else rememberedNavigationRequester
            ) as u1.y_2
        val rememberedContentRequester = composer.rememberedValue()
        val contentRequester = (
            if (rememberedContentRequester === empty) com.google.android.gms.measurement.internal.a_2.t(composer)
            else rememberedContentRequester
            ) as u1.y_2
        var rememberedSelection = composer.rememberedValue()
        if (rememberedSelection === empty) {
            rememberedSelection = n1.q_2()
            composer.updateRememberedValue(rememberedSelection)
        }
        // selection lives for the whole composition and is passed to the list builder without
        // being compared in invalidContent, since the remembered instance stays the same.
        val selection = rememberedSelection as n1.q_2
        val lazyListState = d0.c0_2.a(composer)
        var rememberedSnackbarHostState = composer.rememberedValue()
        if (rememberedSnackbarHostState === empty) {
            rememberedSnackbarHostState = SnackbarHostState()
            composer.updateRememberedValue(rememberedSnackbarHostState)
        }
        val snackbarHostState = rememberedSnackbarHostState as SnackbarHostState
        var rememberedInitializer = composer.rememberedValue()
        if (rememberedInitializer === empty) {
            rememberedInitializer = u0.o_2(16)
            composer.updateRememberedValue(rememberedInitializer)
        }
        // showLocalState is built from the remembered initializer with an empty key array. Its
        // Boolean value picks the FAB icon and is read by isShowingLocal, and the holder is handed
        // to StateSyncCoroutine, the list builder and ToggleLibraryAction.
        val showLocalState = m1.k.d(arrayOf<Any>(), rememberedInitializer as () -> Any?, composer, 48) as d1_2<*>
        val density = composer.consume(l1_2.h) as n3.c_2
        val insetsCache: WeakHashMap<*, *> = p2_2.w
        val topPadding = b0.d_2.k(b0.c_2.e(composer).g, composer).c()
        // Pixel offset that moves content up behind the status bar and the top app bar
        val topBarOffset = -density.r0(topPadding + AppBarHeight)
        var rememberedShowTitle = composer.rememberedValue()
        if (rememberedShowTitle === empty) {
            // The ScrollDerivedState over lazyListState is wrapped once; its Boolean value later
            // picks the top bar colors, and the holder feeds TopBarTitle.
            rememberedShowTitle = androidx.compose.runtime.v_2.t(ScrollDerivedState(lazyListState, 5))
            composer.updateRememberedValue(rememberedShowTitle)
        }
        val showTitleState = rememberedShowTitle as j3<*>
        val libraryArtist = libraryArtistState.value as LibraryArtist?
        val invalidSync = composer.changed(showLocalState) or composer.changed(libraryArtistState)
        var rememberedSync = composer.rememberedValue()
        if (invalidSync || rememberedSync === empty) {
            rememberedSync = StateSyncCoroutine(libraryArtistState, showLocalState, null, 1)
            composer.updateRememberedValue(rememberedSync)
        }
        androidx.compose.runtime.v_2.g(
            rememberedSync as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any?,
            composer,
            libraryArtist
        )
        // The second argument becomes true once an artist page, a library artist or local mode is
        // present; the array carries those same three values.
        RestoreFocusEffect(
            contentRequester,
            artistPage != null || libraryArtistState.value as LibraryArtist? != null || isShowingLocal(showLocalState),
            arrayOf<Any?>(artistPage, libraryArtistState.value as LibraryArtist?, isShowingLocal(showLocalState)),
            composer,
            6,
            0
        )
        // The lines down to endNode build one node from fillMaxSize and this measure policy. The
        // list, the FAB and the snackbar host are composed inside it, while the top app bar is
        // composed after it.
        val fillMaxSize = e2_2.c
        val measurePolicy: MeasurePolicy = b0.q_2.d(p1.c_2.a, false)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val boxModifier: p1.r_2 = p1.a_2.c(composer, fillMaxSize)
        val nodeFactory: p2.f_2 = p2.g_2.b
        composer.startReusableNode()
        // A new node is created from nodeFactory only while inserting; on recomposition the
        // existing node is reused and the calls below are applied to it.
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, boxModifier)
        val playerInsetsLocal: androidx.compose.runtime.f0_2 = LocalPlayerAwareWindowInsets
        // Player-aware window insets become the list padding, and they are consumed again for the
        // snackbar further down.
        val contentPadding: e1_2 = b0.d_2.k(composer.consume(playerInsetsLocal) as WindowInsets, composer)
        // The list builder is rebuilt when any compared input differs, either by equality or by
        // instance; when none differ, the stored ArtistScreenContent is reused.
        val invalidContent = composer.changed(isLoading) or composer.changed(showLocalState) or composer.changed(topBarOffset) or
            composer.changed(topPadding) or composer.changedInstance(artistPage) or composer.changed(libraryArtistState) or composer.changed(density) or
            composer.changed(libraryAlbumsState) or composer.changedInstance(menuState) or composer.changedInstance(artistViewModel) or
            composer.changedInstance(playerConnection) or composer.changed(librarySongsState) or composer.changed(unknownArtist) or
            composer.changedInstance(navController) or composer.changed(showLibraryPreference) or composer.changed(playbackState) or
            composer.changed(mediaMetadataState) or composer.changedInstance(hapticFeedback) or composer.changed(dialogState) or
            composer.changed(libraryPlaylistsState) or composer.changedInstance(coroutineScope) or composer.changed(gridLayout) or
            composer.changed(gridLayout)
        var rememberedContent = composer.rememberedValue()
        if (invalidContent || rememberedContent === empty) {
            rememberedContent = ArtistScreenContent(
                isLoading, artistPage, gridLayout, showLocalState, topBarOffset, topPadding, libraryArtistState,
                density, contentRequester, menuState, libraryAlbumsState, artistViewModel, playerConnection,
                unknownArtist, librarySongsState, navController, showLibraryPreference, hapticFeedback, dialogState,
                playbackState, mediaMetadataState, libraryPlaylistsState, coroutineScope, selection, gridLayout
            )
            composer.updateRememberedValue(rememberedContent)
        }
        val content = rememberedContent as (d0.i_2) -> Unit
        // The same lazyListState is passed to this list, to the ScrollDerivedState behind the
        // title and to ScrollAwareFab.
        nj.g_2.b(null, lazyListState, contentPadding, null, null, null, false, null, content, composer, 0, 505)
        val showFab: Boolean
        // The FAB shows only when library songs exist and the library artist is absent or not
        // local. Example: 3 songs with no library artist shows it, 3 songs with a local artist
        // hides it, and 0 songs always hides it.
        if (!(librarySongsState.value as List<*>).isEmpty()) {
            val currentLibraryArtist = libraryArtistState.value as LibraryArtist?
            showFab = currentLibraryArtist == null || !currentLibraryArtist.artist.isLocal
        } else {
            showFab = false
        }
        // The icon follows the current mode: language while showLocalState is true, library_music
        // otherwise.
        val fabIcon = if (showLocalState.value as Boolean) R.drawable.language else R.drawable.library_music
        // The click handler is rebuilt only when showLocalState, artistPage or artistViewModel
        // changes.
        val invalidFabClick = composer.changed(showLocalState) or composer.changedInstance(artistPage) or composer.changedInstance(artistViewModel)
        var rememberedFabClick = composer.rememberedValue()
        if (invalidFabClick || rememberedFabClick === empty) {
            rememberedFabClick = ToggleLibraryAction(28, artistPage, artistViewModel, showLocalState)
            composer.updateRememberedValue(rememberedFabClick)
        }
        ScrollAwareFab(showFab, lazyListState, fabIcon, rememberedFabClick as () -> Unit, composer, 6, 0)
        val playerInsets = composer.consume(playerInsetsLocal) as WindowInsets
        // The snackbar host is aligned bottom-center, with the player-aware insets passed into its
        // modifier.
        val snackbarModifier: p1.r_2 = b0.d_2.K(p1.o_2.b, playerInsets)
        val bottomCenter: androidx.compose.ui.Alignment = p1.c_2.v
        g6_2.m(snackbarHostState, b0.v_2.a.a(snackbarModifier, bottomCenter), null, composer, 6, 4)
        // Closes the node opened by startReusableNode; the top bar parts composed below are not
        // inside it.
        composer.endNode()
        // The title, navigation icon and actions are each wrapped with their own fixed numeric key
        // before they reach the app bar.
        val title = j1.h_2.d(930925342, TopBarTitle(18, artistPage, showTitleState), composer)
        val navigationIcon = j1.h_2.d(
            -1917461088,
            TopBarNavigation(navController, navigationRequester, contentRequester, 8),
            composer
        )
        val actions = j1.h_2.d(1263432841, ArtistMenuActions(1, artistViewModel, context), composer)
        val colors: TopAppBarColors
        // While showTitleState is true the colors come from y9_2.a, and otherwise from
        // defaultTopBarColors. Each branch has its own replace group key, so switching branches
        // replaces that group's contents.
        if (showTitleState.value as Boolean) {
            composer.startReplaceGroup(1531754704)
            val appBarDefaults = y9_2.a
            colors = y9_2.a(w1.t_2.f, 0L, 0L, 0L, 0L, composer, 62)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1531945819)
            colors = defaultTopBarColors(composer)
            composer.endReplaceGroup()
        }
        x0.i_2.b(title, null, navigationIcon, actions, 0.0f, null, colors, null, composer, 3462, 178)
    } else {
        // A skipped composition keeps the caller's viewModel, so the restart lambda below is built
        // with that same instance.
        composer.skipToGroupEnd()
        artistViewModel = viewModel
    }
    // When no restart scope is returned, nothing is registered; otherwise ArtistScreenRestart is
    // built from the same arguments, with 1 as its last value instead of the 0 used on the early
    // exit.
    val restartScope: v1_2 = composer.endRestartGroup() ?: return
    restartScope.d = ArtistScreenRestart(navController, sliderState, artistViewModel, changed, 1)
}

/**
 * Reads the local-mode flag; it throws if the state holds null or a value that is not a Boolean.
 */
fun isShowingLocal(showLocal: d1_2<*>): Boolean = showLocal.value as Boolean
