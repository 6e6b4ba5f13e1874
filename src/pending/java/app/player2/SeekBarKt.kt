/*
 * Composes the seek area from a PlayerViewModel taken from PlayerLocals. It reads position,
 * duration, buffering, scrubbing and mode values through v_2.p and works out the previous, current
 * and next media items. Under one parent node, either an overlay or SeekBarContent is animated in,
 * depending on whether the duration state holds a value. A MessageBanner appears while a
 * remembered Boolean is true. Keyed blocks built from callbackState, the items list and the
 * current index are recreated when their keys change and are handed to v_2 helpers. Remembered
 * slots are matched by call order, so adding, removing or reordering any rememberedValue call
 * shifts what each later call returns.
 */
package app.player2
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import lowered.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.artist.BackgroundStyle
import app.artist.PreferenceKeys
import app.banner.MessageBanner
import app.cast.PlayerViewModel
import app.core.ComposeErrorHelper
import app.artist.SettingsDataStoreKt as SettingsDataStore
import app.effects.StateResetEffect
import app.input.SeekBarScrollEffect
import app.player2.SliderContent
import app.layout.ContentOffset
import app.overlay.OverlayContent
import app.playback.ui.LazyGridStateEffect
import app.queue.QueueScrollCoroutine
import app.settings.PreferenceMapFlow
import app.ui.PlayerLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import b0.a
import x0.o
import w1.a
import w1.c

@OptIn(InternalComposeApi::class)
fun SeekBar(
    sliderPositionProvider: () -> Float,
    listState: Modifier,
    shuffleEnabled: Boolean,
    dataStore: Boolean,
    screenCallback: (() -> Unit)?,
    faceTracking: Boolean,
    smoothing: Boolean,
    playerController: ((Float) -> Unit)?,
    composer: Composer,
    effect: Int
) {
    // The restart group key must stay unique and must be closed on every path. The early return
    // below and the normal end both call endRestartGroup.
    composer.startRestartGroup(1783815821)
    // Each parameter gets a pair of bits telling whether it changed since the last composition
    val dirty = effect or
        (if (composer.changed(listState)) 32 else 16) or
        (if (composer.changed(shuffleEnabled)) 256 else 128) or
        (if (composer.changed(dataStore)) 2048 else 1024) or
        (if (composer.changedInstance(screenCallback)) 16384 else 8192) or
        (if (composer.changed(faceTracking)) 131072 else 65536) or
        (if (composer.changed(smoothing)) 1048576 else 524288) or
        (if (composer.changedInstance(playerController)) 8388608 else 4194304)
    // The mask keeps bit 0 and the "unchanged" bit of each of the seven compared parameters.
    // 4793488 is that mask without bit 0. So skipping is possible only when all seven parameters
    // report unchanged and bit 0 is clear. No masked bit lies between 1 and 3, so
    // sliderPositionProvider never prevents skipping.
    if (composer.shouldExecute((dirty and 0x492491) != 4793488, dirty and 1)) {
        val compositeKeyHash = composer.consume(PlayerLocals.LocalPlayerViewModel) as PlayerViewModel?
        if (compositeKeyHash == null) {
            // With no view model provided, nothing is emitted. A restart scope is still registered
            // with bit 0 set, so a later recomposition runs the body instead of skipping.
            composer.endRestartGroup()?.updateScope { restartComposer, _ ->
                SeekBar(sliderPositionProvider, listState, shuffleEnabled, dataStore, screenCallback, faceTracking, smoothing, playerController, restartComposer, effect or 1)
            }
            return
        }
        val boxRef = compositeKeyHash.player
        val context: Context = composer.consume(LocalContext)
        composer.consume(AndroidCompositionLocals_androidKt.f)
        // This slot is filled once on the first composition and is never read again below. It
        // still takes a position in the remembered-slot order.
        var channelScope = composer.rememberedValue()
        if (channelScope === Composer.Empty) {
            channelScope = v_2.r(composer)
            composer.updateRememberedValue(channelScope)
        }
        val positionState = v_2.p(compositeKeyHash.position, composer)
        val durationState = v_2.p(compositeKeyHash.duration, composer)
        val bufferedState = v_2.p(compositeKeyHash.buffered, composer)
        val isScrubbing = v_2.p(compositeKeyHash.scrubbing, composer)
        val isSeeking = v_2.p(compositeKeyHash.seeking, composer)
        val textColorPrimary = SettingsDataStore.rememberPreference(PreferenceKeys.SHOW_ADJACENT_ITEMS, true, composer, 48)
        val hideAdjacentState = v_2.p(compositeKeyHash.hideAdjacent, composer)
        // Adjacent items are shown only when the SHOW_ADJACENT_ITEMS preference (default true) is
        // on and hideAdjacent is false. For example, preference true with hideAdjacent true gives
        // false.
        val showAdjacent = textColorPrimary.state.value as Boolean && !(hideAdjacentState.value as Boolean)
        val subtitleColor = SettingsDataStore.rememberPreference(PreferenceKeys.ALTERNATE_LAYOUT, false, composer, 48)
        val backgroundStyle = SettingsDataStore.rememberPreference(PreferenceKeys.EXTENDED_CONTROLS, false, composer, 48)
        val sharedInterfacePlayer = v_2.p(compositeKeyHash.flag, composer)
        val enabled = v_2.p(compositeKeyHash.mode, composer)
        val timeline = PreferenceKeys.BACKGROUND_STYLE
        val thumbColor = BackgroundStyle.DEFAULT
        val sharedInterfaceId: Context = composer.consume(LocalContext)
        var nativeIconUri = composer.rememberedValue()
        if (nativeIconUri === Composer.Empty) {
            nativeIconUri = v_2.r(composer)
            composer.updateRememberedValue(nativeIconUri)
        }
        val coroutineScope = nativeIconUri as CoroutineScope
        var thumbElevation = composer.rememberedValue()
        if (thumbElevation === Composer.Empty) {
            // The preference flow is built once from the context read on the first composition. A
            // later context is not used to rebuild it.
            val data = SettingsDataStore.getDataStore(sharedInterfaceId).data
            thumbElevation = pi.m_2.k(PreferenceMapFlow(data, timeline, 1))
            composer.updateRememberedValue(thumbElevation)
        }
        val backgroundColor = v_2.o(thumbElevation as Flow<*>, thumbColor, null, composer, 48, 2)
        var backgroundBackgroundState = composer.rememberedValue()
        if (backgroundBackgroundState === Composer.Empty) {
            // SeekAutoAdvanceEffect is created only once. It keeps the backgroundColor, scope and
            // context from the first composition.
            backgroundBackgroundState = SeekAutoAdvanceEffect(backgroundColor, coroutineScope, sharedInterfaceId, timeline)
            composer.updateRememberedValue(backgroundBackgroundState)
        }
        // The style's ordinal selects the track color. 0 takes field o of the x0.w0_2.a local,
        // while 1 and 2 both use w1.t_2.c. Any other ordinal throws through ComposeErrorHelper.
        // Each branch has its own replace-group key.
        val ordinal = ((backgroundBackgroundState as SeekAutoAdvanceEffect).value as BackgroundStyle).ordinal
        val trackBackground: Long
        if (ordinal == 0) {
            composer.startReplaceGroup(555123193)
            val nativeValue = (composer.consume(x0.w0_2.a) as x0.v0_2).o
            composer.endReplaceGroup()
            trackBackground = nativeValue
        } else if (ordinal == 1) {
            composer.startReplaceGroup(555126738)
            composer.endReplaceGroup()
            trackBackground = w1.t_2.c
        } else if (ordinal == 2) {
            composer.startReplaceGroup(555125010)
            composer.endReplaceGroup()
            trackBackground = w1.t_2.c
        } else {
            throw ComposeErrorHelper.unexpectedBranch(composer, 555120420, false)
        }
        val callbackState = e0.c0_2.a(composer)
        val consumeView = boxRef
        val nativeConsciousness = consumeView.currentTimeline
        val nativeValue2 = consumeView.currentMediaItemIndex
        val player = consumeView.shuffleModeEnabled
        // The previous index comes from the timeline with REPEAT_MODE_OFF and the player's shuffle
        // flag. Because repeat is off, the first item has no previous item (-1) instead of
        // wrapping to the last one. Any exception from getMediaItemAt yields null.
        val previousItemModifierState: MediaItem? = if (showAdjacent && !nativeConsciousness.isEmpty) {
            val previousIndex = nativeConsciousness.getPreviousWindowIndex(nativeValue2, Player.REPEAT_MODE_OFF, player)
            if (previousIndex != -1) {
                try {
                    consumeView.getMediaItemAt(previousIndex)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // The next item is found the same way. The last item in order gets -1 and so becomes null.
        val textSizeSp: MediaItem? = if (showAdjacent && !nativeConsciousness.isEmpty) {
            val nextIndex = nativeConsciousness.getNextWindowIndex(nativeValue2, Player.REPEAT_MODE_OFF, player)
            if (nextIndex != -1) {
                try {
                    consumeView.getMediaItemAt(nextIndex)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        val view: MediaItem? = try {
            consumeView.currentMediaItem
        } catch (e: Exception) {
            null
        }
        // Previous, current and next items; missing ones are left out
        val items = listOfNotNull(previousItemModifierState, view, textSizeSp)
        // indexOf compares with equals. Items [prev, current] give 1, and items [current, next]
        // give 0. A null current item is absent from the list, so the result is -1.
        val indexOf = items.indexOf(view)
        val consumeViewRef = composer.changed(callbackState)
        var nativeIconName2 = composer.rememberedValue()
        // The snap provider is rebuilt whenever callbackState changes, or on the first
        // composition.
        if (consumeViewRef || nativeIconName2 === Composer.Empty) {
            val scrubModeState = SeekBarScrollEffect(28, 0.toByte())
            nativeIconName2 = LazyGridStateEffect(callbackState, scrubModeState, 1)
            composer.updateRememberedValue(nativeIconName2)
        }
        val playbackTimer = nativeIconName2 as androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
        var gridOffsetValue = composer.rememberedValue()
        // Both derived states capture the callbackState from the first composition only. Unlike
        // the snap provider, they are not rebuilt if callbackState changes.
        if (gridOffsetValue === Composer.Empty) {
            gridOffsetValue = derivedStateOf(GridStateReader(callbackState, 0))
            composer.updateRememberedValue(gridOffsetValue)
        }
        val gridOffsetState = gridOffsetValue as State<*>
        var gridIndexValue = composer.rememberedValue()
        if (gridIndexValue === Composer.Empty) {
            gridIndexValue = derivedStateOf(GridStateReader(callbackState, 1))
            composer.updateRememberedValue(gridIndexValue)
        }
        val gridIndexState = gridIndexValue as State<*>
        // Reading the derived value during composition makes this function recompose when it
        // changes. The value is then passed to v_2.g as its key.
        val gridIndex = (gridIndexState.value as Number).toInt()
        // Kotlin's Boolean or does not short-circuit, so all six changed calls run on every
        // composition. Each call uses a slot, and skipping one would misalign the slots after it.
        var isDragging = composer.changed(callbackState) or composer.changed(showAdjacent) or composer.changed(indexOf) or composer.changed(enabled) or composer.changedInstance(compositeKeyHash) or composer.changed(sharedInterfacePlayer)
        var scrubModeState = composer.rememberedValue()
        if (isDragging || scrubModeState === Composer.Empty) {
            scrubModeState = PlayerStartCoroutine(callbackState, showAdjacent, indexOf, compositeKeyHash, gridIndexState, gridOffsetState, enabled, sharedInterfacePlayer, null)
            composer.updateRememberedValue(scrubModeState)
        }
        v_2.g(scrubModeState as Function2<*, *, *>, composer, gridIndex)
        val listState2 = positionState.value
        val screenHeight = sharedInterfacePlayer.value as Boolean
        val enabledValue = enabled.value as Boolean
        // isDragging is reused for a second set of keys: the index, the items list instance and
        // callbackState.
        isDragging = composer.changed(indexOf) or composer.changedInstance(items) or composer.changed(callbackState)
        var durationMs = composer.rememberedValue()
        if (isDragging || durationMs === Composer.Empty) {
            durationMs = QueueItemLoader(indexOf, items, callbackState, null)
            composer.updateRememberedValue(durationMs)
        }
        // The current position, the flag and mode values, and the QueueItemLoader block are passed
        // together to v_2.h.
        v_2.h(listState2, screenHeight, enabledValue, durationMs as Function2<*, *, *>, composer)
        // This is the player's current media item index. It is passed with scrollBlock to v_2.g.
        val positionMs = consumeView.currentMediaItemIndex
        isDragging = composer.changedInstance(items) or composer.changedInstance(view) or composer.changed(callbackState)
        var scrollBlock = composer.rememberedValue()
        if (isDragging || scrollBlock === Composer.Empty) {
            // The scroll block is rebuilt when the items list, the current item or callbackState
            // changes. It also receives the offset derived state.
            scrollBlock = QueueScrollCoroutine(items, view, callbackState, gridOffsetState, null, 10)
            composer.updateRememberedValue(scrollBlock)
        }
        v_2.g(scrollBlock as Function2<*, *, *>, composer, positionMs)
        var item = composer.rememberedValue()
        if (item === Composer.Empty) {
            // This remembered flag decides whether the MessageBanner is visible. SeekBarContent
            // receives it and StateResetEffect is keyed on it, so both take part in setting and
            // clearing it.
            item = mutableStateOf(false)
            composer.updateRememberedValue(item)
        }
        val effects = item as MutableState<Boolean>
        var screenHeight2 = composer.rememberedValue()
        if (screenHeight2 === Composer.Empty) {
            // This text state is shared by SeekBarContent and MessageBanner. It persists across
            // recompositions because it is remembered once.
            screenHeight2 = mutableStateOf("")
            composer.updateRememberedValue(screenHeight2)
        }
        val onBoxCounterTap = screenHeight2 as MutableState<String>
        // The value read from q2.l1_2.n is cast to LayoutDirection and passed to SeekBarContent.
        val density = composer.consume(q2.l1_2.n) as androidx.compose.ui.unit.LayoutDirection
        var textSizeSp2 = composer.rememberedValue()
        if (textSizeSp2 === Composer.Empty) {
            textSizeSp2 = SliderContent(24)
            composer.updateRememberedValue(textSizeSp2)
        }
        // The SliderContent(24) function is remembered once and combined with the caller's
        // listState modifier. The result becomes the parent node's modifier.
        val compositeKeyHash2 = w1.a0_2.s(listState, textSizeSp2 as Function1<*, *>)
        val boxPolicy = b0.q_2.d(p1.c_2.a, false)
        val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val currentCompositionLocalScope = composer.currentCompositionLocalMap
        val horizontalPosition = p1.a_2.c(composer, compositeKeyHash2)
        val kMinor = p2.g_2.b
        // The parent node follows the same protocol as the placeholder rows. It is created on
        // insertion or reused otherwise, and endNode near the end closes it after all three
        // animated children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(kMinor)
        } else {
            composer.useNode()
        }
        v_2.Q(p2.g_2.f, composer, boxPolicy)
        v_2.Q(p2.g_2.e, composer, currentCompositionLocalScope)
        v_2.A(composer, hash, p2.g_2.g)
        v_2.M(p2.g_2.h, composer)
        v_2.Q(p2.g_2.d, composer, horizontalPosition)
        // The overlay and the main content use opposite tests on the same duration value. A
        // non-null value shows the overlay and null shows the content, so only one of them is
        // visible at a time.
        val overlayVisible = durationState.value != null
        val overlayEnter = s.m0_2.e(null, 3)
        val overlayExit = s.m0_2.f(null, 3)
        val boxModifier = Modifier
        // The overlay's modifier is padded by 32f and aligned to p1.c_2.e within the box scope.
        val paddedModifier = b0.d_2.A(boxModifier, 32f)
        val center = p1.c_2.e
        val boxScope = b0.v_2.a
        s.w_2.c(
            overlayVisible, boxScope.a(paddedModifier, center), overlayEnter, overlayExit, null,
            j1.h_2.d(503253611, OverlayContent(durationState, compositeKeyHash, 23), composer), composer, 200064, 16
        )
        val contentVisible = durationState.value == null
        val contentEnter = s.m0_2.e(null, 3)
        val contentExit = s.m0_2.f(null, 3)
        s.w_2.c(
            contentVisible, b0.d_2.J(b0.e2_2.c, ContentOffset(28)), contentEnter, contentExit, null,
            j1.h_2.d(
                -1490668830,
                SeekBarContent(
                    trackBackground, bufferedState, positionState, playbackTimer, showAdjacent, shuffleEnabled,
                    callbackState, items, compositeKeyHash, density, context, subtitleColor, backgroundStyle, dataStore,
                    view, screenCallback, isScrubbing, isSeeking, faceTracking, smoothing, playerController,
                    onBoxCounterTap, effects
                ),
                composer
            ),
            composer, 200064, 16
        )
        val messageKey = effects.value
        var resetBlock = composer.rememberedValue()
        if (resetBlock === Composer.Empty) {
            // The reset block is created once, with the flag state it writes. It runs again
            // through v_2.g whenever the flag's value changes, because that value is the key.
            resetBlock = StateResetEffect(effects, null, 3)
            composer.updateRememberedValue(resetBlock)
        }
        v_2.g(resetBlock as Function2<*, *, *>, composer, messageKey)
        // The banner's visibility reads the same flag that keys StateResetEffect above.
        val showMessage = effects.value
        val messageEnter = s.m0_2.e(null, 3)
        val messageExit = s.m0_2.f(null, 3)
        s.w_2.c(
            showMessage, boxScope.a(boxModifier, center), messageEnter, messageExit, null,
            j1.h_2.d(652815331, MessageBanner(onBoxCounterTap, 17), composer), composer, 200064, 16
        )
        // This closes the parent node opened before the animated children. It must come before
        // endRestartGroup.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The restart scope reinvokes SeekBar with the same arguments and bit 0 set, which makes the
    // next run execute the body.
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        SeekBar(sliderPositionProvider, listState, shuffleEnabled, dataStore, screenCallback, faceTracking, smoothing, playerController, restartComposer, effect or 1)
    }
}
