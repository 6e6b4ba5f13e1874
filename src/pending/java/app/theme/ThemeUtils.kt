/*
 * Turns a seed color and dark-mode settings into the Compose color scheme used for the content. A
 * seed can be picked from a bitmap by weighting palette colors by how much population sits near
 * their hue. AutoDarkToggle resolves the dark mode preference against the system, reads the theme
 * color, asks isAutoDarkEnabled whether pure black applies, and passes everything to
 * applyThemeColors. The composable functions read remembered slots in a fixed order that must not
 * change between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.theme
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.E

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.lazy.layout.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v_2
import lowered.AndroidCompositionLocals_androidKt
import app.artist.SettingsDataStoreKt
import app.settings.DarkMode
import app.common.PreferenceFlow
import app.prefs.PreferenceKeys
import java.util.Collections
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import w1.a0_2
import w1.t_2
import app.core3.e3_2
import app.core3.g6_2
import androidx.compose.material3.ColorScheme
import app.core3.v0_2s
import app.prefs.g8_2
import w1.a
import w1.b
import w1.c

object ThemeUtils {
    init {
        a0_2.d(4293743972L)
    }

    @JvmField
    val converter = ColorConverter

    @JvmStatic
    fun extractSeedColor(bitmap: Bitmap): Long {
        // One bin per whole degree of hue, each holding summed swatch population.
        val hueBins = IntArray(360)
        val builder = q8.d_2(bitmap)
        builder.a = 8
        val result = Collections.unmodifiableList(builder.a().a)
        // Keyed by swatch.d, so when two swatches share d, the later population replaces the
        // earlier one, both here and in totalPopulation.
        val map = result.associate { swatch -> Pair(swatch.d, swatch.e) }
        var totalPopulation = 0.0
        map.values.forEach {
            totalPopulation += it
        }
        val mutableList = map.entries.map { (colorInt, colorPopulation) ->
            val hsv = pe.b_2(colorInt)
            val hue = hsv.b
            // Requires a hue in 0 until 360; a hue of 359.7 lands in bin 359.
            hueBins[floor(hue).toInt()] += colorPopulation
            Pair(hsv, colorPopulation)
        }
        val hueBias = DoubleArray(360) { 0.0 }
        val denom = totalPopulation


        for (h in 0 until 360) {
            val hueShare =  hueBins[h] / denom

            // Spread each hue's share over the neighbouring hues -14..+15
            val windowRadius = 15
            for (off in -(windowRadius - 1)..windowRadius) {
                // Indices wrap around: hue 355 with offset +10 adds to bin 5. Each bin ends up
                // with the summed share of the hues from 15 below it to 14 above it.
                val idx = (h + off + 360) % 360
                hueBias[idx] += hueShare
            }
        }

        data class ScoredColor(

            val hsv: pe.b_2,
            val score: Double
        )

        val scoredColors = mutableList.mapNotNull { (hsv, _) ->
            val h = hsv.b
            val s = hsv.c
            /**
             * Rounds to the nearest degree, unlike the floor used for the bins; 359.6 rounds to
             * 360 and folds to bin 0.
             */
            val hBin = (Math.rint(h).toInt() % 360 + 360) % 360
            val hueScore = hueBias[hBin]

            val w_hue = 0.7
            val chromaWeight = if (s < 48.0) 0.1 else 0.3
            /**
             * Below an s of 48 the term is negative but weighted only 0.1: s 30 gives -1.8, while
             * s 60 gives +3.6.
             */
            val satBright = (s - 48.0) * chromaWeight

            /**
             * Example: s 60 and hueScore 0.5 give 3.6 + 0.5 × 100 × 0.7 = 38.6.
             */
            val finalScore = satBright + hueScore * 100.0 * w_hue

            /**
             * Drops near-grey colors and those whose 30-degree neighbourhood holds 1% or less of
             * the population.
             */
            if (s < 5.0 || hueScore <= 0.01) null
            else ScoredColor(hsv, finalScore)
        }.sortedByDescending { it.score }

        val targetDistance = 15.0
        val minHueSeparation = 90.0
        val selectedColors = mutableListOf<pe.b_2>()

        for (separation in minHueSeparation.toInt() downTo targetDistance.toInt()) {
            selectedColors.clear()

            for ((hsv) in scoredColors) {
                if (selectedColors.all { selected ->
                        val h1 = hsv.b
                        val h2 = selected.b
                        val rawDiff = abs(h1 - h2)
                        // Circular hue distance: hues 350 and 10 give a raw difference of 340 and
                        // a distance of 180 − 160 = 20, so they clash at any separation above 20.
                        !((180.0 - abs(rawDiff - 180.0)) < separation)
                    }) {
                    selectedColors.add(hsv)
                }

                if (selectedColors.size >= 4) break
            }

            if (selectedColors.size >= 4) break
        }

        val result1 = mutableListOf<Int>()

        if (selectedColors.isEmpty()) {
            result1.add(0xFF4285F4.toInt())
        }

        selectedColors.forEach { hsv ->
            result1.add(hsv.a)
        }

        // Returns only the first entry. That is the top-scored color, since the empty selection
        // always accepts it, or the fixed int when nothing scored.
        return a0_2.c(result1.first())
    }

    @JvmStatic
    fun applyThemeColors(isDarkMode: Boolean, isAmoled: Boolean, thumbnailSeed: Long, content: j1.g_2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1064433546)
        // Bits the caller left unset are filled from composer.changed: for isDarkMode, 4 means
        // changed and 2 means unchanged, and each later parameter uses the same codes three bits
        // higher.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(isDarkMode)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isAmoled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(thumbnailSeed)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024: all four parameters unchanged with bit 0 clear, the only
        // value that allows skipping.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val dynamicSeed = ThemeColors.dynamicSeed
            val baseScheme: ColorScheme
            // The context-based scheme from g6_2 is used only for the dynamic seed on API 31 or
            // later; the distinct replace-group keys keep each branch's slots apart.
            if (t_2.c(thumbnailSeed, dynamicSeed) && Build.VERSION.SDK_INT >= 31) {
                composer.startReplaceGroup(-795537912)
                composer.endReplaceGroup()
                baseScheme = if (isDarkMode) g6_2.s(context) else g6_2.t(context)
            } else {
                composer.startReplaceGroup(-795422871)
                val seedColor = if (t_2.c(thumbnailSeed, dynamicSeed)) ThemeColors.defaultSeed else thumbnailSeed
                // dirty shl 3 and 0x70 moves isDarkMode's bits from the first parameter slot to
                // the second, which is its position in this call.
                baseScheme = g8_2.G(seedColor, isDarkMode, composer, dirty shl 3 and 0x70 or 0x30000000, 48, 13820)
                composer.endReplaceGroup()
            }
            // Dark mode on the default seed replaces the four primary colors with ThemeColors'
            // dark values; any other case keeps baseScheme as built.
            var finalColorScheme = if (t_2.c(thumbnailSeed, ThemeColors.defaultSeed) && isDarkMode)
                v0_2s.a(
                    baseScheme, ThemeColors.darkPrimary, ThemeColors.darkOnPrimary,
                    ThemeColors.darkPrimaryContainer, ThemeColors.darkOnPrimaryContainer,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, -16, 65535
                ) else baseScheme
            // (dirty and 0xe xor 6) > 4 holds when isDarkMode's bits are neither 2 nor 4, and only
            // then is the composer asked; bits of 4 force a rebuild.
            val invalid = composer.changed(finalColorScheme) or ((dirty and 0x70) == 32) or
                    (((dirty and 0xe xor 6) > 4 && composer.changed(isDarkMode)) || (dirty and 6) == 4)
            var remembered = composer.rememberedValue()
            // p_2.a marks an empty slot, so the first composition always builds the scheme.
            if (invalid || remembered === p_2.a) {
                // Black surfaces when dark mode and pure black are both on
                if (isDarkMode && isAmoled) {
                    val black = t_2.b
                    finalColorScheme = v0_2s.a(
                        finalColorScheme, 0L, 0L, 0L, 0L,
                        black, black, black, black, black, black, black, 1073569791, 65523
                    )
                }
                composer.updateRememberedValue(finalColorScheme)
                remembered = finalColorScheme
            }
            // dirty and 0x1c00 passes content's bits through, since content is the fourth
            // parameter in both calls; 0x180 fills the third-parameter bits for typography.
            e3_2.b(remembered as ColorScheme, null, AppTypography.typography, content, composer, dirty and 0x1c00 or 0x180)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = ApplyThemeColorsRestart(isDarkMode, isAmoled, thumbnailSeed, content, changed)
        }
    }

    @JvmStatic
    fun AutoDarkToggle(content: j1.g_2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-231181848)
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val darkModeKey = PreferenceKeys.darkMode
            val auto = DarkMode.AUTO
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val empty = p_2.a
            // Scope, flow and state are three slots read in this order on every composition. Each
            // is created once, so later compositions keep the first ones.
            var scope = composer.rememberedValue()
            if (scope === empty) {
                scope = v_2.r(composer)
                composer.updateRememberedValue(scope)
            }
            var flow = composer.rememberedValue()
            if (flow === empty) {
                val data = SettingsDataStoreKt.getDataStore(context).data
                flow = pi.m_2.k(PreferenceFlow(data, darkModeKey, 11))
                composer.updateRememberedValue(flow)
            }
            val collected = v_2.o(flow as pi.h_2, auto, null, composer, 48, 2)
            var stateSlot = composer.rememberedValue()
            if (stateSlot === empty) {
                stateSlot = EnumPreferenceState(collected, scope as CoroutineScope, context, darkModeKey)
                composer.updateRememberedValue(stateSlot)
            }
            val darkMode = stateSlot as EnumPreferenceState
            val systemDark = v.n_2.t(composer)
            // ON or OFF overrides systemDark and only AUTO follows it; any value other than AUTO
            // and ON gives light.
            applyThemeColors(
                if (darkMode.value != auto) darkMode.value == DarkMode.ON else systemDark,
                isAutoDarkEnabled(composer),
                a0_2.c(
                    SettingsDataStoreKt.rememberPreference(
                        PreferenceKeys.themeColor,
                        a0_2.E(ThemeColors.defaultThemeColor),
                        composer,
                        48
                    ).state.value as Int
                ),
                content,
                composer,
                3072
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = s1_2(content, changed, 3)
        }
    }

    @JvmStatic
    fun isAutoDarkEnabled(composer: Composer): Boolean {
        val pureBlack = SettingsDataStoreKt.rememberPreference(PreferenceKeys.pureBlack, false, composer, 48)
        val darkModeKey = PreferenceKeys.darkMode
        val auto = DarkMode.AUTO
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val empty = p_2.a
        var scope = composer.rememberedValue()
        if (scope === empty) {
            scope = v_2.r(composer)
            composer.updateRememberedValue(scope)
        }
        var flow = composer.rememberedValue()
        if (flow === empty) {
            val data = SettingsDataStoreKt.getDataStore(context).data
            flow = pi.m_2.k(PreferenceFlow(data, darkModeKey, 12))
            composer.updateRememberedValue(flow)
        }
        val collected = v_2.o(flow as pi.h_2, auto, null, composer, 48, 2)
        var stateSlot = composer.rememberedValue()
        if (stateSlot === empty) {
            stateSlot = AutoPreferenceState(collected, scope as CoroutineScope, context, darkModeKey)
            composer.updateRememberedValue(stateSlot)
        }
        val autoDarkState = stateSlot as AutoPreferenceState
        var systemDark = v.n_2.t(composer)
        val amoledMode = pureBlack.state.value as Boolean
        // Requires the collected value to be a DarkMode; its ordinal serves as the change key
        // below.
        val mode = autoDarkState.value as DarkMode
        // Uses or rather than ||, so all three changed calls run every time and the composer's
        // slots stay aligned.
        val inputsChanged = composer.changed(amoledMode) or composer.changed(mode.ordinal) or composer.changed(systemDark)
        var remembered = composer.rememberedValue()
        if (inputsChanged || remembered === empty) {
            var enabled = false
            // Outcomes: with pure black off the result is false; with it on, ON gives true, OFF
            // gives false, and AUTO follows systemDark.
            if (pureBlack.state.value as Boolean) {
                if (autoDarkState.value != auto) {
                    systemDark = autoDarkState.value == DarkMode.ON
                }
                if (systemDark) {
                    enabled = true
                }
            }
            remembered = enabled
            composer.updateRememberedValue(remembered)
        }
        return remembered as Boolean
    }

}
