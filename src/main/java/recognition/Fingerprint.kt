/*
 * Holds a signature string together with a sample duration value.
 */
package recognition

internal data class Fingerprint(val signature: String, val sampleDurationMs: Long)
