/*
 * Wraps decoded audio bytes with their sample rate, and gives the byte array value semantics so
 * that equal bytes and rate compare equal.
 */
package recognition

    internal class DecodedAudio(val data: ByteArray, val sampleRate: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DecodedAudio

            // This compares array contents, because a plain reference check would make two
            // identical copies unequal.
            if (!data.contentEquals(other.data)) return false
            if (sampleRate != other.sampleRate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.contentHashCode()
            // channelCount: always mono
            result = 31 * result + 1
            result = 31 * result + sampleRate
            // pcmEncoding: always 16-bit PCM
            result = 31 * result + 2
            return result
        }

        override fun toString(): String =
            "DecodedAudio(data=${data.contentToString()}, channelCount=1, sampleRate=$sampleRate, pcmEncoding=2)"
    }
