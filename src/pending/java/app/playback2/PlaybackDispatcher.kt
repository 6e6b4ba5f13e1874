/*
 * One class stands in for several callback interfaces, and the kind given at construction selects
 * the branch inside each method. The proxy authenticator retries with ProxyConfig credentials
 * whatever the kind, e builds a kind-specific n_2 array, and invoke acts on an r0_2 listener for
 * kinds 25 and 26. The remaining overrides ignore kind and return fixed results.
 */
package app.playback2

import androidx.concurrent.futures.l_2
import androidx.fragment.app.y_2
import androidx.media3.session.e2_2
import androidx.media3.session.m_2
import app.network.ProxyConfig
import c6.b0_2
import c6.e0_2
import c6.o_2
import g8.d0_2
import g8.z_2
import jc.h_2
import kc.i1_2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import z5.r0_2
import z6.n_2
import z6.q_2

class PlaybackDispatcher(@JvmField val kind: Int) : q_2, l_2, Authenticator, m_2, h_2, o_2 {
    /**
     * Unchecked cast: an argument that is not a b0_2 throws ClassCastException.
     */
    override fun apply(o: Any?): Any = k6.e_2(o as b0_2)

    /**
     * All kinds build the same retry. When ProxyConfig has no authorization, or the proxy refused
     * the one already sent, null gives up instead of resending.
     */
    override fun c(route: Route?, response: Response): Request? = when (kind) {
        19 -> {
            val request: Request = response.a
            val credentials: String? = ProxyConfig.instance.authorization
            // ProxyConfig is read at each challenge, so changed credentials apply to the next
            // retry.
            if (credentials != null && request.header("Proxy-Authorization") == null) {
                // The retry comes from the builder returned by request.a(), with the header added
                // through b, then rebuilt with Request(builder).
                val builder = request.a()
                builder.b("Proxy-Authorization", credentials)
                Request(builder)
            } else null
        }

        20 -> {
            val request: Request = response.a
            val credentials: String? = ProxyConfig.instance.authorization
            if (credentials != null && request.header("Proxy-Authorization") == null) {
                val builder = request.a()
                builder.b("Proxy-Authorization", credentials)
                Request(builder)
            } else null
        }

        else -> {
            val request: Request = response.a
            val credentials: String? = ProxyConfig.instance.authorization
            if (credentials != null && request.header("Proxy-Authorization") == null) {
                val builder = request.a()
                builder.b("Proxy-Authorization", credentials)
                Request(builder)
            } else null
        }
    }

    override fun d(session: e2_2): Int = 888

    override fun e(): Array<n_2> {
        // Read for every kind, but used only by kind 16 and the fallback array.
        val sharedDefault = w7.a_2.b
        return when (kind) {
            11 -> arrayOf<n_2>(f7.b_2())
            12 -> arrayOf<n_2>(g8.a_2())
            13 -> arrayOf<n_2>(g8.c_2())
            14 -> arrayOf<n_2>(g8.d_2())
            15 -> arrayOf<n_2>(z_2())
            16 -> {
                val e0 = e0_2(0L)
                val e1 = i1_2.e
                val i = androidx.media3.session.legacy.i_2(e1)
                arrayOf<n_2>(d0_2(1, sharedDefault, e0, i))
            }

            17 -> arrayOf<n_2>(h8.d_2())
            else -> {
                val j = j2.j_2(1)
                val c = r7.c_2(j, 2, sharedDefault)
                val e1 = i1_2.e
                val h = t7.h_2(sharedDefault, 32, e1)
                val k = t7.k(16, sharedDefault)
                arrayOf<n_2>(c, h, k)
            }
        }
    }

    override fun f(completer: androidx.concurrent.futures.k): Any = "PendingFuture"

    /**
     * listener is cast only inside the kind 25 and 26 branches; every other kind does nothing and
     * leaves it untouched.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            25 -> {
                val r0 = listener as r0_2
                val y = y_2("Player release timed out.")
                // The timeout message y is wrapped in j6.n_2 and handed to r0.c.
                val n = j6.n_2(2, y, 1003)
                r0.c(n)
            }
            26 -> {
                val r0 = listener as r0_2
                r0.G()
            }
            else -> {
            }
        }
    }

}
