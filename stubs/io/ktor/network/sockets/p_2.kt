// com.obdenix.innertube.InnerTube.parseCookieString (R8 merged it with unrelated statics under this name)
package io.ktor.network.sockets

import com.obdenix.innertube.InnerTube

object p_2 {
    /** The cookie string as name to value (the callers ask it for "SAPISID": a signed-in session). */
    @JvmStatic
    fun M(cookie: String?): Map<String, String> = InnerTube.parseCookieString(cookie)
}
