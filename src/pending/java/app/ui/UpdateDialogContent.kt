/*
 * Composes an update dialog body. It shows a message built from newVersion and currentVersion, an
 * optional changelog inside its own layout node, a download section with progress, an install
 * section with an optional status message, and an error line. Each optional section sits in its
 * own replace group, with an empty group when absent. The error line prefers the formatted
 * install_failed text built from errorMessage and otherwise shows fallbackError as given.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k

import app.settings.SettingsOption
import com.talvito.ellavan.R
import app.prefs.q8_2
import p1.o_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import b0.a
import x0.a
import x0.l
import x0.n
import x0.s_3
import x0.w

class UpdateDialogContent(
    val newVersion: String,
    val currentVersion: String,
    val changelog: String?,
    val downloading: Boolean,
    val progress: Float,
    val installing: Boolean,
    val installStatus: SettingsOption,
    val errorMessage: String?,
    val fallbackError: String?
) : (b0.b0_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(scope: b0.b0_2, composer: androidx.compose.runtime.u_2, changed: Int) {
        // Skipped only when the masked flags equal 16. For example, changed = 16 keeps the earlier
        // output, while 0 or 17 composes again.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // newVersion and currentVersion are passed as format arguments in that order.
            l9_2.b(q8_2.a0(R.string.update_available_message, arrayOf<Any?>(newVersion, currentVersion), composer), null, 0L, null, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            val baseModifier = o_2.b
            val changelog = this.changelog
            // The changelog section is skipped when changelog is null or when ji.n_2.O0 returns
            // true for it.
            if (changelog != null && !ji.n_2.O0(changelog)) {
                composer.startReplaceGroup(-1427043929)
                val title = n1.r_2.n(baseModifier, 12f, composer, R.string.whats_new, composer)
                val typography = da_2.a
                val titleStyle = (composer.consume(typography) as Typography).n
                l9_2.b(title, null, (composer.consume(x0.w0_2.a) as ColorScheme).a, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 131066)
                b0.d_2.g(composer, b0.e2_2.f(baseModifier, 4f))
                // Changelog is shown in a scrollable column limited to 200 in height
                val scrollModifier = v.n_2.v(b0.e2_2.h(baseModifier, 0.0F, 200f, 1), v.n_2.u(composer), true)
                val measurePolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, scrollModifier)
                val factory = p2.g_2.b
                // Follows the usual node sequence: create or reuse the node, then apply the
                // policy, locals, key hash and the materialized scrollModifier. The changelog text
                // is emitted as the node's only child before endNode.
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
                l9_2.b(changelog, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).l, composer, 0,
                    0, 131070)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Empty group. The key -1429628213 is shared by every absent section in this body,
                // and each of those groups sits at its own position among siblings.
                composer.startReplaceGroup(-1429628213)
                composer.endReplaceGroup()
            }
            if (downloading) {
                composer.startReplaceGroup(-1426371849)
                val label = n1.r_2.n(baseModifier, 16f, composer, R.string.downloading_update, composer)
                val typography = da_2.a
                l9_2.b(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).n, composer, 0,
                    0, 131070)
                b0.d_2.g(composer, b0.e2_2.f(baseModifier, 8f))
                val fraction = progress
                // A negative progress means the size is unknown: show an indeterminate bar
                if (fraction >= 0.0F) {
                    composer.startReplaceGroup(-1426135288)
                    // The provider lambda captures the fraction value itself, so it must be
                    // rebuilt whenever fraction changes; otherwise it would keep returning the
                    // first value.
                    val fractionChanged = composer.changed(fraction)
                    var progressProvider = composer.rememberedValue()
                    if (fractionChanged || progressProvider === androidx.compose.runtime.p_2.a) {
                        progressProvider = { fraction }
                        composer.updateRememberedValue(progressProvider)
                    }
                    @Suppress("UNCHECKED_CAST")
                    x0.c6_2.c(progressProvider as () -> Float, b0.e2_2.d(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48, 124)
                    b0.d_2.g(composer, b0.e2_2.f(baseModifier, 4f))
                    // toInt truncates: 0.456 shows 45%, 0.999 shows 99%, and only 1.0 reaches
                    // 100%.
                    l9_2.b("${(fraction * 100).toInt()}%", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as Typography).l, composer, 0, 0, 131070)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1425846616)
                    x0.c6_2.d(b0.e2_2.d(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6)
                    composer.endReplaceGroup()
                }
                // Closes the downloading group, after the inner group for the known or unknown
                // progress case has closed.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1429628213)
                composer.endReplaceGroup()
            }
            if (installing) {
                composer.startReplaceGroup(-1985652622)
                val label = n1.r_2.n(baseModifier, 16f, composer, R.string.installing, composer)
                val typography = da_2.a
                l9_2.b(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).n, composer, 0,
                    0, 131070)
                // The two inner keys differ only in their last digit, giving the null and non-null
                // messageRes outcomes separate groups.
                val messageRes = installStatus.messageRes
                if (messageRes == null) {
                    composer.startReplaceGroup(-1425498332)
                } else {
                    composer.startReplaceGroup(-1425498331)
                    val message = n1.r_2.n(baseModifier, 4f, composer, messageRes.toInt(), composer)
                    val messageStyle = (composer.consume(typography) as Typography).l
                    l9_2.b(message, null, (composer.consume(x0.w0_2.a) as ColorScheme).s_3, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, messageStyle, composer, 0, 0, 131066)
                }
                // Two closes in a row: the first ends the messageRes group, the second the
                // installing group.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1429628213)
                composer.endReplaceGroup()
            }
            val errorMessage = this.errorMessage
            var errorText: String?
            if (errorMessage == null) {
                composer.startReplaceGroup(-1425125929)
                composer.endReplaceGroup()
                errorText = null
            } else {
                composer.startReplaceGroup(-1425125928)
                errorText = q8_2.a0(R.string.install_failed, arrayOf<Any?>(errorMessage), composer)
                composer.endReplaceGroup()
            }
            // errorMessage takes precedence. With a non-null errorMessage, the install_failed text
            // is used and fallbackError is ignored. With errorMessage null, fallbackError is shown
            // unformatted. With both null, no error line appears.
            if (errorText == null) {
                errorText = fallbackError
            }
            if (errorText != null) {
                composer.startReplaceGroup(-1425016126)
                b0.d_2.g(composer, b0.e2_2.f(baseModifier, 12f))
                val errorStyle = (composer.consume(da_2.a) as Typography).l
                l9_2.b(errorText, null, (composer.consume(x0.w0_2.a) as ColorScheme).w, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle,
                    composer, 0, 0, 131066)
            } else {
                composer.startReplaceGroup(-1429628213)
            }
            // Closes whichever error group was opened, after the spacer and text when errorText is
            // non-null.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
