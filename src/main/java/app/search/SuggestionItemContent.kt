/*
 * Renders one row of a lazy list of suggestion strings. It receives the item scope, the index, the
 * composer and a change mask, and from these decides whether to run the row or skip it. A running
 * row gets the highlight focus requester only if its "suggestion_" key equals selectedKey, gets
 * focus properties tied to focusTarget, and passes cached pick and remove callbacks to
 * SearchRows.searchRow. Each callback sits in a remembered slot and is rebuilt only when a
 * captured value changes or the slot is still empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

/**
 * Holds everything a row needs, so invoke only has to cast its four untyped arguments. Arguments
 * of other types throw ClassCastException.
 */
class SuggestionItemContent(
    val suggestions: List<*>,
    val selectedKey: String?,
    val highlightFocusRequester: FocusRequester,
    val focusTarget: FocusRequester,
    val onSuggestionClick: Function1<*, *>,
    val onClickDone: Function0<*>,
    val onRemove: Function1<*, *>,
    val showDelete: Boolean
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val receiver = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        var localChanged: Int
        // When the bits under 6 are zero, the caller gave no answer for the receiver, so the
        // composer is asked. It records 4 if the receiver changed and 2 if it did not. For
        // example, changed=0 with the same receiver gives 2.
        if ((changed and 6) == 0) {
            localChanged = (if (composer.changed(receiver)) 4 else 2) or changed
        } else {
            localChanged = changed
        }
        // Does the same for the index in the bits under 0x30: 32 means changed and 16 means
        // unchanged. Continuing the example, an unchanged index gives 2|16=18.
        if ((changed and 0x30) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when the bits under 0x93 equal 146. With 18, the masked value
        // stays 18, so the row runs. Because 146 contains 128, which this code never sets,
        // skipping depends on the caller's mask.
        if (composer.shouldExecute((localChanged and 0x93) != 146, localChanged and 1)) {
            // The index must be inside suggestions and the element must be a String, or the cast
            // or lookup throws.
            val suggestion = suggestions[index] as String
            composer.startReplaceGroup(1938904567)

            // The suggestion matching the selected key receives the focus requester
            val suggestionKey = "suggestion_$suggestion"
            // Only an exact match counts, so a null selectedKey never highlights any row.
            val isCurrentQuery = selectedKey == suggestionKey
            var highlightModifier: Modifier = Modifier
            if (isCurrentQuery) {
                highlightModifier = highlightModifier.focusRequester(highlightFocusRequester)
            }

            // Focus properties lambda, recreated when the focus target changes
            val focusChanged = composer.changed(focusTarget)
            var focusCallback = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, which is the case on first
            // composition.
            if (focusChanged || focusCallback === Composer.Empty) {
                focusCallback = FocusLambda(focusTarget, 1)
                composer.updateRememberedValue(focusCallback)
            }
            val itemModifier = with(receiver) {
                // animateItem is only reachable inside LazyItemScope, which is why the chain runs
                // with the receiver.
                highlightModifier.focusProperties(focusCallback as FocusProperties.() -> Unit).animateItem()
            }

            // Click lambda, recreated when its captures change
            val onPickChanged = composer.changed(onSuggestionClick)
            val onPickChanged2 = composer.changed(suggestion)
            val onPickChanged3 = composer.changed(onClickDone)
            var onPickCallback = composer.rememberedValue()
            if (onPickChanged or onPickChanged2 or onPickChanged3 || onPickCallback === Composer.Empty) {
                onPickCallback = ItemClickLambda(1, onSuggestionClick, suggestion, onClickDone)
                composer.updateRememberedValue(onPickCallback)
            }
            val onPickResult = onPickCallback as () -> Unit

            // Remove lambda, recreated when its captures change
            val onRemoveChanged = composer.changed(onRemove)
            val onRemoveChanged2 = composer.changed(suggestion)
            var onRemoveCallback = composer.rememberedValue()
            if (onRemoveChanged or onRemoveChanged2 || onRemoveCallback === Composer.Empty) {
                onRemoveCallback = RemoveLambda(onRemove, suggestion, 0)
                composer.updateRememberedValue(onRemoveCallback)
            }
            val onRemoveResult = onRemoveCallback as () -> Unit

            // Passes true and a null fourth callback, where the history rows in SearchItemContent2
            // pass false and a mark callback.
            SearchRows.searchRow(
                itemModifier,
                suggestion,
                true,
                onPickResult,
                null,
                onRemoveResult,
                showDelete,
                composer,
                384,
                16
            )
            composer.endReplaceGroup()
        } else {
            // Skipping keeps what this group emitted last time.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
