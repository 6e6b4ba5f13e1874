/*
 * Draws a dialog's cancel and confirm buttons as a composable lambda that receives a scope, the
 * composer and an int of change flags. When the composer says the group must run, it takes two
 * handlers from the composer's remembered slots and creates them on first use: a cancel handler
 * built from showDialog, and a confirm handler built from viewModel and showDialog. It passes each
 * handler with its label to x0.g6_2.p, cancel first. Both kind branches show the same two labels
 * and differ only in the numbers given to HeaderBarHelper and ConfirmClickAction.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.p

import androidx.compose.runtime.MutableState
import app.common.HeaderBarHelper
import app.database.migration.AppDatabase
import b0.a

/** Dismiss and confirm buttons of a dialog; [kind] picks the labels and the confirm action. */
class ButtonsDialogContent(
    val viewModel: AppDatabase,
    val showDialog: MutableState<Boolean>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // kind 0 uses the numbers 23 and 0. Any other value, negative ones included, falls to the
        // else branch with 26 and 1.
        when (kind) {
            0 -> {
                val defaultDialogScope = p1 as b0.b2_2
                val composer = p2 as androidx.compose.runtime.u_2
                val i = p3 as Int
                val i2 = i
                // If shouldExecute returns false, nothing is rebuilt and skipToGroupEnd keeps the
                // output of the last pass.
                if (composer.shouldExecute((i2 and 0x11) != 16, i2 and 1)) {
                    val mutableState = showDialog
                    val empty = androidx.compose.runtime.p_2.a
                    var rememberedValue = composer.rememberedValue()
                    // Remembered slots are read in call order, so this cancel slot must stay ahead
                    // of the confirm slot. It is filled only while it holds the empty sentinel and
                    // has no key, so a later pass with a different showDialog object keeps the
                    // handler built on the first pass.
                    if (rememberedValue === empty) {
                        rememberedValue =
                            HeaderBarHelper(
                                mutableState,
                                23
                            )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    x0.g6_2.p(
                        rememberedValue as Function0<*>, null, false, null, null, null,
                        IconSet.sheetCancelLabel, composer, 805306374, 510
                    )
                    val buttonMapperScreensKt = viewModel
                    // The confirm handler is keyed on viewModel by identity. If a different
                    // database object arrives, changedInstance is true and a new
                    // ConfirmClickAction captures it in place of the old one.
                    val changed = composer.changedInstance(buttonMapperScreensKt)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed || rememberedValue2 === empty) {
                        rememberedValue2 =
                            ConfirmClickAction(
                                buttonMapperScreensKt,
                                mutableState,
                                0
                            )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    x0.g6_2.p(
                        rememberedValue2 as Function0<*>, null, false, null, null, null,
                        IconSet.sheetConfirmLabel, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same steps as kind 0; only the numbers handed to the two handlers differ.
                val defaultDialogScope2 = p1 as b0.b2_2
                val composer2 = p2 as androidx.compose.runtime.u_2
                val i3 = p3 as Int
                val i4 = i3
                if (composer2.shouldExecute((i4 and 0x11) != 16, i4 and 1)) {
                    val mutableState3 = showDialog
                    val empty = androidx.compose.runtime.p_2.a
                    var rememberedValue3 = composer2.rememberedValue()
                    if (rememberedValue3 === empty) {
                        rememberedValue3 =
                            HeaderBarHelper(
                                mutableState3,
                                26
                            )
                        composer2.updateRememberedValue(rememberedValue3)
                    }
                    x0.g6_2.p(
                        rememberedValue3 as Function0<*>, null, false, null, null, null,
                        IconSet.sheetCancelLabel, composer2, 805306374, 510
                    )
                    val buttonMapperScreensKt2 = viewModel
                    val changed = composer2.changedInstance(buttonMapperScreensKt2)
                    var rememberedValue4 = composer2.rememberedValue()
                    if (changed || rememberedValue4 === empty) {
                        rememberedValue4 =
                            ConfirmClickAction(
                                buttonMapperScreensKt2,
                                mutableState3,
                                1
                            )
                        composer2.updateRememberedValue(rememberedValue4)
                    }
                    x0.g6_2.p(
                        rememberedValue4 as Function0<*>, null, false, null, null, null,
                        IconSet.sheetConfirmLabel, composer2, 805306368, 510
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
        }
    }
}
