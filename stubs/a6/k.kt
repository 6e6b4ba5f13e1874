// androidx.media3.common.audio.SonicAudioProcessor (a6.k)
package a6

typealias k = androidx.media3.common.audio.SonicAudioProcessor
