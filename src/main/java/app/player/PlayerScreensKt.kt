/*
 * Builds the Compose screens for a status player and a creator list, plus the helpers they rely
 * on. statusPlayerScreen gets a StatusPlayerViewModel unless the caller supplies one, and keeps
 * one ExoPlayer for the life of its composition. It holds the creator page, the status index,
 * progress and the paused, loaded and completed flags as remembered state, which keyed effects and
 * advancePage read and change. creatorListScreen splits the view model's creators into two lists
 * with filterByStatus and hands them to a grid content builder; addSection adds one header plus a
 * run of items to the scope it receives. showPreview, statusPlayerScreen and creatorListScreen
 * each open a restart group, skip their body when their inputs report no change, and attach a
 * restart lambda when they leave.
 */
@file:JvmName("PlayerScreensKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.player
import bg.c
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.E

import android.content.Context
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.w2_2
import lowered.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import b0.e2_2
import androidx.compose.foundation.layout.WindowInsets
import callbacks.RestartLambdas
import common.ItemSpanLambda
import common.ItemTypeLambda
import common.NavigationIconContent
import common.ScreenRestartLambda
import app.ui.PlaylistCard
import app.ui.UiComponentsKt
import effects.ListChangeEffect
import lists.SpanLambdas
import app.status.ItemHandler
import app.status.StatusCreator
import app.status.StatusDownload
import model.StatusType
import navigation.NavigationActions
import navigation.TopBarActions
import screens.PlayerSetup
import screens.PlayerWindow
import state.CreatorListViewModel
import state.CreatorLists
import state.ResultKt
import app.prefs.SavedCreatorStatuses
import state.StatusPlayerViewModel
import state.ViewModels
import app.core4.ComposeLocals
import app.settings.HomeLazyContent
import app.settings.LambdaDispatcher
import app.settings.StateFlagAction
import app.settings.UiUpdateBlock
import b0.a
import e0.s
import w1.a
import w1.b
import state.creatorStatuses
import app.status.name
import f0.u
import j6.m0

/**
 * Each of these four values wraps a LambdaDispatcher chosen by its integer argument. topBarTitle
 * is the title slot that creatorListScreen passes to the top bar call.
 */
@JvmField
val composableSingleton5: j1.g_2 = j1.g_2(LambdaDispatcher(5), false, 1810093268)

@JvmField
val composableSingleton6: j1.g_2 = j1.g_2(LambdaDispatcher(6), false, -1977696811)

@JvmField
val composableSingleton7: j1.g_2 = j1.g_2(LambdaDispatcher(7), false, -1269670540)

@JvmField
val topBarTitle: j1.g_2 = j1.g_2(LambdaDispatcher(8), false, 659060631)

/**
 * Draws a full-size box with the given background. Inside it, an image request for one status's
 * mediaUri is shown, but only when that status has a kind other than "video". A null
 * creatorStatuses, or no status chosen from its list, leaves the box empty.
 */
fun showPreview(creatorStatuses: SavedCreatorStatuses?, composer: androidx.compose.runtime.u_2, changed: Int) {
    composer.startRestartGroup(1039800951)
    // creatorStatuses gets the change value 4 when its instance differs from the last composition
    // and 2 when it is the same; the caller's bits are ORed in.
    val dirty = (if (composer.changedInstance(creatorStatuses)) 4 else 2) or changed
    // The body runs only when the parameter bits don't say "unchanged", or when bit 0 of the flags
    // forces a run; otherwise the stored group is reused whole.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        var kind: String? = null
        // The status is taken from the list by mh.m_2.w0 and may be null, for example when the
        // list yields nothing.
        val firstStatus: StatusDownload? = if (creatorStatuses != null) {
            mh.m_2.w0(creatorStatuses.statuses) as StatusDownload?
        } else {
            null
        }
        val fillMaxSize = e2_2.c
        val modifier = v.n_2.f(fillMaxSize, w1.t_2.b, w1.a0_2.b)
        val measurePolicy = b0.q_2.d(p1.c_2.e, false)
        val compoundKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, modifier)
        val nodeFactory = p2.g_2.b
        // Opens the box's layout node. During insertion it is created from the factory; otherwise
        // the existing node is reused. The setters that follow push the measure policy,
        // composition locals, key hash and modifier onto it, and endNode at the end closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compoundKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        if (firstStatus != null) {
            kind = firstStatus.kind
        }
        // Only non-video statuses get a still image preview.
        if (kind != null && kind != "video") {
            composer.startReplaceGroup(-1178294408)
            val request = wa.d_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
            // The `!!` cannot fail here, because kind is non-null only when it was copied from a
            // non-null firstStatus just above.
            request.c = firstStatus!!.mediaUri
            wa.h_2.a(request, true)
            ja.k.a(request.a(), null, fillMaxSize, n2.h_2.b, composer, 1573296, 1976)
            // The two branches use different replace-group keys, so a switch between image and no
            // image swaps the group's content instead of trying to reuse it.
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1178325873)
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // When Compose keeps a restart scope, it stores a lambda that calls this function again with
    // the same creatorStatuses and caller bits.
    val restartScope: v1_2? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = RestartLambdas(creatorStatuses, changed, 10)
    }
}

/**
 * Shows the player for one creator's statuses, paging between creators. An empty list shows only a
 * PlaylistCard and returns early. Otherwise the starting page comes from creatorId, and the
 * remembered state is wired into effects keyed on page, status index and the paused/loaded values.
 * The pager content is built by PlayerPageContent from all of that state.
 */
fun statusPlayerScreen(
    navController: k8.y_2,
    creatorId: String?,
    statusId: String?,
    viewModel: StatusPlayerViewModel?,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(393877423)
    // The 0x400 constant marks viewModel as unchanged, so only navController, creatorId and
    // statusId can force a re-run. The mask 0x493 compared with 1170 means: skip only when all
    // four slots read "same" and bit 0 is clear.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(creatorId)) 32 else 16) or
        (if (composer.changed(statusId)) 256 else 128) or 0x400
    val playerViewModel: StatusPlayerViewModel?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        composer.startDefaults()
        val dirtyDefaults: Int
        // When the caller sets bit 0 and the defaults are still valid, the stored defaults group
        // is skipped and the viewModel argument is used as given. Otherwise a
        // StatusPlayerViewModel is obtained from the current ViewModelStoreOwner.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Clears the three change bits of the viewModel slot, because that value may have come
            // from the default and carries no caller change state.
            dirtyDefaults = dirty and 0x1c00.inv()
            playerViewModel = viewModel
        } else {
            val owner = u5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ResultKt.viewModelFactory(owner, composer)
            // Creation extras come from the owner when it supplies a default factory, and fall
            // back to t5.a_2.b otherwise.
            val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t5.a_2.b
            playerViewModel = ViewModels.obtain(StatusPlayerViewModel::class, owner, factory, extras, composer) as StatusPlayerViewModel
            dirtyDefaults = dirty and 0x1c00.inv()
        }
        composer.endDefaults()
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val creatorStatusesState = androidx.compose.runtime.v_2.p(playerViewModel!!.creatorStatuses, composer)
        // Each rememberedValue/updateRememberedValue pair below uses the sentinel p_2.a, compared
        // by identity, to tell "never stored" from a real value. Here that means the coroutine
        // scope is created on the first composition only.
        var scopeSlot = composer.rememberedValue()
        val emptySlot = androidx.compose.runtime.p_2.a
        if (scopeSlot === emptySlot) {
            scopeSlot = androidx.compose.runtime.v_2.r(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as kotlinx.coroutines.CoroutineScope
        val navChanged = composer.changedInstance(navController)
        var backSlot = composer.rememberedValue()
        // The back action is rebuilt whenever a different navController instance arrives, so it
        // never drives a stale controller.
        if (navChanged || backSlot === emptySlot) {
            backSlot = NavigationActions(navController, 2)
            composer.updateRememberedValue(backSlot)
        }
        val onBack = backSlot as ai.a_2
        ci.b_2.a(false, onBack, composer, 0, 1)
        var playerSlot = composer.rememberedValue()
        // The ExoPlayer is built once from the context and m0(0) is called on it before it is
        // stored. Later recompositions reuse that same instance.
        if (playerSlot === emptySlot) {
            val builtPlayer = j6.p_2(context).a()
            playerSlot = builtPlayer
            builtPlayer.m0(0)
            composer.updateRememberedValue(playerSlot)
        }
        val player = playerSlot as ExoPlayer
        val playerChanged = composer.changedInstance(player)
        var disposeSlot = composer.rememberedValue()
        // The dispose effect gets a constant key, so it is registered once. Its lambda is rebuilt
        // only when the player instance reported by changedInstance differs.
        if (playerChanged || disposeSlot === emptySlot) {
            disposeSlot = PlayerDisposableEffect(player, 0)
            composer.updateRememberedValue(disposeSlot)
        }
        androidx.compose.runtime.v_2.c(lh.a0_2.a, disposeSlot as ai.c_2, composer)
        PlayerSetup.content(0, composer)
        PlayerWindow.content(0, composer)
        var playingSlot = composer.rememberedValue()
        if (playingSlot === emptySlot) {
            playingSlot = androidx.compose.runtime.v_2.H(false)
            composer.updateRememberedValue(playingSlot)
        }
        val isPlayingState = playingSlot as androidx.compose.runtime.d1_2
        val listenerPlayerChanged = composer.changedInstance(player)
        var listenerSlot = composer.rememberedValue()
        // The listener effect is keyed on the player and gets isPlayingState, the flag that
        // PageProgressEffect and the page content read later.
        if (listenerPlayerChanged || listenerSlot === emptySlot) {
            listenerSlot = PlayerListenerEffect(player, isPlayingState, 0)
            composer.updateRememberedValue(listenerSlot)
        }
        androidx.compose.runtime.v_2.c(player, listenerSlot as ai.c_2, composer)
        val lifecycleOwner = composer.consume(r5.c_2.a) as androidx.lifecycle.LifecycleOwner
        // The lifecycle effect is keyed on the lifecycle owner, and its lambda is rebuilt when
        // either the player or the owner instance changes.
        val lifecycleChanged = composer.changedInstance(player) or composer.changedInstance(lifecycleOwner)
        var lifecycleSlot = composer.rememberedValue()
        if (lifecycleChanged || lifecycleSlot === emptySlot) {
            lifecycleSlot = LifecycleEffect(lifecycleOwner, player, 0)
            composer.updateRememberedValue(lifecycleSlot)
        }
        androidx.compose.runtime.v_2.c(lifecycleOwner, lifecycleSlot as ai.c_2, composer)
        val isEmpty = (creatorStatusesState.value as List<*>).isEmpty()
        val black = w1.a0_2.b
        // An empty list returns before the pager is set up. That branch has to end the restart
        // group itself, because the shared endRestartGroup at the bottom is skipped. Its restart
        // lambda passes variant 0, against 1 on the normal exit.
        if (isEmpty) {
            composer.startReplaceGroup(153821614)
            PlaylistCard.show(v.n_2.f(e2_2.c, w1.t_2.b, black), null, composer, 6, 2)
            composer.endReplaceGroup()
            val emptyRestartScope: v1_2? = composer.endRestartGroup()
            if (emptyRestartScope != null) {
                emptyRestartScope.d = PlayerScreenRestart(navController, creatorId, statusId, playerViewModel, changed, 0)
                return
            }
            return
        }
        // The non-empty path opens an empty replace group with its own key, so the group layout
        // stays distinct from the PlaylistCard branch.
        composer.startReplaceGroup(147831763)
        composer.endReplaceGroup()
        // Start on the page of the requested creator, or the first page when it is missing.
        val iterator = (creatorStatusesState.value as List<*>).iterator()
        var initialPage = 0
        // With creators whose ids are a, b and c, a creatorId of "b" stops the loop at 1. An id
        // found nowhere runs off the end to -1, which then becomes page 0.
        while (true) {
            if (!iterator.hasNext()) {
                initialPage = -1
                break
            }
            if ((iterator.next() as SavedCreatorStatuses).id == creatorId) {
                break
            }
            initialPage++
        }
        if (initialPage < 0) {
            initialPage = 0
        }
        // The page-count lambda wraps the state object and is rebuilt only when that object
        // changes. It is passed to f0.h0_2.b together with initialPage to get the pager state.
        val statusesChanged = composer.changed(creatorStatusesState)
        var pageCountSlot = composer.rememberedValue()
        if (statusesChanged || pageCountSlot === emptySlot) {
            pageCountSlot = StateFlagAction(creatorStatusesState, 17)
            composer.updateRememberedValue(pageCountSlot)
        }
        val pagerState = f0.h0_2.b(initialPage, pageCountSlot as ai.a_2, composer)
        val currentPage = (pagerState.u.value as Number).toInt()
        var indexSlot = composer.rememberedValue()
        if (indexSlot === emptySlot) {
            indexSlot = androidx.compose.runtime.v_2.E(0)
            composer.updateRememberedValue(indexSlot)
        }
        // The status index starts at 0 and is not keyed on the page, so a different page keeps it
        // until some effect writes a new value.
        val statusIndexState = indexSlot as w2_2
        var progressSlot = composer.rememberedValue()
        if (progressSlot === emptySlot) {
            progressSlot = androidx.compose.runtime.v_2.D(0.0f)
            composer.updateRememberedValue(progressSlot)
        }
        val progressState = progressSlot as t2_2
        var pausedSlot = composer.rememberedValue()
        if (pausedSlot === emptySlot) {
            pausedSlot = androidx.compose.runtime.v_2.H(false)
            composer.updateRememberedValue(pausedSlot)
        }
        val isPausedState = pausedSlot as androidx.compose.runtime.d1_2
        // isLoadedState is replaced with a fresh false flag whenever the status index or the
        // current page changes. Each new status therefore starts out not loaded.
        val loadedIndex = statusIndexState.j()
        val loadedPageChanged = composer.changed(currentPage)
        val loadedKeysChanged = composer.changed(loadedIndex) or loadedPageChanged
        var loadedSlot = composer.rememberedValue()
        if (loadedKeysChanged || loadedSlot === emptySlot) {
            loadedSlot = androidx.compose.runtime.v_2.H(false)
            composer.updateRememberedValue(loadedSlot)
        }
        val isLoadedState = loadedSlot as androidx.compose.runtime.d1_2
        var previousIndexSlot = composer.rememberedValue()
        if (previousIndexSlot === emptySlot) {
            // The previous index starts at -1, below any index that statuses can have.
            previousIndexSlot = androidx.compose.runtime.v_2.E(-1)
            composer.updateRememberedValue(previousIndexSlot)
        }
        val previousIndexState = previousIndexSlot as w2_2
        val completedIndex = statusIndexState.j()
        val completedPageChanged = composer.changed(currentPage)
        // Like the loaded flag, isCompletedState is recreated as false for each new page and index
        // pair.
        val completedKeysChanged = composer.changed(completedIndex) or completedPageChanged
        var completedSlot = composer.rememberedValue()
        if (completedKeysChanged || completedSlot === emptySlot) {
            completedSlot = androidx.compose.runtime.v_2.H(false)
            composer.updateRememberedValue(completedSlot)
        }
        val isCompletedState = completedSlot as androidx.compose.runtime.d1_2
        val resetKeyPage: Int = currentPage
        val resetKeyIndex: Int = statusIndexState.j()
        val completedChanged = composer.changed(isCompletedState)
        var resetSlot = composer.rememberedValue()
        // isCompletedState gets a new object exactly when the page or index changes. That rebuilds
        // the reset lambda, and the effect is keyed on the same pair.
        if (completedChanged || resetSlot === emptySlot) {
            resetSlot = ResetFlagEffect(isCompletedState, null, 0)
            composer.updateRememberedValue(resetSlot)
        }
        androidx.compose.runtime.v_2.i(resetKeyPage, resetKeyIndex, resetSlot as ai.e_2, composer)
        var navigatedSlot = composer.rememberedValue()
        if (navigatedSlot === emptySlot) {
            navigatedSlot = androidx.compose.runtime.v_2.H(false)
            composer.updateRememberedValue(navigatedSlot)
        }
        val hasNavigatedState = navigatedSlot as androidx.compose.runtime.d1_2
        val pageKey: Int = currentPage
        // The page effect also restarts when statusId's slot, bits 0x380, carries the "changed"
        // value 256. A new statusId argument alone is therefore enough to re-run it for the same
        // page.
        val pageEffectChanged = composer.changed(creatorStatusesState) or composer.changed(currentPage) or ((dirtyDefaults and 0x380) == 256)
        var pageEffectSlot = composer.rememberedValue()
        if (pageEffectChanged || pageEffectSlot === emptySlot) {
            pageEffectSlot = androidx.lifecycle.m0_2(currentPage, creatorStatusesState, hasNavigatedState, statusId, statusIndexState, null)
            composer.updateRememberedValue(pageEffectSlot)
        }
        androidx.compose.runtime.v_2.g(pageEffectSlot as ai.e_2, composer, pageKey)
        val statusesValue = creatorStatusesState.value as List<*>?
        val listEffectChanged = composer.changed(creatorStatusesState) or composer.changed(onBack)
        var listEffectSlot = composer.rememberedValue()
        if (listEffectChanged || listEffectSlot === emptySlot) {
            listEffectSlot = ListChangeEffect(onBack, hasNavigatedState, creatorStatusesState, null, 1)
            composer.updateRememberedValue(listEffectSlot)
        }
        androidx.compose.runtime.v_2.g(listEffectSlot as ai.e_2, composer, statusesValue)
        // A page beyond the list yields a null creator, and then statuses falls back to mh.r_2.a.
        // The status lookup by index is likewise allowed to come back null.
        val currentCreator = mh.m_2.x0(currentPage, creatorStatusesState.value as List<*>) as SavedCreatorStatuses?
        val statuses: List<*> = currentCreator?.statuses ?: mh.r_2.a
        val currentStatus = mh.m_2.x0(statusIndexState.j(), statuses) as StatusDownload?
        val paused = isPausedState.value as Boolean
        val loaded = isLoadedState.value as Boolean
        // The playback effect restarts whenever the paused or loaded value changes. Its lambda is
        // rebuilt when the loaded flag is a new object or the player instance changes.
        val playbackChanged = composer.changed(isLoadedState) or composer.changedInstance(player)
        var playbackSlot = composer.rememberedValue()
        if (playbackChanged || playbackSlot === emptySlot) {
            playbackSlot = PlaybackStateEffect(player, isPausedState, isLoadedState, null, 0)
            composer.updateRememberedValue(playbackSlot)
        }
        androidx.compose.runtime.v_2.i(paused, loaded, playbackSlot as ai.e_2, composer)
        val progressKeyPage: Int = currentPage
        val progressKeyIndex: Int = statusIndexState.j()
        // The progress lambda captures nearly all of the screen's state, including onBack as its
        // end action. It is rebuilt when any listed input changes, while the effect itself
        // restarts per page and status index.
        val progressChanged = composer.changedInstance(player) or composer.changedInstance(statuses) or composer.changed(currentPage) or
            composer.changed(isLoadedState) or composer.changed(creatorStatusesState) or composer.changedInstance(coroutineScope) or
            composer.changed(pagerState) or composer.changed(onBack)
        var progressEffectSlot = composer.rememberedValue()
        if (progressChanged || progressEffectSlot === emptySlot) {
            progressEffectSlot = PageProgressEffect(
                player, statuses, currentPage, progressState, isPlayingState, statusIndexState, previousIndexState,
                isPausedState, isLoadedState, coroutineScope, onBack, creatorStatusesState, pagerState, null
            )
            composer.updateRememberedValue(progressEffectSlot)
        }
        androidx.compose.runtime.v_2.i(progressKeyPage, progressKeyIndex, progressEffectSlot as ai.e_2, composer)
        // The pager call gets the pager state, a full-size black-background modifier and a content
        // lambda built by PlayerPageContent. That lambda receives the same state objects the
        // effects above use, so writes from either side are visible to the other.
        android.support.v4.media.session.c_2.a(
            pagerState, v.n_2.f(e2_2.c, w1.t_2.b, black), null, null, 1, 0.0f, null, null,
            false, null, null, null,
            j1.h_2.d(
                627237808,
                PlayerPageContent(
                    pagerState, currentPage, coroutineScope, statuses, creatorStatusesState, onBack, navController,
                    currentStatus, previousIndexState, statusIndexState, isPausedState, progressState, context, player,
                    isPlayingState, isCompletedState, isLoadedState
                ),
                composer
            ),
            composer, 24624
        )
    } else {
        // On the skip path the passed viewModel is kept, so the restart lambda still has a value
        // to pass back.
        composer.skipToGroupEnd()
        playerViewModel = viewModel
    }
    val restartScope: v1_2? = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.d = PlayerScreenRestart(navController, creatorId, statusId, playerViewModel, changed, 1)
}

@JvmName("setProgress")
fun setStatusProgress(progressState: t2_2, value: Float) {
    progressState.k(value)
}

/**
 * Shows a grid of creators under a top bar. Creators, saved ids and the item handler come from a
 * CreatorListViewModel unless one is passed in. A saved query string filters the creators into two
 * lists, one per StatusType, and each list is recomputed only when its inputs change.
 */
fun creatorListScreen(
    navController: k8.y_2,
    scrollBehavior: bg.c_2?,
    viewModel: CreatorListViewModel?,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(-610249253)
    // 0x80 marks viewModel as unchanged; the body is skipped only when all three slots read "same"
    // (0x93 masked to 146) and bit 0 is clear.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or (if (composer.changed(scrollBehavior)) 32 else 16) or 0x80
    val listViewModel: CreatorListViewModel?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composer.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Clears the viewModel slot bits, for the same reason as in statusPlayerScreen.
            dirtyDefaults = dirty and 0x380.inv()
            listViewModel = viewModel
        } else {
            val owner = u5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ResultKt.viewModelFactory(owner, composer)
            val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t5.a_2.b
            listViewModel = ViewModels.obtain(CreatorListViewModel::class, owner, factory, extras, composer) as CreatorListViewModel
            dirtyDefaults = dirty and 0x380.inv()
        }
        composer.endDefaults()
        val creatorsState = androidx.compose.runtime.v_2.p(listViewModel!!.creators, composer)
        val savedIdsState = androidx.compose.runtime.v_2.p(listViewModel.savedIds, composer)
        val handlerState = androidx.compose.runtime.v_2.p(listViewModel.itemHandler, composer)
        val saveableInputs = arrayOf<Any?>()
        var queryInitSlot = composer.rememberedValue()
        val emptySlot = androidx.compose.runtime.p_2.a
        if (queryInitSlot === emptySlot) {
            queryInitSlot = QueryInitializer(3)
            composer.updateRememberedValue(queryInitSlot)
        }
        // The query is restored by m1.k.d with an empty input array, so no input ever resets it.
        // Its first value comes from QueryInitializer(3).
        val queryState = m1.k.d(saveableInputs, queryInitSlot as ai.a_2, composer, 48) as androidx.compose.runtime.d1_2
        val focusSlot = composer.rememberedValue()
        val focusRequester = (if (focusSlot === emptySlot) com.google.android.gms.measurement.internal.a_2.t(composer) else focusSlot) as u1.y_2
        val jewishCreators = creatorsState.value as List<*>?
        val jewishSavedIds = savedIdsState.value as Set<*>?
        val jewishQuery = queryState.value as String?
        val jewishHandler = handlerState.value as ItemHandler?
        val jewishChanged = composer.changed(jewishCreators) or composer.changed(jewishSavedIds) or composer.changed(jewishQuery) or composer.changed(jewishHandler)
        var jewishSlot = composer.rememberedValue()
        if (jewishChanged || jewishSlot === emptySlot) {
            // Filtering by status and query comes first; CreatorLists.applyState then combines the
            // filtered list with the saved ids and the item handler.
            jewishSlot = CreatorLists.applyState(
                filterByStatus(creatorsState.value as List<*>, StatusType.JEWISH_STATUS, queryState.value as String),
                savedIdsState.value as Set<*>, handlerState.value as ItemHandler
            )
            composer.updateRememberedValue(jewishSlot)
        }
        val jewishList = jewishSlot as List<*>
        val yidCreators = creatorsState.value as List<*>?
        val yidSavedIds = savedIdsState.value as Set<*>?
        val yidQuery = queryState.value as String?
        val yidHandler = handlerState.value as ItemHandler?
        val yidChanged = composer.changed(yidCreators) or composer.changed(yidSavedIds) or composer.changed(yidQuery) or composer.changed(yidHandler)
        var yidSlot = composer.rememberedValue()
        if (yidChanged || yidSlot === emptySlot) {
            yidSlot = CreatorLists.applyState(
                filterByStatus(creatorsState.value as List<*>, StatusType.YID_STATUS, queryState.value as String),
                savedIdsState.value as Set<*>, handlerState.value as ItemHandler
            )
            composer.updateRememberedValue(yidSlot)
        }
        val yidList = yidSlot as List<*>
        val viewModelChanged = composer.changedInstance(listViewModel)
        var loadSlot = composer.rememberedValue()
        // The load effect has a constant key, so it runs once per composition. Its UiUpdateBlock
        // is rebuilt only for a different view model instance.
        if (viewModelChanged || loadSlot === emptySlot) {
            loadSlot = UiUpdateBlock(listViewModel, null, 1)
            composer.updateRememberedValue(loadSlot)
        }
        androidx.compose.runtime.v_2.g(loadSlot as ai.e_2, composer, lh.a0_2.a)
        val fillMaxSize = e2_2.c
        val measurePolicy = b0.q_2.d(p1.c_2.a, false)
        val compoundKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, fillMaxSize)
        val nodeFactory = p2.g_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compoundKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        val columns = e0.a_2(88)
        val contentPadding = b0.d_2.k(composer.consume(ComposeLocals.windowInsets) as WindowInsets, composer)
        val arrangement = b0.j_2.i(12)
        // The grid content is rebuilt when the query, either list, saved ids, handler or
        // navController changes. Otherwise the stored HomeLazyContent keeps the grid stable across
        // recompositions.
        val gridChanged = composer.changed(queryState) or composer.changedInstance(jewishList) or composer.changed(savedIdsState) or
            composer.changed(handlerState) or composer.changedInstance(navController) or composer.changedInstance(yidList)
        var gridSlot = composer.rememberedValue()
        if (gridChanged || gridSlot === emptySlot) {
            val gridContent = HomeLazyContent(jewishList, yidList, queryState, focusRequester, savedIdsState, handlerState, navController)
            composer.updateRememberedValue(gridContent)
            gridSlot = gridContent
        }
        p9.a_2.i(columns, null, null, contentPadding, arrangement, null, null, false, null, gridSlot as ai.c_2, composer, 196608, 982)
        composer.endNode()
        val colors = UiComponentsKt.topBarColors(composer)
        val navigationIcon = j1.h_2.d(-1065547691, NavigationIconContent(navController, 10), composer)
        val actions = j1.h_2.d(1625601036, TopBarActions(navController, 1), composer)
        // The scrollBehavior change bits (slot 1, bits 4–6) are shifted by 18 into the top bar's
        // eighth parameter slot, where scrollBehavior is passed.
        x0.i_2.b(
            topBarTitle, null, navigationIcon, actions, 0.0f, null, colors, scrollBehavior, composer,
            ((dirtyDefaults shl 18) and 0x1c00000) or 0xd86, 50
        )
    } else {
        composer.skipToGroupEnd()
        listViewModel = viewModel
    }
    val restartScope: v1_2? = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda passes back the view model resolved here, so a restart does not
        // obtain a new one.
        restartScope.d = ScreenRestartLambda(navController, changed, scrollBehavior, listViewModel, 17)
    }
}

// Moves to the next status of the current creator, then to the next creator page, and ends the player after the last one.
fun advancePage(
    statuses: List<*>,
    page: Int,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    onEnd: ai.a_2,
    progressState: t2_2,
    statusIndexState: w2_2,
    creatorStatusesState: androidx.compose.runtime.d1_2,
    pagerState: f0.b_2
) {
    // Progress is zeroed before any branch, so a new status, a new page and the end all start from
    // 0.
    setStatusProgress(progressState, 0.0f)
    // With lastIndex reporting 2, index 1 becomes 2 and the function returns. Index 2 falls
    // through to the page check instead.
    if (statusIndexState.j() < ResultKt.lastIndex(statuses)) {
        statusIndexState.k(statusIndexState.j() + 1)
        return
    }
    if (page < ResultKt.lastIndex(creatorStatusesState.value as List<*>)) {
        // A later page exists, so ScrollToPageAction for this page goes to mi.h0_2.F with the
        // coroutine scope. The status index is left for other code to reset.
        mi.h0_2.F(coroutineScope, null, null, ScrollToPageAction(pagerState, page, null, 0), 3)
        return
    }
    // onEnd runs only when both the status index and the page are at their last values.
    onEnd.invoke()
}

/**
 * Returns a new list, in input order, of creators whose source equals status and that also pass
 * the query test. Either ji.n_2.O0 holds for filter, or ji.n_2.B0 holds for the name against
 * ji.n_2.r1(filter) with true. Each element is cast to StatusCreator, so any other type throws
 * ClassCastException; an empty input gives an empty list.
 */
fun filterByStatus(creators: List<*>, status: StatusType, filter: String): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    val iterator = creators.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val creator = item as StatusCreator
        if (creator.source == status && (ji.n_2.O0(filter) || ji.n_2.B0(creator.name, ji.n_2.r1(filter).toString(), true))) {
            result.add(item)
        }
    }
    return result
}

fun addSection(
    scope: e0.i_2,
    sectionIndex: Int,
    items: List<*>,
    savedIds: Set<*>,
    handler: ItemHandler,
    onEvent: ai.c_2
) {
    // An empty section adds nothing, not even its header.
    if (items.isEmpty()) {
        return
    }
    // The header key is built from the section index, so different sections don't share a header
    // key.
    val headerKey = com.google.android.gms.measurement.internal.a_2.f(sectionIndex, "header_")
    val headerSpan = SpanLambdas(10)
    val header = SectionHeader(sectionIndex, 0)
    e0.i_2s.r(scope, headerKey, headerSpan, null, j1.g_2(header, true, -1673326479), 4)
    val itemSpan = SpanLambdas(8)
    val size = items.size
    val spanLambda = ItemSpanLambda(9, itemSpan, items)
    val typeLambda = ItemTypeLambda(8, items)
    val itemContent = SectionItem(items, savedIds, handler, onEvent, 0)
    // Adds items.size entries. Their span and type lambdas read from the same items list, and each
    // entry's content gets savedIds, handler and onEvent.
    scope.s(size, spanLambda, typeLambda, j1.g_2(itemContent, true, -1117249557))
}

/**
 * The screen of app.ui2.NavGraphContent kind 2 (missing from the code, written from that call so that the graph's
 * destination body compiles). No route the code names opens that kind and nothing tells what it shows: it draws
 * nothing.
 */
@androidx.compose.runtime.Composable
fun filterScreen(navController: androidx.navigation.NavController, scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior, viewModel: Any?) {
}
