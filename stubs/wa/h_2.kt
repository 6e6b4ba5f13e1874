// coil3.request.ImageRequests_androidKt (wa.h_2: a(builder, enable) = crossfade(enable))
package wa

object h_2 {
    @JvmStatic
    fun a(builder: d_2, enable: Boolean): d_2 {
        builder.crossfade = enable
        return builder
    }
}
