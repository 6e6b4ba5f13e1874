// coil3.request.ImageRequest.Builder (wa.d_2: c = data, j/k/l = memory/disk/network cache policy, p = size, q = scale, a() = build())
package wa

import android.content.Context
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import coil3.size.Size
import coil3.size.SizeResolver

/**
 * The callers fill the builder's fields and then call a(); the fields are private in coil, so this holder
 * keeps them and a() hands them to a real ImageRequest.Builder.
 */
class d_2(private val context: Context) {
    /** data */
    @JvmField var c: Any? = null
    /** memoryCachePolicy */
    @JvmField var j: CachePolicy? = null
    /** diskCachePolicy */
    @JvmField var k: CachePolicy? = null
    /** networkCachePolicy */
    @JvmField var l: CachePolicy? = null
    /** size: a SizeResolver or a Size */
    @JvmField var p: Any? = null
    /** scale */
    @JvmField var q: Scale? = null
    /** crossfade (set through wa.h_2.a) */
    @JvmField var crossfade: Boolean? = null

    /** build() */
    fun a(): ImageRequest {
        val b = ImageRequest.Builder(context).data(c)
        j?.let { b.memoryCachePolicy(it) }
        k?.let { b.diskCachePolicy(it) }
        l?.let { b.networkCachePolicy(it) }
        when (val size = p) {
            is SizeResolver -> b.size(size)
            is Size -> b.size(size)
        }
        q?.let { b.scale(it) }
        crossfade?.let { b.crossfade(it) }
        return b.build()
    }
}
