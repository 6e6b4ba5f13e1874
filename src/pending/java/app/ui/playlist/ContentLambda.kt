/*
 * Packs five unrelated three-argument callbacks into one Function3, where kind picks the body and
 * captured holds that body's receiver. Kinds 0 and 1 are completion handlers that release a lock
 * or a permit, kind 2 measures and lays out a grid item, and kind 3 and every other kind are
 * composable bodies for playlist cover notes and an error row with a retry button. Each branch
 * casts captured and all three arguments to the types it expects, so a kind that does not match
 * captured fails with a ClassCastException.
 */
package app.ui.playlist

import androidx.compose.foundation.lazy.layout.LifecycleScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.talvito.ellavan.R
import app.prefs.RetryAction
import core.StringResources
import app.db.entities.AlbumDetails
import gestures.Orientation
import graphics.Colors
import layout.ArrangementKt
import layout.ColumnScope
import layout.ItemClickAction
import layout.LayoutKt
import layout.RowKt
import app.lazylist.LazyItemModifiers
import app.core3.AppColors
import app.core3.AppColorsKey
import material.DefaultItemPadding
import material.DividerCall
import app.core3.LocalColors
import app.core3.MenuItem2
import app.core3.TextColors
import app.core3.TextKt
import measure.LazyGridMeasureScope
import measure.LazyGridScope
import node.Compositions
import app.library.DeferredAction
import screens.RetryLabels
import ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierUtils
import unit.Constraints
import unit.Dimension
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction

/**
 * kind must match the type of captured: 0 needs a FilterCallback, 1 a PermitHolder, 2 a MenuItem2,
 * 3 an AlbumDetails, and any other value a RetryAction.
 */
class ContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The waiter is not stored; this form always builds the kind 0 unlock handler for the given
     * callback.
     */
    constructor(mutex: FilterCallback, waiter: LockWaiter) : this(mutex, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            captured as FilterCallback
            val cause = p1 as Throwable
            val value = p2 as Unit
            val context = p3 as CoroutineContext
            // The owner field is cleared before unlock is called, and unlock receives null as its
            // owner argument.
            FilterCallback.ownerField.set(captured, null)
            captured.unlock(null)
            Unit
        }
        1 -> {
            captured as PermitHolder
            val cause = p1 as Throwable
            val value = p2 as Unit
            val context = p3 as CoroutineContext
            // The cause, value and context are only cast and are otherwise ignored.
            captured.release()
            Unit
        }
        2 -> {
            captured as MenuItem2
            val scope = p1 as LazyGridScope
            val measureScope = p2 as LazyGridMeasureScope
            val constraints = p3 as Constraints
            val dimensions = measureScope.measure(constraints.value)

            val separatorSize = DefaultItemPadding.separatorSize

            // Calculate default sizes if not specified
            val mainAxisSize = if (Dimension.same(Float.NaN, Float.NaN)) {
                // Default to half the measured size
                when (captured.orientation) {
                    // Vertical halves the measured width and any other orientation halves the
                    // height, so a 200 by 80 measurement gives 100 when vertical and 40 otherwise.
                    Orientation.Vertical -> dimensions.width / 2
                    else -> dimensions.height / 2
                }
            } else {
                // Reached only when Dimension.same reports the two NaN values as different.
                scope.roundToPx(Float.NaN)
            }

            // Lays out at the full measured size and passes one map entry that pairs the separator
            // size with the computed main-axis size.
            scope.layout(
                dimensions.width,
                dimensions.height,
                mapOf(Pair(separatorSize, mainAxisSize)),
                LifecycleScope(dimensions, 14)
            )
        }
        3 -> {
            captured as AlbumDetails
            val dialogScope = p1 as ColumnScope
            val composer = p2 as Composer
            val iv = p3 as Int
            // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
            // previous output of this group.
            if (composer.shouldExecute(iv and 17 != 16, iv and 1)) {
                if (captured.playlist.thumbnail != null) {
                    // Each branch opens a replace group with its own key, and both share the
                    // endReplaceGroup below, so the groups stay balanced whether or not a
                    // thumbnail exists.
                    composer.startReplaceGroup(-1852054378)
                    // The cover note and an 8-unit spacer appear only when the playlist already
                    // has a thumbnail.
                    TextKt.text(StringResources.string(R.string.edit_playlist_cover_note, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey.local) as AppColors).bodyStyle, composer, 0, 0, 131070)
                    LayoutKt.spacer(composer, ItemClickAction.height(Modifier.empty, 8))
                } else {
                    composer.startReplaceGroup(-1897676799)
                }
                composer.endReplaceGroup()
                // The wait note is always shown, in the theme content color at 0.7 alpha with the
                // small text style.
                TextKt.text(StringResources.string(R.string.edit_playlist_cover_note_wait, composer), null, Colors.copy((composer.consume(LocalColors.local) as TextColors).content, 0.7f, 0.0f, 0.0f, 0.0f, 14), null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey.local) as AppColors).smallStyle, composer, 0, 0, 131066)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            captured as RetryAction
            val scope = p1 as LazyItemModifiers
            val composer = p2 as Composer
            val iv = p3 as Int
            if (composer.shouldExecute(iv and 17 != 16, iv and 1)) {
                val base = Modifier.empty
                // The row fills the full width with 32 units of padding, and its children are
                // centered vertically.
                val modifier = LayoutKt.padding(ItemClickAction.fillWidth(base, 1.0f), 32)
                val verticalAlignment = Alignment.centerVertically
                val measurePolicy = RowKt.rowMeasurePolicy(ArrangementKt.start, verticalAlignment, composer, 48)
                val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val scopeKey = composer.currentCompositionLocalMap
                val modifier2 = ModifierUtils.materialize(composer, modifier)
                val constructor = Compositions.nodeFactory
                // Emit the row node and apply its updates
                composer.startReusableNode()
                // A new row node is created on first insertion; on recomposition the existing node
                // is reused and the updaters below apply only the changes.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(Compositions.setMeasurePolicy, composer, measurePolicy)
                Updater.set(Compositions.setLocals, composer, scopeKey)
                Updater.setCompositeKeyHash(composer, currentCompositeKeyHash, Compositions.setKeyHash)
                Updater.reconcile(Compositions.reconcileAction, composer)
                Updater.set(Compositions.setModifier, composer, modifier2)
                // The error message uses the theme error color and title style and is followed by
                // a 16-unit spacer.
                TextKt.text(StringResources.string(R.string.error_unknown, composer), null, (composer.consume(LocalColors.local) as TextColors).error, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey.local) as AppColors).titleStyle, composer, 0, 0, 131066)
                LayoutKt.spacer(composer, ItemClickAction.height(base, 16))
                val changed = composer.changed(captured)
                var rememberedValue = composer.rememberedValue()
                // The load reference is rebuilt only when captured changes or nothing is
                // remembered yet, so the button gets the same callback across recompositions.
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = DeferredAction(0, captured, RetryAction::class.java, "load", "load()V", 0, 20)
                    composer.updateRememberedValue(rememberedValue)
                }
                DividerCall.button((rememberedValue as KFunction<*>) as () -> Unit, null, false, null, null, null, null, null, RetryLabels.content, composer, 805306368, 510)
                // Closes the node opened by startReusableNode.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
