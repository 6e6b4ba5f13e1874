/*
 * Holds a native library's ABI, download URL and SHA-256 digest, printed with the AbiLib label.
 */
package app.cast

data class NativeLibraryInfo(
    @JvmField val abi: String,
    val url: String,
    val sha256: String
) {
    override fun toString(): String = "AbiLib(abi=$abi, url=$url, sha256=$sha256)"
}
