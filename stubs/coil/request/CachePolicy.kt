// coil.request.CachePolicy -> coil3.request.CachePolicy (the enum's values under coil 2's package)
package coil.request

object CachePolicy {
    @JvmField val ENABLED = coil3.request.CachePolicy.ENABLED
    @JvmField val READ_ONLY = coil3.request.CachePolicy.READ_ONLY
    @JvmField val WRITE_ONLY = coil3.request.CachePolicy.WRITE_ONLY
    @JvmField val DISABLED = coil3.request.CachePolicy.DISABLED
}
