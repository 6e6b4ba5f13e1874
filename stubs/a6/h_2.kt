// androidx.media3.common.audio.AudioProcessor (a6.h_2; the package a6 also holds R8-merged serialization helpers)
package a6

typealias h_2 = androidx.media3.common.audio.AudioProcessor
