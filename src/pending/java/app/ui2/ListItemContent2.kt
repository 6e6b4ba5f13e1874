/*
 * Acts as the body of one lazy list item, choosing by kind which ItemListContent mode fills a
 * nested ScrollableList: kind 0 gives mode 0, 1 gives 2, 2 gives 4 and any other value gives 3.
 * Every branch follows the same order: fold the scope's change state into the flags, decide
 * whether to run, compute the padding, fetch or rebuild the remembered content, then draw it. The
 * content lambda is kept in the composer's slot between recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import androidx.compose.runtime.e
import androidx.compose.runtime.k

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handler.ClickHandler
import app.widgets.ScrollableList
import b0.a

// Content of a lazy list item that shows the items in a nested list padded by horizontal window insets.
// kind selects which list content builder is used.
class ListItemContent2(val items:List<*>, val onClick:ClickHandler, val kind:Int) : Function3<LazyItemScope,Composer,Int,Unit> {
	override operator fun invoke(init_it:LazyItemScope, composer:Composer, changed:Int) {
		when(kind) {
			0 -> {
				var flags = changed
				// record whether the scope changed unless the caller already knows
				if ((flags and 6) == 0) {
					// Adds 4 when composer reports the scope differs from the previous
					// composition, otherwise 2, so the check below sees a definite state.
					flags = flags or if (composer.changed(init_it)) 4 else 2
				}
				// The body runs unless the scope is known unchanged and the composer allows
				// skipping; a skipped group keeps its earlier output through skipToGroupEnd.
				if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
					val insets = b0.c_2.e(composer).g
					// 15 = left and right sides only
					val padding = b0.d_2.k(b0.m1_2(insets, 15), composer)
					val modifier = LazyItemScope.a(init_it, Modifier)
					val itemsChanged = composer.changedInstance(items)
					// The stored ItemListContent is reused across recompositions and is built anew
					// only when items is a different instance or no value has been stored yet.
					var content = composer.rememberedValue()
					if (itemsChanged || content === Composer.Empty) {
						content = ItemListContent(items, onClick, 0)
						composer.updateRememberedValue(content)
					}
					// The trailing 0 and 506 are passed unchanged in every branch; only the
					// content differs between kinds.
					ScrollableList(modifier, null, padding, null, null, null, false, null, content as Function1<*, *>, composer, 0, 506)
				} else {
					composer.skipToGroupEnd()
				}
			}
			1 -> {
				var flags = changed
				if ((flags and 6) == 0) {
					// Gives the same result as the other branches with the condition inverted:
					// unchanged gives 2, changed gives 4.
					flags = flags or if (!composer.changed(init_it)) 2 else 4
				}
				if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
					val insets = b0.c_2.e(composer).g
					val padding = b0.d_2.k(b0.m1_2(insets, 15), composer)
					val modifier = LazyItemScope.a(init_it, Modifier)
					val itemsChanged = composer.changedInstance(items)
					var content = composer.rememberedValue()
					if (itemsChanged || content === Composer.Empty) {
						content = ItemListContent(items, onClick, 2)
						composer.updateRememberedValue(content)
					}
					ScrollableList(modifier, null, padding, null, null, null, false, null, content as Function1<*, *>, composer, 0, 506)
				} else {
					composer.skipToGroupEnd()
				}
			}
			2 -> {
				var flags = changed
				if ((flags and 6) == 0) {
					flags = flags or if (composer.changed(init_it)) 4 else 2
				}
				if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
					val insets = b0.c_2.e(composer).g
					val padding = b0.d_2.k(b0.m1_2(insets, 15), composer)
					val modifier = LazyItemScope.a(init_it, Modifier)
					val itemsChanged = composer.changedInstance(items)
					var content = composer.rememberedValue()
					if (itemsChanged || content === Composer.Empty) {
						content = ItemListContent(items, onClick, 4)
						composer.updateRememberedValue(content)
					}
					ScrollableList(modifier, null, padding, null, null, null, false, null, content as Function1<*, *>, composer, 0, 506)
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				var flags = changed
				if ((flags and 6) == 0) {
					flags = flags or if (composer.changed(init_it)) 4 else 2
				}
				if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
					val insets = b0.c_2.e(composer).g
					val padding = b0.d_2.k(b0.m1_2(insets, 15), composer)
					val modifier = LazyItemScope.a(init_it, Modifier)
					val itemsChanged = composer.changedInstance(items)
					var content = composer.rememberedValue()
					if (itemsChanged || content === Composer.Empty) {
						// Mode 3 covers every kind other than 0, 1 and 2, including negative
						// values.
						content = ItemListContent(items, onClick, 3)
						composer.updateRememberedValue(content)
					}
					ScrollableList(modifier, null, padding, null, null, null, false, null, content as Function1<*, *>, composer, 0, 506)
				} else {
					// Leaves the nested list as it was drawn in the last composition.
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
