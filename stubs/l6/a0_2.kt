// androidx.media3.exoplayer.audio.AudioSink (l6.a0_2)
package l6

typealias a0_2 = androidx.media3.exoplayer.audio.AudioSink
