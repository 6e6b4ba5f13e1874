/*
 * A coroutine scope that builds its context lazily on first read. The context is the parent
 * context a plus a new child Job, plus an f2_2 wrapper when a holds an o1.e_2.b element. Field c
 * caches the built context. Marker d in c means a cancel came before any read. Both a() and b() go
 * through c(), which either sets that marker or cancels the cached context. Every write to c
 * happens under a lock on the instance.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class g2_2(val a: CoroutineContext) : CoroutineScope, d2_2 {

    @Volatile
    var c: CoroutineContext? = null
    val b: g2_2 = this

    override val coroutineContext: CoroutineContext
        get() {
            var context = c
            // The unlocked read skips the lock once a real context is cached, and the locked
            // re-read below settles races between threads.
            if (context == null || context === d) {
                val element = a[o1.e_2.b]
                val extra: CoroutineContext = if (element != null) {
                    f2_2(element, this)
                } else {
                    EmptyCoroutineContext
                }
                synchronized(b) {
                    context = c
                    if (context == null) {
                        val parent = a
                        val parentJob = parent[Job]
                        context = parent.plus(Job(parentJob)).plus(EmptyCoroutineContext).plus(extra)
                    } else if (context === d) {
                        // Already cancelled before first use: hand out a context whose job is cancelled too.
                        val parent = a
                        val parentJob = parent[Job]
                        val job = Job(parentJob)
                        job.cancel(o0_2(0))
                        context = parent.plus(job).plus(EmptyCoroutineContext).plus(extra)
                    }
                    // From here on c is neither null nor d, so later reads take the fast path.
                    c = context
                }
            }
            return context!!
        }

    override fun a() {
        c()
    }

    override fun b() {
        c()
    }

    fun c() {
        synchronized(b) {
            val context = c
            if (context == null) {
                // With no context yet, the marker tells the getter to hand out a job that is
                // already cancelled.
                c = d
            } else {
                context.cancel(o0_2(0))
            }
        }
    }

    override fun d() {}

    companion object {
        @JvmField
        val d: k = k()
    }
}
