/*
 * PlayerLayout reads context, haptic, dialog, expandable and connection values from composition
 * locals, then composes the player bottom sheet. If no connection is present it returns early.
 * Otherwise it reads six connection properties, remembers lists, flags, a snackbar host, a
 * selection, a float and a long state in a fixed slot order, and derives whether the playback
 * timer is active. It then wraps collapsed and expanded content lambdas and passes them to
 * BottomSheet. SectionCard emits a single box node and invokes its content inside it. Both
 * composables finish by attaching a restart lambda built from their arguments to the scope
 * returned by endRestartGroup.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import e2.a
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import lowered.AndroidCompositionLocals_androidKt
import app.actions.FlagToggleAction
import app.settings.PreferenceKeys
import app.locals.PlayerConnectionLocals
import app.cast.PlayerViewModel as PlayerConnection
import app.artist.SettingsDataStoreKt as PreferenceUtils
import app.ui.BottomSheets
import app.ui.DialogState
import app.ui.DialogStateLocals
import app.ui.ExpandableState
import app.ui.ExpandableStateLocals
import app.ui.FastScrollState
import com.talvito.ellavan.playback.MusicService
import b0.a
import w1.a
import w1.f
import e2.a

/**
 * Player bottom sheet: reads the connection and service from locals, remembers UI state, then
 * hands collapsed and expanded content to BottomSheet.
 */
fun PlayerLayout(
    state: FastScrollState,
    scroller: FastScrollState?,
    navController: k8.y_2,
    modifier: p1.r_2?,
    l: Long,
    l1: Long,
    l2: Long,
    l3: Long,
    l4: Long,
    content: ai.a_2?,
    expanded: Boolean,
    composer: androidx.compose.runtime.u_2,
    changed: Int,
) {
    // Each exit path calls endRestartGroup exactly once, so this group is always closed, including
    // on the early return when there is no connection.
    composer.startRestartGroup(550136706)
    // Change bits for each parameter; 0xc00 treats the modifier slot as fixed, and l1 contributes
    // no bits.
    val flags = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(scroller)) 32 else 16) or
        (if (composer.changedInstance(navController)) 256 else 128) or 0xc00 or
        (if (composer.changed(l)) 16384 else 8192) or (if (composer.changed(l2)) 1048576 else 524288) or
        (if (composer.changed(l3)) 8388608 else 4194304) or (if (composer.changed(l4)) 67108864 else 33554432) or
        (if (composer.changedInstance(content)) 536870912 else 268435456)
    // The expanded parameter has its own bit word: 2 means unchanged and 4 means changed.
    val expandedFlags = if (!composer.changed(expanded)) 2 else 4
    val resultModifier: p1.r_2?
    if (composer.shouldExecute((flags and 0x12482493) != 306717842 || (expandedFlags and 3) != 2, flags and 1)) {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val haptic = composer.consume(q2.l1_2.l) as e2.a_2
        composer.consume(q2.l1_2.f)
        val dialogState = composer.consume(DialogStateLocals.LocalDialogState) as DialogState
        val expandableState = composer.consume(ExpandableStateLocals.LocalExpandableState) as ExpandableState
        // The cast is nullable, and the null case is handled below instead of failing here.
        val playerConnection = composer.consume(PlayerConnectionLocals.LocalPlayerConnection) as PlayerConnection?
        if (playerConnection == null) {
            // Without a player connection only the restart of this group is scheduled.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Unlike the restart lambda at the end, this one takes no modifier and forwards
                // the caller's original changed value.
                scope.d = PlayerLayoutNoConnectionRestart(state, scroller, navController, l, l1, l2, l3, l4,
                    content, expanded, changed)
                return
            }
            // A null scope means there is nothing to attach a restart to, so nothing is composed
            // and the function just returns.
            return
        }
        val service: MusicService = playerConnection.service
        // These six values are not read in this function; they are only forwarded to the collapsed
        // and expanded content lambdas.
        val mediaMetadata = androidx.compose.runtime.v_2.p(playerConnection.mediaMetadata, composer)
        val currentSong = androidx.compose.runtime.v_2.p(playerConnection.currentSong, composer)
        val canSkipNext = androidx.compose.runtime.v_2.p(playerConnection.canSkipNext, composer)
        val canSkipPrevious = androidx.compose.runtime.v_2.p(playerConnection.canSkipPrevious, composer)
        val isPlaying = androidx.compose.runtime.v_2.p(playerConnection.isPlaying, composer)
        val playbackState = androidx.compose.runtime.v_2.p(playerConnection.playbackState, composer)
        // Each remembered slot is read in a fixed order; adding, removing or reordering a slot
        // shifts every later one.
        var rememberedList = composer.rememberedValue()
        // rememberedValue returns this marker for a slot that has no value yet, so each "===
        // empty" branch creates its value only on first composition.
        val empty = androidx.compose.runtime.p_2.a
        if (rememberedList === empty) {
            rememberedList = SnapshotStateList<Any?>()
            composer.updateRememberedValue(rememberedList)
        }
        val list = rememberedList as SnapshotStateList<*>
        var rememberedList1 = composer.rememberedValue()
        if (rememberedList1 === empty) {
            rememberedList1 = SnapshotStateList<Any?>()
            composer.updateRememberedValue(rememberedList1)
        }
        val list1 = rememberedList1 as SnapshotStateList<*>
        var rememberedDialog = composer.rememberedValue()
        if (rememberedDialog === empty) {
            rememberedDialog = androidx.compose.runtime.v_2.H(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(rememberedDialog)
        }
        val showDialog = rememberedDialog as androidx.compose.runtime.d1_2
        // The dialog shows only while showDialog is true; its dismiss action resets that flag.
        if (showDialog.value as Boolean) {
            composer.startReplaceGroup(-471130725)
            var dismissAction = composer.rememberedValue()
            if (dismissAction === empty) {
                // Because the action is remembered, the same instance is passed to the dialog on
                // every recomposition while showDialog stays true.
                dismissAction = FlagToggleAction(showDialog, 26)
                composer.updateRememberedValue(dismissAction)
            }
            ci.b_2.a(false, dismissAction as ai.a_2, composer, 48, 1)
        } else {
            // An empty group on the false path keeps group keys balanced with the dialog path.
            composer.startReplaceGroup(-478475648)
        }
        // One endReplaceGroup closes whichever replace group the if or else branch opened.
        composer.endReplaceGroup()
        val optionKey = PreferenceKeys.ExpandedPlayerOptionKey
        val defaultValue = java.lang.Boolean.TRUE
        // The expanded option is passed on as a preference object. The mini-player option is
        // unwrapped to a Boolean right away, so the collapsed content gets a plain value. Both
        // default to true.
        val optionPreference = PreferenceUtils.rememberPreference(optionKey, defaultValue, composer, 48)
        val miniPlayerOption =
            PreferenceUtils.rememberPreference(PreferenceKeys.MiniPlayerOptionKey, defaultValue, composer, 48)
                .state.value as Boolean
        var rememberedSnackbar = composer.rememberedValue()
        if (rememberedSnackbar === empty) {
            rememberedSnackbar = x0.d8_2()
            composer.updateRememberedValue(rememberedSnackbar)
        }
        val snackbarHostState = rememberedSnackbar as x0.d8_2
        var rememberedSelection = composer.rememberedValue()
        if (rememberedSelection === empty) {
            rememberedSelection = androidx.compose.runtime.v_2.H(null)
            composer.updateRememberedValue(rememberedSelection)
        }
        val selectionState = rememberedSelection as androidx.compose.runtime.d1_2
        var rememberedFlag = composer.rememberedValue()
        if (rememberedFlag === empty) {
            rememberedFlag = androidx.compose.runtime.v_2.H(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(rememberedFlag)
        }
        val flagState = rememberedFlag as androidx.compose.runtime.d1_2
        var rememberedFloat = composer.rememberedValue()
        if (rememberedFloat === empty) {
            // Initial value 30 for the float state handed to the collapsed content.
            rememberedFloat = androidx.compose.runtime.v_2.D(30.0f)
            composer.updateRememberedValue(rememberedFloat)
        }
        val floatState = rememberedFloat as androidx.compose.runtime.t2_2
        // These two values are read on every pass so composer.changed can compare them with the
        // previous pass. For example, triggerTime -1 with pauseAtSongEnd false makes timerActive
        // false, while any other trigger time makes it true.
        val triggerTime = service.getPlaybackTimer().triggerTime.j()
        val pauseAtSongEnd = service.getPlaybackTimer().pauseAtSongEnd()
        val timerChanged = composer.changed(triggerTime) or composer.changed(pauseAtSongEnd)
        var rememberedTimer = composer.rememberedValue()
        // Recomputed when the trigger time or the pause-at-song-end flag changes; the timer counts
        // as active when the trigger time is not -1 or pause-at-song-end is set.
        if (timerChanged || rememberedTimer === empty) {
            val timer = service.getPlaybackTimer()
            rememberedTimer = timer.triggerTime.j() != -1L || timer.pauseAtSongEnd()
            composer.updateRememberedValue(rememberedTimer)
        }
        val timerActive = rememberedTimer as Boolean
        var rememberedLong = composer.rememberedValue()
        if (rememberedLong === empty) {
            // Starts at 0; after that it is written only by the effect created below.
            rememberedLong = androidx.compose.runtime.v_2.F(0L)
            composer.updateRememberedValue(rememberedLong)
        }
        val longState = rememberedLong as androidx.compose.runtime.y2_2
        val effectChanged = composer.changed(timerActive) or composer.changedInstance(playerConnection)
        var rememberedEffect = composer.rememberedValue()
        // The effect restarts whenever timerActive or the connection changes, and drives
        // longState.
        if (effectChanged || rememberedEffect === empty) {
            rememberedEffect = androidx.compose.foundation.lazy.layout.y_2(timerActive, playerConnection, longState,
                null, 7)
            composer.updateRememberedValue(rememberedEffect)
        }
        androidx.compose.runtime.v_2.g(rememberedEffect as ai.e_2, composer, timerActive)
        val background = PlayerScreenSingletons.background
        // The collapsed content receives l2, l3 and l4 but not l. The expanded content receives l.
        // l1 is never used in this body and is only passed to the restart lambdas.
        val collapsedContent = j1.h_2.d(1106646352,
            CollapsedPlayerContent(miniPlayerOption, playerConnection, l2, state, timerActive, content, l3,
                currentSong, dialogState, playbackState, navController, scroller, expandableState, flagState,
                longState, canSkipPrevious, l4, canSkipNext, floatState), composer)
        val expandedContent = j1.h_2.d(432579567,
            ExpandedPlayerContent(playerConnection, isPlaying, l, expanded, state, snackbarHostState, context,
                mediaMetadata, haptic, currentSong, dialogState, navController, scroller, expandableState,
                optionPreference, showDialog, selectionState, list, list1, canSkipPrevious, canSkipNext), composer)
        // BottomSheet gets this base modifier, not the caller's modifier, and it is the value
        // stored in resultModifier for the restart.
        val companion = p1.o_2.b
        // Only the state's change bits (0xe) are forwarded; the rest of the mask is fixed for
        // BottomSheet.
        BottomSheets.BottomSheet(state, companion, background, null, collapsedContent, expandedContent, composer,
            (flags and 0xe) or 0x361b0, 8)
        resultModifier = companion
    } else {
        composer.skipToGroupEnd()
        // On a skip the caller's modifier is kept so the restart lambda gets the same value back.
        resultModifier = modifier
    }
    // With no scope, no restart lambda is registered and the function ends.
    val scope = composer.endRestartGroup() ?: return
    scope.d = PlayerLayoutRestart(state, scroller, navController, resultModifier, l, l1, l2, l3, l4, content,
        expanded, changed)
}

/**
 * A 42 dp clickable box clipped to shape, filled with color and outlined 1 dp in l.
 */
fun SectionCard(
    shape: androidx.compose.foundation.shape.RoundedCornerShape?,
    l: Long,
    onClick: ai.a_2?,
    l1: Long,
    content: j1.g_2,
    composer: androidx.compose.runtime.u_2,
    changed: Int,
    defaults: Int,
) {
    // Like PlayerLayout, this group is closed by the single endRestartGroup call at the end,
    // whether the body runs or skips.
    composer.startRestartGroup(-1720635853)
    val flags = changed or (if (composer.changed(shape)) 4 else 2) or (if (composer.changed(l)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // Default bit 8 means l1 was omitted; color then falls back to a preset value and is treated
    // as stable.
    val colorDefault = defaults and 8
    // When l1 is supplied, its slot gets 2048 if it changed or 1024 if not, in the same pattern as
    // the other parameters.
    val dirty: Int = if (colorDefault != 0) {
        flags or 0xc00
    } else {
        flags or (if (composer.changed(l1)) 2048 else 1024)
    }
    var color = l1
    // 0x2493 keeps bit 0 and the "same" bits for shape (2), l (16), onClick (128), l1 (1024) and
    // content (8192); 9362 is that mask without bit 0. Content is never compared here, so its bit
    // comes only from the caller's changed value.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (colorDefault != 0) {
            // The default is applied only when the body runs; on a skip, color keeps the l1 value
            // that was passed in.
            color = w1.t_2.f
        }
        val size = 42f
        // Each call wraps the result of the one inside it. The 42 size is applied to the base
        // modifier first, and the click wrapper with onClick is outermost.
        val modifier = v.n_2.m(
            v.n_2.i(v.n_2.f(t1.g_2.c(b0.e2_2.l(p1.o_2.b, size), shape), color, w1.a0_2.b), 1f, l, shape),
            false, null, onClick, 15)
        val measurePolicy = b0.q_2.d(p1.c_2.e, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, modifier)
        val factory = p2.g_2.b
        // On first composition inserting is true and a node is built from factory. On later passes
        // the existing node is reused, and the setters that follow update it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        // Content runs between the node's start and endNode, so anything it emits becomes children
        // of this box.
        content.invoke(b0.v_2.a, composer, 54)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // A null scope means no restart lambda is registered.
    if (scope != null) {
        // The resolved color is passed on, so a restart keeps the default chosen on this pass.
        scope.d = SectionCardRestart(shape, l, onClick, color, content, changed, defaults)
    }
}

/**
 * Writes value into the state holder's value property. Anything that reads the same holder sees
 * the new value.
 */
fun setBooleanState(state: androidx.compose.runtime.d1_2, value: Boolean) {
    state.value = value
}
