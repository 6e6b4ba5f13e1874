/*
 * Composes one pager page for a queue: the page's media item is taken from [items] at the page
 * index, and the page is a gesture-handling box holding an inner box. The inner box shows either
 * an icon, when [isPlayingState] is true, or the item's artwork, then, for the selected current
 * item, a video surface with a seek button and quality selector, then an optional video mode
 * selector and finally an overlay. Gesture state and callbacks live in the composer's remembered
 * slots in a fixed order, so recomposition finds them again. Nodes are emitted by hand, so every
 * startReusableNode is matched by an endNode.
 */
package app.player2
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import com.talvito.ellavan.R
import app.artist.rememberPreference
import app.cast.PlayerViewModel as PlayerConnection
import app.ui.shapedBackground
import yc.PlayerHorizontalPadding
import yc.ThumbnailCornerRadius
import yc.ThumbnailGestureKey
import b0.a
import x0.C
import x0.r
import app.settings.ThumbnailGestureKey
import w1.a
import w1.b

// Pager page showing a queue item's thumbnail, or the video surface for the current item.
class QueueItemContent(
    val items: ArrayList<*>,
    val height: Float,
    val controller: PlayerConnection,
    val viewModel: androidx.compose.ui.unit.LayoutDirection,
    val context: Context,
    val expandedState: MutableState<Boolean>,
    val dismissState: MutableState<Boolean>,
    val maxWidth: Float,
    val isSelected: Boolean,
    val currentItem: MediaItem?,
    val showActions: Boolean,
    val showVideo: Boolean,
    val onVideoToggle: (Boolean) -> Unit,
    val isPlayingState: MutableState<Boolean>,
    val tint: Long,
    val showThumbnailState: MutableState<Boolean>,
    val onSeek: () -> Unit,
    val videoQualitiesState: State<List<String>>,
    val selectedQualityState: State<String>,
) : ai.g_2 {
    /**
     * Arguments arrive untyped: the page scope, the page index as a Number, the Composer and the
     * caller's changed bits; wrong types throw ClassCastException. Returns Unit on both the run
     * and skip paths.
     */
    override fun e(pageScope: Any?, pageIndex: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = pageScope as e0.k
        val index = (pageIndex as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        // When the caller leaves the scope bits 0b110 unset, this method checks the scope itself:
        // 4 means changed, 2 unchanged. The index bits 0x30 get the same treatment with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the masked flags to equal 146, that is 128 plus 16 plus 2 with bit 0
        // clear. With changed 128 and scope and index unchanged, dirty is 128|2|16 = 146 and the
        // composer may skip; with changed 0 dirty is 18, so the body runs.
        val shouldRun = composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)
        val unit = Unit
        if (shouldRun) {
            // The index must lie within [items] and the entry must be a MediaItem, or this throws.
            val item = items[index] as MediaItem
            // This group wraps the whole page and is closed by the last endReplaceGroup before the
            // return.
            composer.startReplaceGroup(42955491)
            // The gesture preference defaults to false when nothing is stored.
            val gesturePreference = rememberPreference(ThumbnailGestureKey, false, composer, 48)
            var rememberedInt = composer.rememberedValue()
            val empty = Composer.Empty
            // The int starts at 1 and the long at 0; both are remembered with no keys, so they
            // outlive rebuilds of the gesture handler and are handed to each new one.
            if (rememberedInt === empty) {
                rememberedInt = mutableIntStateOf(1)
                composer.updateRememberedValue(rememberedInt)
            }
            val intState = rememberedInt as MutableIntState
            var rememberedLong = composer.rememberedValue()
            if (rememberedLong === empty) {
                rememberedLong = mutableLongStateOf(0L)
                composer.updateRememberedValue(rememberedLong)
            }
            val longState = rememberedLong as MutableLongState
            val heightValue = height
            val companion = p1.o_2.b
            val sized = b0.e2_2.p(companion, heightValue)
            val fillMaxSize = b0.e2_2.c
            val filled = sized.d(fillMaxSize)
            val horizontalPadding = PlayerHorizontalPadding
            val padded = b0.d_2.C(filled, horizontalPadding, 0.0f, 2)
            val controller = controller
            // The handler is rebuilt when the controller or context instance, the preference, or
            // the layout direction changes; the direction is compared by ordinal, so going from
            // Ltr (0) to Rtl (1) forces a new handler. The expanded and dismiss states are passed
            // in but are not keys, so a different state object alone does not rebuild it.
            val handlerChanged = composer.changedInstance(controller) or composer.changed(gesturePreference) or
                composer.changed(viewModel.ordinal) or composer.changedInstance(context)
            var gestureHandler = composer.rememberedValue()
            if (handlerChanged || gestureHandler === empty) {
                val expandedState = expandedState
                val dismissState = dismissState
                val viewModel = viewModel
                val context = context
                gestureHandler = PlayerGestureHandler(
                    controller, viewModel, context, gesturePreference, longState, intState, expandedState, dismissState,
                )
                composer.updateRememberedValue(gestureHandler)
            }
            val withGestures = j2.l0_2.a(padded, unit, gestureHandler as PointerInputEventHandler)
            val center = p1.c_2.e
            val outerPolicy = b0.q_2.d(center, false)
            // Outer box node: on first composition inserting is true and a node is created,
            // afterwards the existing node is reused; the values computed just above are then
            // applied to it.
            val outerHash = composer.compositeKeyHashCode.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = p1.a_2.c(composer, withGestures)
            val nodeFactory = p2.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.f
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, outerPolicy)
            val setLocals = p2.g_2.e
            androidx.compose.runtime.v_2.Q(setLocals, composer, outerLocals)
            val setHash = p2.g_2.g
            androidx.compose.runtime.v_2.A(composer, outerHash, setHash)
            val applyHash = p2.g_2.h
            androidx.compose.runtime.v_2.M(applyHash, composer)
            val setModifier = p2.g_2.d
            androidx.compose.runtime.v_2.Q(setModifier, composer, outerModifier)
            // The width value subtracts the horizontal padding twice, once per side, and
            // ThumbnailCornerRadius is multiplied by the same factor: with maxWidth 360 and
            // padding 16 the value is 360 - 32 = 328.
            val factor = 2f
            val thumbnailModifier = t1.g_2.c(
                b0.e2_2.l(companion, maxWidth - horizontalPadding * factor),
                i0.e_2.b(ThumbnailCornerRadius * factor),
            )
            val topStart = p1.c_2.a
            val innerPolicy = b0.q_2.d(topStart, false)
            val innerHash = composer.compositeKeyHashCode.hashCode()
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = p1.a_2.c(composer, thumbnailModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, composer, innerLocals)
            s.x0_2.p(innerHash, composer, setHash, composer, applyHash)
            androidx.compose.runtime.v_2.Q(setModifier, composer, innerModifier)
            // Reading the state here subscribes the page to it, so changing it swaps between the
            // icon and artwork branches; each branch opens its own replace group so their slots
            // stay apart.
            val hideThumbnail = isPlayingState.value
            val rectangle = w1.a0_2.b
            // The icon branch emits its own box node, closed by endNode before its group ends.
            if (hideThumbnail) {
                composer.startReplaceGroup(-1619319332)
                val background = v.n_2.f(fillMaxSize, (composer.consume(x0.w0_2.a) as x0.v0_2).r, rectangle)
                val iconPolicy = b0.q_2.d(center, false)
                val iconHash = composer.compositeKeyHashCode.hashCode()
                val iconLocals = composer.currentCompositionLocalMap
                val iconBoxModifier = p1.a_2.c(composer, background)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, iconPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, iconLocals)
                s.x0_2.p(iconHash, composer, setHash, composer, applyHash)
                androidx.compose.runtime.v_2.Q(setModifier, composer, iconBoxModifier)
                val painter = je.o8_2.H(R.drawable.small_icon, composer, 0)
                val description = je.q8_2.Z(R.string.hide_player_thumbnail, composer)
                val iconTint = w1.t_2.b(tint, 0.7f, 0.0f, 0.0f, 0.0f, 14)
                x0.l2.a(painter, description, b0.e2_2.l(companion, 120f), iconTint, composer, 392, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1618261736)
                b0.q_2.a(v.n_2.f(fillMaxSize, (composer.consume(x0.w0_2.a) as x0.v0_2).r, rectangle), composer, 0)
                // The artwork request is built from the composition's local context; a missing
                // artwork URI leaves the request data null rather than a string.
                val localContext = composer.consume(LocalContext)
                val requestBuilder = wa.d_2(localContext)
                val artworkUri = item.mediaMetadata.artworkUri
                requestBuilder.c = artworkUri?.toString()
                // Three cache fields of the request are all set to the coil ENABLED policy.
                val enabled = coil3.request.CachePolicy.ENABLED
                requestBuilder.j = enabled
                requestBuilder.k = enabled
                requestBuilder.l = enabled
                // [showThumbnailState] picks which of two values is passed after the modifier, so
                // toggling it recomposes the image with the other value.
                ja.k.a(
                    requestBuilder.a(), null, fillMaxSize,
                    if (showThumbnailState.value) n2.h_2.a else n2.h_2.b,
                    composer, 432, 1976,
                )
                composer.endReplaceGroup()
            }
            val isSelected = isSelected
            val currentItem = currentItem
            val boxScope = b0.v_2.a
            // The video box needs both the selected flag and a media id match; a null current item
            // yields a null id, which never equals an item's non-null mediaId, so the empty branch
            // runs.
            if (isSelected && item.mediaId == currentItem?.mediaId) {
                composer.startReplaceGroup(-1616322810)
                val videoBackground = v.n_2.f(fillMaxSize, (composer.consume(x0.w0_2.a) as x0.v0_2).C, rectangle)
                val videoPolicy = b0.q_2.d(center, false)
                val videoHash = composer.compositeKeyHashCode.hashCode()
                val videoLocals = composer.currentCompositionLocalMap
                val videoBoxModifier = p1.a_2.c(composer, videoBackground)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, videoPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, videoLocals)
                s.x0_2.p(videoHash, composer, setHash, composer, applyHash)
                androidx.compose.runtime.v_2.Q(setModifier, composer, videoBoxModifier)
                VideoSurface(fillMaxSize, composer, 6)
                val aligned = boxScope.a(companion, p1.c_2.w)
                val buttonPadding = 8f
                val buttonModifier = shapedBackground(b0.d_2.A(aligned, buttonPadding), i0.e_2.a)
                val buttonContent = VideoButtonContent
                x0.g6_2.h(onSeek, buttonModifier, false, null, null, buttonContent, composer, 1572864, 60)
                // Reading both states here subscribes the page to the quality list and to the
                // current selection.
                val qualities = videoQualitiesState.value
                val selectedQuality = selectedQualityState.value
                val controllerChanged = composer.changedInstance(controller)
                var onQualitySelected = composer.rememberedValue()
                // The quality callback is a reference to the controller's setVideoQuality,
                // remembered and rebuilt only when a different controller instance arrives.
                if (controllerChanged || onQualitySelected === empty) {
                    onQualitySelected = controller::setVideoQuality
                    composer.updateRememberedValue(onQualitySelected)
                }
                @Suppress("UNCHECKED_CAST")
                VideoQualitySelector(
                    qualities, selectedQuality, onQualitySelected as (String) -> Unit,
                    b0.d_2.A(boxScope.a(companion, p1.c_2.r), buttonPadding), null, composer, 0, 16,
                )
                // Closes the video box node; the replace group around it ends just after the
                // check, shared with the empty branch.
                composer.endNode()
            } else {
                // The empty branch still opens a group so the endReplaceGroup after the check is
                // balanced on both paths.
                composer.startReplaceGroup(-1636564043)
            }
            composer.endReplaceGroup()
            // Unlike the video box, the mode selector needs only [showActions] and the media id
            // match, not [isSelected].
            if (showActions && item.mediaId == currentItem?.mediaId) {
                composer.startReplaceGroup(-1612631919)
                val selectorModifier = b0.d_2.A(boxScope.a(companion, topStart), 8f)
                VideoModeSelector(showVideo, onVideoToggle, selectorModifier, 0L, composer, 0)
            } else {
                composer.startReplaceGroup(-1636564043)
            }
            composer.endReplaceGroup()
            // The overlay is emitted on every run, after everything else in the inner box.
            ThumbnailOverlay(b0.d_2.A(boxScope.a(companion, p1.c_2.c), 8f), composer, 0)
            // The first endNode closes the inner box and the second the outer gesture box, in
            // reverse order of opening.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
            return unit
        }
        // Skip path: the composer keeps the page's previous output and its remembered values.
        composer.skipToGroupEnd()
        return unit
    }
}
