/*
 * Forwards one argument to two callbacks, chosen by mode: modes 1 to 4 and the default call first,
 * then second, with the same value. Mode 3 skips a null first, while the other modes require it to
 * be non-null.
 */
package app.settings

import network.ClientConfig
import okhttp3.OkHttpClient

class ChainedConsumer(
    private val first: Function1<Any?, Unit>?,
    private val second: Function1<Any?, Unit>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit = when (mode) {
        0 -> {
            val b = p0 as Boolean
            first!!.invoke(b)
            // Only a false flag also sends second a fixed comma-separated list.
            if (!b) second.invoke("home,search,library")
            Unit
        }

        1 -> {
            first!!.invoke(p0)
            second.invoke(p0)
            Unit
        }

        2 -> {
            first!!.invoke(p0)
            second.invoke(p0)
            Unit
        }

        3 -> {
            first?.invoke(p0)
            second.invoke(p0)
            Unit
        }

        4 -> {
            val g = p0 as ClientConfig<*>
            first!!.invoke(g)
            second.invoke(g)
        }

        else -> {
            val b = p0 as OkHttpClient.Builder
            first!!.invoke(b)
            second.invoke(b)
        }
    }
}
