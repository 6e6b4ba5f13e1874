// androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor (l6.f0_2(minimumSilenceDurationUs, silenceRetentionRatio, minVolumeToKeepPercentageWhenMuting, silenceThresholdLevel))
package l6

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor

/**
 * The call site's four-argument form of the processor's constructor; the longest silence kept is
 * the library's default. (The class is final, so the adapter is a function under its name.)
 */
@androidx.annotation.OptIn(UnstableApi::class)
fun f0_2(
    minimumSilenceDurationUs: Long,
    silenceRetentionRatio: Float,
    minVolumeToKeepPercentageWhenMuting: Int,
    silenceThresholdLevel: Short,
): SilenceSkippingAudioProcessor = SilenceSkippingAudioProcessor(
    minimumSilenceDurationUs,
    silenceRetentionRatio,
    SilenceSkippingAudioProcessor.DEFAULT_MAX_SILENCE_TO_KEEP_DURATION_US,
    minVolumeToKeepPercentageWhenMuting,
    silenceThresholdLevel,
)
