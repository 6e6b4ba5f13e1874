/*
 * Shows the player's slider for an x7_2 state, coloured by PlayerSliderColors.BottomSheetColors
 * built from tint, mode and expanded. All three kind branches are identical, so kind does not
 * change the output, and an edit must be repeated in each.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2

import app.settings.BackgroundStyle
import app.theme.PlayerSliderColors
import app.ui.DetailComponents
import app.core3.x7_2

class SliderContent(
    val tint: Long,
    val mode: BackgroundStyle,
    val expanded: Boolean,
    val kind: Int,
) : ai.f_2 {

    override fun invoke(sliderState: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val state = sliderState as x7_2
                val composerImpl = composer as androidx.compose.runtime.u_2
                var flags = changed as Int
                // When bits 6 are clear the caller gave no change info, so the state is compared
                // here, by equality unless bit 8 asks for instance comparison, and 4 (changed) or
                // 2 (same) is added.
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2
                }
                // With changed = 16 and an unchanged state, flags becomes 18 and 18 and 0x13 is
                // 18, so the first argument is false and drawing may be skipped; a changed state
                // gives 20, whose mask is 16, so the body runs.
                if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val c = PlayerSliderColors.BottomSheetColors(tint, mode, expanded, composerImpl)
                    // The state's change bits (flags and 0xe) are forwarded together with 8, so
                    // showSlider receives the same change information.
                    DetailComponents.showSlider(state, null, c, 0f, composerImpl, 8 or (flags and 0xe))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return lh.a0_2.a
            }

            1 -> {
                val state = sliderState as x7_2
                val composerImpl = composer as androidx.compose.runtime.u_2
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2
                }
                if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val c = PlayerSliderColors.BottomSheetColors(tint, mode, expanded, composerImpl)
                    DetailComponents.showSlider(state, null, c, 0f, composerImpl, 8 or (flags and 0xe))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return lh.a0_2.a
            }

            else -> {
                val state = sliderState as x7_2
                val composerImpl = composer as androidx.compose.runtime.u_2
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2
                }
                if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val c = PlayerSliderColors.BottomSheetColors(tint, mode, expanded, composerImpl)
                    DetailComponents.showSlider(state, null, c, 0f, composerImpl, 8 or (flags and 0xe))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
        }
    }
}
