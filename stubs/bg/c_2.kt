// androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain (bg.c_2(processors, silenceSkipping, sonic))
package bg

typealias c_2 = androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain
