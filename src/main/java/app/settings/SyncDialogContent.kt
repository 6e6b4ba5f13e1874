/*
 * Fills two pieces of the account-sync dialog and a custom-density input, picked by kind, as
 * composable lambdas called with a scope, the composer and change flags. The two state fields
 * change meaning with kind. For 0 and 1, isCreating holds a Boolean and progress a Number; for
 * every other kind, isCreating holds the density text as a String and progress holds the error
 * flag as a Boolean. A state holding the wrong type makes its cast fail at run time. Each branch
 * asks shouldExecute first and otherwise skips to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.d
import androidx.compose.runtime.l

import androidx.compose.runtime.MutableState
import app.options.DensityLabels
import app.resources.StringResources
import app.ui.SyncCodeView
import com.talvito.ellavan.R
import b0.a
import x0.b
import x0.l
import x0.s_3

/** Content of the account sync and custom density dialogs; [kind] picks which one. */
class SyncDialogContent(
    val isCreating: MutableState<*>,
    val progress: MutableState<*>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerParam: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val defaultButtonScope = receiver as b0.b2_2
                val composer = composerParam as androidx.compose.runtime.u_2
                val i = changed as Int
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    // While isCreating is true, the item from x0.c6_2.a is drawn instead of the
                    // text. The two outcomes sit in replace groups with different keys, so
                    // flipping the flag swaps the whole group rather than reusing the other
                    // branch's slots.
                    if (isCreating.value as Boolean) {
                        composer.startReplaceGroup(-1589255747)
                        x0.c6_2.a(
                            b0.e2_2.l(p1.o_2.b, 16),
                            (composer.consume(x0.w0_2.a) as x0.v0_2).b,
                            2, 0L, 0, 0.0f, composer, 390, 56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1588969741)
                        // progress 0 picks sync_account_create_and_lock; any other value, such as
                        // 3 or -1, picks sync_account_please_wait.
                        x0.l9_2.b(
                            StringResources.stringResource(
                                if ((progress.value as Number).toInt() == 0) R.string.sync_account_create_and_lock
                                else R.string.sync_account_please_wait,
                                composer
                            ),
                            null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            1 -> {
                val defaultDialogScope = receiver as b0.b0_2
                val composer2 = composerParam as androidx.compose.runtime.u_2
                val i2 = changed as Int
                if (composer2.shouldExecute((i2 and 0x11) != 16, i2 and 1)) {
                    // true shows the sync_account_creating text. false passes progress to
                    // SyncCodeView.show along with whether it is above zero, so progress 0 gives
                    // (0, false) and 42 gives (42, true).
                    if (isCreating.value as Boolean) {
                        composer2.startReplaceGroup(-1266792652)
                        x0.l9_2.b(
                            StringResources.stringResource(R.string.sync_account_creating, composer2),
                            null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer2, 0, 0, 262142
                        )
                        composer2.endReplaceGroup()
                    } else {
                        composer2.startReplaceGroup(-1266691964)
                        SyncCodeView.show(
                            (progress.value as Number).toInt(),
                            (progress.value as Number).toInt() > 0,
                            null,
                            composer2,
                            0
                        )
                        composer2.endReplaceGroup()
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                return
            }

            else -> {
                val defaultDialogScope2 = receiver as b0.b0_2
                val composer3 = composerParam as androidx.compose.runtime.u_2
                val i3 = changed as Int
                // Any kind other than 0 or 1 lands here, so a wrongly typed pair of states passed
                // with an unexpected kind fails in the casts below.
                if (composer3.shouldExecute((i3 and 0x11) != 16, i3 and 1)) {
                    val hint = StringResources.stringResource(R.string.custom_density_hint, composer3)
                    val hintStyle = (composer3.consume(x0.da_2.a) as x0.ca_2).l
                    x0.l9_2.b(
                        hint, null, (composer3.consume(x0.w0_2.a) as x0.v0_2).s_3, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, hintStyle, composer3, 0, 0, 131066
                    )
                    val modifier = p1.o_2.b
                    b0.d_2.g(composer3, b0.e2_2.f(modifier, 12))
                    // densityText and isError are the same two state objects as isCreating and
                    // progress, read here as a String and a Boolean.
                    val densityText = isCreating
                    val value = densityText.value as String
                    val isError = progress
                    val booleanValue = isError.value as Boolean
                    val fillWidth = b0.e2_2.d(modifier, 1.0f)
                    // The change handler is created once, while the slot holds the empty sentinel,
                    // and is never rebuilt, so it keeps the state objects captured on the first
                    // pass even if later passes bring different ones.
                    var onValueChange = composer3.rememberedValue()
                    if (onValueChange === androidx.compose.runtime.p_2.a) {
                        onValueChange = TextChangeHandler(densityText, isError, 3)
                        composer3.updateRememberedValue(onValueChange)
                    }
                    x0.p5_2.b(
                        value, onValueChange as Function1<*, *>, fillWidth, false, null, DensityLabels.label,
                        booleanValue, null, null, null, true, 0, 0, null, null, composer3,
                        1573296, 12582912, 8249272
                    )
                } else {
                    composer3.skipToGroupEnd()
                }
                return
            }
        }
    }
}
