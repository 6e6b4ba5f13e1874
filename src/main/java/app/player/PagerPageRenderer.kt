/*
 * Draws one page of a pager of saved statuses. The page is drawn as a layout node moved by a
 * PageOffsetLayer that is worked out from the pager position. If the page is both this renderer's
 * pageIndex and the value held in currentPage, it gets the full view: a gesture-handled node
 * holding StatusPlayerContent, a SleepTimerSection, and a bottom column offering copy or caption
 * actions. Any other page renders StatusPagePreview for its entry in pagesState. Remembered
 * callbacks are rebuilt only when their inputs change, and every node and replace group opened
 * here must be closed in the same order on every branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.E

import android.content.Context
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.exoplayer.ExoPlayer
import app.search.StateToggle
import app.playback.ui.PageOffsetLayer
import app.prefs.SavedCreatorStatuses
import app.prefs.SavedStatusItem
import app.status.StatusDownload
import app.status.StatusTimeFormat
import app.ui.DetailComponents
import app.ui.SleepTimerSection
import b0.a
import f0.a
import f0.b
import f0.d
import androidx.compose.runtime.getValue
import app.status.text
import app.status.timestamp
import app.status.owner
import app.status.description

/**
 * Holds the pager state, scope, page lists, player and the state holders used while composing a
 * page; pageIndex is the page that counts as the selected one.
 */
class PagerPageRenderer(
    val pagerState: f0.b_2,
    val pageIndex: Int,
    val scope: kotlinx.coroutines.CoroutineScope,
    val pages: List<*>,
    val pagesState: d1_2,
    val onRetry: ai.a_2,
    val listener: k8.y_2,
    val statusInfo: StatusDownload?,
    val currentPage: w2_2,
    val pageCount: w2_2,
    val pageTracker: d1_2,
    val offsetFraction: t2_2,
    val context: Context,
    val player: ExoPlayer,
    val loadingState: d1_2,
    val errorState: d1_2,
    val expandedState: d1_2
) : ai.g_2 {
    /**
     * Casts its four untyped arguments to the pager scope, page index, composer and change flags,
     * emits the page, then returns lh.a0_2.a after closing the outer node.
     */
    override fun e(receiver: Any?, page: Any?, composerArg: Any?, changedFlags: Any?): Any {
        receiver as androidx.compose.foundation.pager.PagerScope
        val index = page as Int
        val composer = composerArg as u_2
        changedFlags as Int
        val fillModifier = b0.e2_2.c
        val pagerSessionState = pagerState
        val position = pagerSessionState.d
        // Worked example: if position.a() gives 3 and index is 2, distance is 1, and with
        // position.b() at 0.25 the PageOffsetLayer gets 1.25.
        val distance = position.a() - index
        val parallaxValue = position.b() + distance
        val pageModifier = w1.a0_2.s(fillModifier, PageOffsetLayer(0, parallaxValue))
        val topStart = p1.c_2.a
        val measurePolicy = b0.q_2.d(topStart, false)
        val compoundKey = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = p1.a_2.c(composer, pageModifier)
        val nodeFactory = p2.g_2.b
        // Node emission order: start a reusable node, then either hand nodeFactory to the composer
        // while inserting or reuse the existing node, then apply the policy, local map, key and
        // modifier; the matching endNode is at the end of this method.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = p2.g_2.f
        v_2.Q(setMeasurePolicy, composer, measurePolicy)
        val setLocalMap = p2.g_2.e
        v_2.Q(setLocalMap, composer, localMap)
        val setCompoundKey = p2.g_2.g
        v_2.A(composer, compoundKey, setCompoundKey)
        val applyNode = p2.g_2.h
        v_2.M(applyNode, composer)
        val setModifier = p2.g_2.d
        v_2.Q(setModifier, composer, boxModifier)
        // This group is closed on both branches (inside the selected branch and after the
        // preview), so nesting stays balanced whichever branch runs.
        composer.startReplaceGroup(-716991393)
        val currentPageIndex = pageIndex
        val pagesHolder = pagesState
        // Only the settled page shows the full player; other pages show a preview.
        if (index == currentPageIndex && currentPage.j() == currentPageIndex) {
            // An empty group is opened and closed at once, keeping the group structure of this
            // branch fixed.
            composer.startReplaceGroup(-728050644)
            composer.endReplaceGroup()
            val pageKey: Int = currentPageIndex
            val counter = pageCount
            val countKey: Int = counter.j()
            val changedPage = composer.changed(currentPageIndex)
            val coroutineScope = scope
            // Non-short-circuiting or is used so every changed call runs on every composition,
            // which keeps the composer's remembered slots read in a fixed order.
            val changedScope = changedPage or composer.changedInstance(coroutineScope) or composer.changed(pagerSessionState)
            val pageList = pages
            val changedPages = changedScope or composer.changedInstance(pageList) or composer.changed(pagesHolder)
            val retry = onRetry
            val invalidHandler = changedPages or composer.changed(retry)
            var handler = composer.rememberedValue()
            val offsetState = offsetFraction
            val empty = androidx.compose.runtime.p_2.a
            // The gesture handler is rebuilt when any of its inputs changed or when nothing has
            // been stored yet (the empty marker); otherwise the remembered instance is reused.
            if (invalidHandler || handler === empty) {
                handler = PagerGestureHandler(
                    pageTracker, currentPageIndex, coroutineScope, offsetState, counter,
                    pagerSessionState, pageList, retry, pagesHolder
                )
                composer.updateRememberedValue(handler)
            }
            // The page index and the count value read from pageCount are passed along with the
            // handler to build the pointer modifier.
            val pointerModifier = j2.l0_2.b(fillModifier, pageKey, countKey, handler as PointerInputEventHandler)
            val innerPolicy = b0.q_2.d(topStart, false)
            val innerKey = composer.compoundKeyHash.hashCode()
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = p1.a_2.c(composer, pointerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.useNode()
            }
            v_2.Q(setMeasurePolicy, composer, innerPolicy)
            v_2.Q(setLocalMap, composer, innerLocalMap)
            v_2.A(composer, innerKey, setCompoundKey)
            v_2.M(applyNode, composer)
            v_2.Q(setModifier, composer, innerModifier)
            val appContext = context
            // StatusPlayerContent is wrapped with a fixed key and handed as the content argument
            // to s.w_2.f together with the status and the "saved-status" string.
            val content = j1.h_2.d(
                2091081091,
                StatusPlayerContent(appContext, player, loadingState, errorState, 0),
                composer
            )
            val status = statusInfo
            s.w_2.f(status, null, null, "saved-status", content, composer, 27648, 6)
            // Closes the gesture node, so the section and column emitted next are its siblings
            // inside the outer node.
            composer.endNode()
            // A null status gives an empty description and a null formatted time; the time is
            // formatted only when a timestamp exists.
            val label = SavedCreatorStatuses.labelFor(status?.owner)
            val description = status?.description ?: ""
            val timestamp = status?.timestamp
            val formattedTime = if (timestamp != null) StatusTimeFormat.format(timestamp) else null
            val pageTotal = pageList.size
            val selectedPage = counter.j()
            val progress = offsetState.j()
            // The total comes from the pages list size, while the selected page and progress are
            // read from pageCount and offsetFraction on each composition.
            SleepTimerSection.Content(
                listener, label, description, formattedTime, pageTotal, selectedPage, progress,
                null, composer, 0
            )
            val bottomCenter = p1.c_2.v
            val boxScope = b0.v_2.a
            val modifierCompanion = p1.o_2.b
            // The column is aligned to the bottom centre of the outer node and padded by a value
            // read from the composer.
            val alignedModifier = b0.e2_2.d(boxScope.a(modifierCompanion, bottomCenter), 1.0f)
            val paddedModifier = b0.d_2.K(alignedModifier, b0.c_2.e(composer).e)
            val centerHorizontally = p1.c_2.B
            val columnPolicy = b0.y_2.a(b0.j_2.c, centerHorizontally, composer, 48)
            val columnKey = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = p1.a_2.c(composer, paddedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.useNode()
            }
            v_2.Q(setMeasurePolicy, composer, columnPolicy)
            v_2.Q(setLocalMap, composer, columnLocalMap)
            v_2.A(composer, columnKey, setCompoundKey)
            v_2.M(applyNode, composer)
            v_2.Q(setModifier, composer, columnModifier)
            // Text statuses offer their text (or caption) for copying.
            var copyText: String? = null
            // Example: a status of kind "text" with null text and caption "hi" offers "hi" for
            // copying; strings for which ji.n_2.O0 returns true are dropped.
            if (status != null && status.kind == "text") {
                copyText = status.text ?: status.caption
                if (copyText != null && ji.n_2.O0(copyText)) {
                    copyText = null
                }
            }
            if (copyText != null) {
                // Both branches open a replace group so the endReplaceGroup below is always
                // paired.
                composer.startReplaceGroup(1762305575)
                val invalidCopy = composer.changedInstance(appContext) or composer.changed(copyText)
                var onCopy = composer.rememberedValue()
                if (invalidCopy || onCopy === empty) {
                    // The copy callback captures the context, the value 2 and the text, and is
                    // kept until the context or text changes.
                    onCopy = androidx.datastore.migrations.a_2(appContext, 2, copyText)
                    composer.updateRememberedValue(onCopy)
                }
                DetailComponents.ActionButton(
                    onCopy as ai.a_2,
                    b0.e2_2.l(b0.d_2.E(modifierCompanion, 0.0f, 0.0f, 0.0f, 24, 7), 40),
                    0L, 0L, composer, 48
                )
            } else {
                composer.startReplaceGroup(1747868534)
            }
            composer.endReplaceGroup()
            // Media statuses show their caption instead.
            var caption: String? = null
            // Only non-text statuses reach this, so a status never shows both the copy button and
            // the caption; a null status shows neither.
            if (status != null && status.kind != "text") {
                caption = status.caption
                if (caption != null && ji.n_2.O0(caption)) {
                    caption = null
                }
            }
            if (caption != null) {
                composer.startReplaceGroup(1762710807)
                val expanded = expandedState
                // The expanded flag is read from expandedState here, so this page recomposes when
                // that holder's value changes.
                val isExpanded = expanded.getValue() as Boolean
                val changedExpanded = composer.changed(expanded)
                var onToggle = composer.rememberedValue()
                if (changedExpanded || onToggle === empty) {
                    // The toggle is kept per expandedState holder and rebuilt only if the holder
                    // itself changes.
                    onToggle = StateToggle(expanded, 3)
                    composer.updateRememberedValue(onToggle)
                }
                val toggle = onToggle as ai.c_2
                val invalidOpen = composer.changedInstance(appContext) or composer.changed(caption)
                var onOpen = composer.rememberedValue()
                if (invalidOpen || onOpen === empty) {
                    // The open callback works like the copy one but passes 1 and the caption.
                    onOpen = androidx.datastore.migrations.a_2(appContext, 1, caption)
                    composer.updateRememberedValue(onOpen)
                }
                DetailComponents.ExpandableCaption(
                    caption, isExpanded, toggle, onOpen as ai.a_2, null, 0.0f, composer, 0, 48
                )
            } else {
                composer.startReplaceGroup(1747868534)
            }
            composer.endReplaceGroup()
            // Closes the bottom column, then the selected-page replace group.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-717069049)
            // The entry at index in the current pagesState list is cast to SavedStatusItem?, so a
            // null result still renders a preview with null.
            StatusPagePreview.render(
                mh.m_2.x0(index, pagesHolder.getValue() as List<*>) as SavedStatusItem?,
                composer,
                0
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        // Closes the outer offset node opened at the start of this method.
        composer.endNode()
        return lh.a0_2.a
    }
}
