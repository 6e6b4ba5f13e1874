/*
 * Draws the action buttons of a top bar row for one of several screens, with the integer kind
 * picking the branch. Each branch asks a screen-specific isSelectionMode check whether to show
 * selection actions (a remembered ShowItemsLambda handed to DetailComponents) or a single action
 * button drawn by g6_2.h. That button is shown only while a second boolean state is false.
 * Callbacks are kept with rememberedValue and updateRememberedValue inside replace groups and are
 * rebuilt only when their inputs are reported changed. The shared mutable inputs are the items
 * list and the two boolean states passed to the constructor.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2
import androidx.compose.runtime.h
import androidx.compose.runtime.d

import app.ui2.ShowItemsLambda
import app.ui2.ToggleAllItemsAction
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.u_2
import b0.b2_2
import app.ui.DetailComponents
import app.ui.DialogState
import content.DensityProvider
import app.core4.ResetStateAction
import j1.h_2
import app.playback.ui.ToggleState
import app.core3.g6_2
import b0.a

// Actions of a TopAppBar; kind selects which screen's actions this instance draws.
class TopAppBarContent(
    val items: SnapshotStateList<ToggleState<*>>,
    val dialogState: DialogState,
    val firstFlag: d1_2<Boolean>,
    val secondFlag: d1_2<Boolean>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = p1 as b2_2
        val composer = p2 as u_2
        // flags is a var because the rowScope change bits may be ORed in below before the skip
        // test reads them.
        var flags = p3 as Int
        // Kinds 0, 1, 2 and the else branch share one shape and differ only in which screen check,
        // group keys, lambda tag and icon they use. Kinds 3 and 4 swap the roles of firstFlag and
        // secondFlag.
        when (kind) {
            0 -> {
                // The rowScope bits are filled in only when bits 1 and 2 (mask 6) are both clear.
                // Values already set by the caller are kept. Otherwise 4 or 2 is ORed in,
                // depending on composer.changed(rowScope).
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                // With mask 0x13, exactly 18 skips the body and goes to composer.skipToGroupEnd(). For example,
                // flags 18 skips, while flags 22 (the 4 bit set) runs the body.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // In selection mode the selection actions are drawn; otherwise an action
                    // button may be drawn. Each path opens exactly one replace group, and the
                    // endReplaceGroup calls close it.
                    if (ListScreen.isSelectionMode(firstFlag)) {
                        composer.startReplaceGroup(342032870)
                        // The non-short-circuit `or` makes both composer.changed calls run every
                        // time, so the second key is always checked even when the first already
                        // reports a change.
                        val changed: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        // A new ShowItemsLambda is built when dialogState or items changed, or
                        // when rememberedValue() returns p_2.a. Otherwise the stored instance is
                        // reused across recompositions.
                        if (changed || cachedValue === p_2.a) {
                            cachedValue = ShowItemsLambda(1, firstFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue)
                        }
                        // flags and 14 keeps only bits 1 to 3, so the rowScope change bits are
                        // passed on. For example, flags 22 passes 6.
                        DetailComponents.selectionActions(
                            rowScope,
                            items,
                            cachedValue as Function0<Unit>,
                            composer,
                            flags and 14
                        )
                        composer.endReplaceGroup()
                    } else {
                        // When secondFlag is true, no button is drawn. An empty group with its own
                        // key is still opened so that the group count stays the same on both
                        // paths.
                        if (!secondFlag.value) {
                            composer.startReplaceGroup(342680274)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (cachedValue === p_2.a) {
                                // This callback captures only secondFlag and is never rebuilt once
                                // stored, because the check here looks only for p_2.a and has no
                                // changed() key.
                                cachedValue = ResetStateAction(secondFlag, 15)
                                composer.updateRememberedValue(cachedValue)
                            }
                            // The remembered callback and the list action icon go to g6_2.h. The
                            // other arguments are passed through as given.
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.listActionIcon,
                                composer,
                                0x180006,
                                62
                            )
                        } else {
                            composer.startReplaceGroup(317925348)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same flow as kind 0, checked with GridScreen and given lambda tag 2, different group
            // keys and the grid icon.
            1 -> {
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (GridScreen.isSelectionMode(firstFlag)) {
                        composer.startReplaceGroup(1998027521)
                        val changed: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        if (changed || cachedValue === p_2.a) {
                            cachedValue = ShowItemsLambda(2, firstFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue)
                        }
                        DetailComponents.selectionActions(
                            rowScope,
                            items,
                            cachedValue as Function0<Unit>,
                            composer,
                            flags and 14
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Reading secondFlag.value here ties this branch to that state, so a
                        // change to it causes this part to be drawn again.
                        val value = secondFlag.value
                        if (!value) {
                            composer.startReplaceGroup(1998633137)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (cachedValue === p_2.a) {
                                cachedValue = ResetStateAction(secondFlag, 20)
                                composer.updateRememberedValue(cachedValue)
                            }
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.gridActionIcon,
                                composer,
                                0x180006,
                                62
                            )
                        } else {
                            composer.startReplaceGroup(1978925941)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same flow as kind 0, checked with TreeScreen and given lambda tag 3 and the tree
            // icon.
            2 -> {
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (TreeScreen.isSelectionMode(firstFlag)) {
                        composer.startReplaceGroup(-663325534)
                        val changed: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        if (changed || cachedValue === p_2.a) {
                            cachedValue = ShowItemsLambda(3, firstFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue)
                        }
                        DetailComponents.selectionActions(
                            rowScope,
                            items,
                            cachedValue as Function0<Unit>,
                            composer,
                            flags and 14
                        )
                        composer.endReplaceGroup()
                    } else {
                        val value = secondFlag.value
                        if (!value) {
                            composer.startReplaceGroup(-662676208)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (cachedValue === p_2.a) {
                                cachedValue = ResetStateAction(secondFlag, 23)
                                composer.updateRememberedValue(cachedValue)
                            }
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.treeActionIcon,
                                composer,
                                0x180006,
                                62
                            )
                        } else {
                            composer.startReplaceGroup(-684374782)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Here selection mode is decided by secondFlag, and the button visibility by
            // firstFlag, the reverse of kinds 0 to 2.
            3 -> {
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (TableScreen.isSelectionMode(secondFlag)) {
                        composer.startReplaceGroup(362118026)
                        val changed: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        if (changed || cachedValue === p_2.a) {
                            // The ShowItemsLambda receives secondFlag rather than firstFlag,
                            // matching the state that TableScreen checks.
                            cachedValue = ShowItemsLambda(4, secondFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue)
                        }
                        DetailComponents.selectionActions(
                            rowScope,
                            items,
                            cachedValue as Function0<Unit>,
                            composer,
                            flags and 14
                        )
                        composer.endReplaceGroup()
                    } else {
                        val value = firstFlag.value
                        if (!value) {
                            composer.startReplaceGroup(363046042)
                            // Unlike kinds 0 to 2, this callback is also keyed on firstFlag. If a
                            // different state object is passed, a new DispatchingSuspendLambda is
                            // built instead of keeping one that holds the old state.
                            val changed: Boolean = composer.changed(firstFlag)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (changed || cachedValue === p_2.a) {
                                cachedValue = DispatchingSuspendLambda(firstFlag, 2)
                                composer.updateRememberedValue(cachedValue)
                            }
                            // The 0x180000 flag here differs from the 0x180006 used in kinds 0 to
                            // 2 and the else branch, because no rowScope bits are merged in this
                            // branch.
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.tableActionIcon,
                                composer,
                                0x180000,
                                62
                            )
                        } else {
                            composer.startReplaceGroup(323577772)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 4 never uses rowScope, so it does not merge its change bits. The skip test uses
            // mask 0x11 instead of 0x13.
            4 -> {
                // The body is skipped only when flags and 0x11 equals 16. For example, flags 16
                // skips, while flags 17 or 0 runs the body.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (BatchScreen.isSelectionMode(secondFlag)) {
                        composer.startReplaceGroup(-1922705556)
                        // The number of visible items is computed again on every run of this
                        // branch. For example, 3 visible out of 5 gives itemCount 3.
                        val itemCount = items.count { it.visible }
                        // Keying on itemCount rebuilds the toggle callback when the visible count
                        // changes. For example, hiding one of 3 visible items makes itemCount 2,
                        // changed() returns true, and a new ToggleAllItemsAction(2, 1, items) is
                        // stored.
                        val changed: Boolean = composer.changed(itemCount) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        if (changed || cachedValue === p_2.a) {
                            cachedValue = ToggleAllItemsAction(itemCount, 1, items)
                            composer.updateRememberedValue(cachedValue)
                        }
                        // The button content is produced by h_2.d from a new DensityProvider built
                        // from the current itemCount and items.
                        g6_2.h(
                            cachedValue as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            h_2.d(
                                -1130161535,
                                DensityProvider(itemCount, 2, items),
                                composer
                            ),
                            composer,
                            0x180000,
                            62
                        )
                        // This is the second remembered value in the same group, read after the
                        // toggle callback. Swapping the order of the two reads would swap the
                        // stored values they get back.
                        val changed2: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue2: Any? = composer.rememberedValue()
                        if (changed2 || cachedValue2 === p_2.a) {
                            cachedValue2 = ShowItemsLambda(5, secondFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue2)
                        }
                        // The remembered ShowItemsLambda is passed as the only callback to
                        // DetailComponents.actionMenu. The other arguments are passed as null or
                        // fixed integers.
                        DetailComponents.actionMenu(
                            cachedValue2 as Function0<Unit>,
                            null,
                            null,
                            composer,
                            0,
                            6
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The outer group wraps the inner group opened at 288 or 307. Both are
                        // closed, inner first, by the two endReplaceGroup calls at 309 and 310.
                        composer.startReplaceGroup(-1921244712)
                        val value = firstFlag.value
                        if (!value) {
                            composer.startReplaceGroup(-1921206830)
                            val changed: Boolean = composer.changed(firstFlag)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (changed || cachedValue === p_2.a) {
                                // Rebuilt when firstFlag changes, as in kind 3, but with tag 9 and
                                // the batch icon.
                                cachedValue = DispatchingSuspendLambda(firstFlag, 9)
                                composer.updateRememberedValue(cachedValue)
                            }
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.batchActionIcon,
                                composer,
                                0x180000,
                                62
                            )
                        } else {
                            composer.startReplaceGroup(-1953923672)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The else branch covers every kind outside 0 to 4, including negative values, and
                // checks selection mode with TopBarSingletons.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (TopBarSingletons.isSelectionMode(firstFlag)) {
                        composer.startReplaceGroup(510117060)
                        val changed: Boolean = composer.changed(dialogState) or composer.changed(items)
                        var cachedValue: Any? = composer.rememberedValue()
                        if (changed || cachedValue === p_2.a) {
                            cachedValue = ShowItemsLambda(6, firstFlag, items, dialogState)
                            composer.updateRememberedValue(cachedValue)
                        }
                        DetailComponents.selectionActions(
                            rowScope,
                            items,
                            cachedValue as Function0<Unit>,
                            composer,
                            flags and 14
                        )
                        composer.endReplaceGroup()
                    } else {
                        val value = secondFlag.value
                        if (!value) {
                            composer.startReplaceGroup(510764464)
                            var cachedValue: Any? = composer.rememberedValue()
                            if (cachedValue === p_2.a) {
                                // Unlike kinds 3 and 4, this DispatchingSuspendLambda captures
                                // secondFlag and is stored only once, with no changed() key.
                                cachedValue = DispatchingSuspendLambda(secondFlag, 14)
                                composer.updateRememberedValue(cachedValue)
                            }
                            g6_2.h(
                                cachedValue as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                TopBarSingletons.panelActionIcon,
                                composer,
                                0x180006,
                                62
                            )
                        } else {
                            // An empty group keeps the group structure the same when secondFlag is
                            // true and no panel button is drawn.
                            composer.startReplaceGroup(487225730)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // invoke has no result of its own. Everything it does reaches the caller through the
        // composer.
        return Unit
    }
}
