/*
 * Composes the library song screen. A LibraryViewModel is resolved when none is supplied, and
 * context, dialog state, insets and the player view model are read from composition locals; when
 * the player view model is absent, nothing is emitted. The sort order comes from a remembered
 * DataStore flow wrapped in a remembered PreferenceEnumState, and the direction comes from a
 * boolean preference. Both of these, with the view model's header and items, feed a remembered
 * SongListContent that fills a lazy list. One layout node hosts the list, the top bar and a
 * shuffle floating button, and after the group ends a SongListScreenRestart carrying the same
 * arguments is stored on the restart scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.media
import e2.a
import bg.c
import androidx.compose.runtime.p
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k

import actions.ShuffleAction
import android.content.Context
import androidx.compose.runtime.u_2
import lowered.AndroidCompositionLocals_androidKt
import b0.e2_2
import androidx.compose.foundation.layout.WindowInsets
import com.talvito.ellavan.R
import components.ActionButtons
import components.DialogLocals
import app.ui.DialogState
import components.TopBarTitleLambda
import components.TopBars
import app.settings.PreferenceKeys
import app.settings.SortOrder
import app.artist.SettingsDataStoreKt as DataStoreUtils
import app.player2.EnumSelectionHandler
import app.cast.PlayerViewModel
import locals.CompositionLocals
import state.PreferenceToggle
import utils.PreferenceFlowMapper
import viewmodels.LibraryViewModel
import viewmodels.ViewModelResolver
import viewmodels.ViewModelStores
import b0.a
import d0.q
import e2.a

/**
 * Library song list: top bar, sortable list content and a shuffle button.
 * Nothing is shown while no player is available.
 */
fun SongListScreen(
    navController: k8.y_2,
    screenOptions: bg.c_2?,
    viewModel: LibraryViewModel?,
    composer: u_2,
    changed: Int
) {
    composer.startRestartGroup(-943074802)
    // Adds 4 when navController is a different instance and 2 when it is not, and always ORs in
    // 0x80. For example, changed = 0 with a new navController gives dirty = 0x84.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x80
    val screenViewModel: LibraryViewModel?
    if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
        composer.startDefaults()
        val dirtyAfterDefaults: Int
        val resolvedViewModel: LibraryViewModel?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyAfterDefaults = dirty and 0x380.inv()
            resolvedViewModel = viewModel
        } else {
            // Throws IllegalStateException when no owner is provided. Otherwise the view model is
            // fetched from that owner's store, using the owner's default creation extras when it
            // has them and t5.a_2.b when it does not.
            val owner = u5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val store = ViewModelStores.storeOf(owner, composer)
            val creationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                t5.a_2.b
            }
            resolvedViewModel = ViewModelResolver.resolve(
                LibraryViewModel::class, owner, store, creationExtras, composer
            ) as LibraryViewModel
            dirtyAfterDefaults = dirty and 0x380.inv()
        }
        composer.endDefaults()
        val localContext = AndroidCompositionLocals_androidKt.b
        val context = composer.consume(localContext) as Context
        val dialogState = composer.consume(DialogLocals.localDialogState) as DialogState
        val insets = composer.consume(q2.l1_2.l) as e2.a_2
        val playerViewModel = composer.consume(CompositionLocals.localPlayerViewModel) as PlayerViewModel?
        if (playerViewModel == null) {
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = SongListScreenRestart(navController, screenOptions, resolvedViewModel, changed, 0)
                return
            }
            return
        }
        val playbackState = androidx.compose.runtime.v_2.p(playerViewModel.playbackState, composer)
        val currentSong = androidx.compose.runtime.v_2.p(playerViewModel.currentSong, composer)
        val sortKey = PreferenceKeys.SORT_ORDER_KEY
        val defaultSortOrder = SortOrder.CREATE_DATE
        val preferenceContext = composer.consume(localContext) as Context
        // Each remember below uses the p_2.a sentinel. The coroutine scope, the sort flow and the
        // PreferenceEnumState are created on first composition only and never rebuilt, so they
        // keep the context and key they first received.
        var rememberedScope = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (rememberedScope == empty) {
            rememberedScope = androidx.compose.runtime.v_2.r(composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        var sortFlow = composer.rememberedValue()
        if (sortFlow == empty) {
            val data = DataStoreUtils.dataStore(preferenceContext).data
            sortFlow = pi.m_2.k(PreferenceFlowMapper(data, sortKey, 3))
            composer.updateRememberedValue(sortFlow)
        }
        // SortOrder.CREATE_DATE is passed as the initial value together with the remembered flow.
        val sortOrderState = androidx.compose.runtime.v_2.o(sortFlow as pi.h_2, defaultSortOrder, null, composer, 48, 2)
        var rememberedSort = composer.rememberedValue()
        if (rememberedSort == empty) {
            rememberedSort = PreferenceEnumState(sortOrderState, coroutineScope, preferenceContext, sortKey)
            composer.updateRememberedValue(rememberedSort)
        }
        val sortPreference = rememberedSort as PreferenceEnumState
        // The result is cast to SortOrder, so a stored value of any other type throws
        // ClassCastException here.
        val sortOrder = sortPreference.current() as SortOrder
        val onSortOrderChange = EnumSelectionHandler(sortPreference, 9)
        // The direction defaults to true. Its value is read as a Boolean, and toggling goes
        // through PreferenceToggle with tag 1.
        val directionPreference = DataStoreUtils.rememberPreference(PreferenceKeys.SORT_DIRECTION_KEY, true, composer, 48)
        val direction = directionPreference.state.value as Boolean
        val onDirectionToggle = PreferenceToggle(directionPreference, 1)
        // The `!!` throws only when a null viewModel was passed while the defaults block was
        // skipped. The resolving path casts to a non-null LibraryViewModel and cannot yield null.
        val header = androidx.compose.runtime.v_2.p(resolvedViewModel!!.header, composer)
        val items = androidx.compose.runtime.v_2.p(resolvedViewModel.items, composer)
        val listState = d0.c0_2.a(composer)
        val fillModifier = e2_2.c
        val measurePolicy = b0.q_2.d(p1.c_2.a, false)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = p1.a_2.c(composer, fillModifier)
        val nodeFactory = p2.g_2.b
        // Node emission: the node is created on insertion and reused otherwise. The measure
        // policy, composition locals, compound key hash and modifier are then applied, and endNode
        // further down closes it, so the list, top bar and button become its children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifier)
        val contentPadding = b0.d_2.k(composer.consume(CompositionLocals.localContentPadding) as WindowInsets, composer)
        // Like the other checks, this chain uses a non-short-circuit `or` so that every comparison
        // records its slot. The sort order is compared by its ordinal.
        val contentInvalid = composer.changed(sortOrder.ordinal) or
            composer.changed(direction) or
            composer.changed(onSortOrderChange) or
            composer.changed(onDirectionToggle) or
            composer.changed(items) or
            composer.changed(currentSong) or
            composer.changed(playbackState) or
            composer.changedInstance(insets) or
            composer.changed(dialogState) or
            composer.changedInstance(navController) or
            composer.changedInstance(playerViewModel) or
            composer.changedInstance(context) or
            composer.changedInstance(resolvedViewModel)
        var content = composer.rememberedValue()
        if (contentInvalid || content == empty) {
            content = SongListContent(
                sortOrder, direction, onSortOrderChange, onDirectionToggle, items, insets, dialogState,
                navController, currentSong, playerViewModel, context, resolvedViewModel, playbackState
            )
            composer.updateRememberedValue(content)
        }
        // The list shares listState with the floating button below.
        nj.g_2.b(null, listState, contentPadding, null, null, null, false, null, content as (d0.i_2) -> Unit, composer, 0, 505)
        // `(dirtyAfterDefaults shl 3) and 0x70` moves the navController bits up one parameter
        // slot. For example, dirty = 0x84 gives dirtyAfterDefaults 0x04, shifting gives 0x20, and
        // OR 6 gives 0x26.
        TopBars.topBar(
            j1.h_2.d(1575353385, TopBarTitleLambda(header, 12), composer),
            navController, null, null, composer,
            ((dirtyAfterDefaults shl 3) and 0x70) or 6, 12
        )
        // The shuffle action is rebuilt when the player, header, items or view model change.
        val shuffleInvalid = composer.changedInstance(playerViewModel) or composer.changed(header) or composer.changed(items) or composer.changedInstance(resolvedViewModel)
        var onShuffle = composer.rememberedValue()
        if (shuffleInvalid || onShuffle == empty) {
            val shuffleAction = ShuffleAction(playerViewModel, resolvedViewModel, header, items, 8)
            composer.updateRememberedValue(shuffleAction)
            onShuffle = shuffleAction
        }
        ActionButtons.floatingButton(false, listState, R.drawable.shuffle, onShuffle as () -> Unit, composer, 6, 1)
        composer.endNode()
        screenViewModel = resolvedViewModel
    } else {
        composer.skipToGroupEnd()
        screenViewModel = viewModel
    }
    // When endRestartGroup returns null, nothing is stored. Otherwise a SongListScreenRestart with
    // tag 1 carries the view model actually used on this run.
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.d = SongListScreenRestart(navController, screenOptions, screenViewModel, changed, 1)
}
