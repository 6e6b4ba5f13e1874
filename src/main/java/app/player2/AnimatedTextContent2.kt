/*
 * Renders content for a nullable URL string: when present, ja.k.a gets the URL and a full-size
 * modifier built with 150 if slowAnimation is true or 100 otherwise, and a box filled with
 * w1.t_2.b adjusted by 0.3 is laid over it.
 */
package app.player2
import androidx.compose.runtime.f
import w1.a
import w1.b

class AnimatedTextContent2(
    val slowAnimation: Boolean,
) : ai.g_2 {

    override fun e(animatedContentScope: Any?, text: Any?, composer: Any?, changed: Any?): Any? {
        animatedContentScope as s.k
        val url = text as String?
        val composerImpl = composer as androidx.compose.runtime.u_2
        val flags = changed as Int
        if (url != null) {
            // Each branch opens its own keyed group, so the single endReplaceGroup below closes
            // whichever one was started.
            composerImpl.startReplaceGroup(1250601051)
            val c = b0.e2_2.c
            ja.k.a(url, null, t1.g_2.b(c, if (slowAnimation) 150f else 100f), n2.h_2.e, composerImpl,
                ((flags shr 3) and 0xe) or 0x180030, 1976)
            b0.q_2.a(v.n_2.f(c, w1.t_2.b(w1.t_2.b, 0.3f, 0.0f, 0.0f, 0.0f, 14), w1.a0_2.b), composerImpl, 6)
        } else {
            composerImpl.startReplaceGroup(1241311746)
        }
        composerImpl.endReplaceGroup()
        return lh.a0_2.a
    }
}
