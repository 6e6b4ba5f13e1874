// coil.request.ImageRequest -> coil3.request.ImageRequest (its Builder: data, memory/disk/network cache policy, build)
package coil.request

import android.content.Context

/** coil 2's request under its old package: the builder hands each call on to coil3's ImageRequest.Builder. */
object ImageRequest {
    class Builder(context: Context) {
        private val builder = coil3.request.ImageRequest.Builder(context)
        fun data(data: Any?) = apply { builder.data(data) }
        fun memoryCachePolicy(policy: coil3.request.CachePolicy) = apply { builder.memoryCachePolicy(policy) }
        fun diskCachePolicy(policy: coil3.request.CachePolicy) = apply { builder.diskCachePolicy(policy) }
        fun networkCachePolicy(policy: coil3.request.CachePolicy) = apply { builder.networkCachePolicy(policy) }
        fun build(): coil3.request.ImageRequest = builder.build()
    }
}
