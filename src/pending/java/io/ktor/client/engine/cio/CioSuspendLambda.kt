/*
 * Private suspending helpers: a request-timeout call, an animation run, a callback call, a socket
 * read with timeout options, and an impression sender that deduplicates IDs in EventUploader's
 * shared seen-set, packs them into JSON batches, queues them and schedules an upload.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package io.ktor.client.engine.cio
import v1.a
import v1.b
import v1.f

import io.ktor.http.Url
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.CoroutineScope
import mi.h0_2
import kotlinx.coroutines.Job
import app.tracking.EventPayloads
import app.tracking.EventUploader
import app.flow2.t1_2
import n3.a
import v1.a

private const val MAX_BATCH_SIZE = 50
private const val DEDUP_CLEAR_THRESHOLD = 2000

private suspend fun expireRequest(context: kotlin.coroutines.CoroutineContext, request: gg.d_2, timeout: Long) {
    h0_2.p(timeout)
    val job: Job = h0_2.w(context)
    val timeoutConfig = request.b(ag.k1_2.a) as ag.l1_2?
    h0_2.j(
        "Request is timed out",
        ag.b1_2((request.b as Url).f, timeoutConfig?.a, null),
        job
    )
}

private suspend fun awaitSliderRange(h: s.b1_2, state: s.d1_2, target: Long) {
    val animation = h.a
    val targetValue = n3.l_2(target)
    val spec: t.b1_2 = state.C
    val result = t.b_2.b(animation, targetValue, spec, null, 12)
    val endReason: t.f_2 = (result as t.g_2).b
    val boundReached = t.f_2.BoundReached
}

private suspend fun runTrackSession(scope: CoroutineScope, t: t1_2, value: Long) {
    val callback = t.Z
    val argument = v1.a_2(value)
    callback.invoke(scope, argument)
}

private suspend fun awaitReadSocket(engine: n_2, socket: io.ktor.network.sockets.i_2, timeout: Long): Any? {
    val connector: bg.c_2 = engine.f
    val options = androidx.compose.runtime.e_2(timeout, 1)
    return connector.u(socket, options)
}

private suspend fun sendImpressions(
    ids: List<String>,
    surface: String?,
    nowMs: Long
) {
    EventUploader.throttle.o()
    val queue = EventUploader.queue ?: return
    // Nothing is sent when clock.a() is positive or 250 or more items are queued, and in that case
    // no ID is marked as seen.
    if (EventUploader.clock.a() > 0 || queue.f() >= 250) return
    // Clearing the whole set once it passes 2000 entries bounds its memory, but lets earlier IDs
    // be sent again.
    if (EventUploader.seen.size > DEDUP_CLEAR_THRESHOLD) EventUploader.seen.clear()
    // The key joins surface and ID, so an ID is sent once per surface.
    val fresh =
        ids.filter { EventPayloads.videoIdPattern.f(it) && EventUploader.seen.add("${surface.orEmpty()}|$it") }
    // Filter to valid IDs before batching
    val validIds = fresh.filter(EventPayloads.videoIdPattern::f)
    // For example, 120 fresh IDs give batches of 50, 50 and 20, each queued as its own JSON
    // string.
    val batches = validIds.distinct().chunked(MAX_BATCH_SIZE)
    if (batches.isEmpty()) return
    for (batch in batches) {
        val payload =
            buildJsonObject {
                put("type", "impression")
                put("t", nowMs)
                put(
                    "ids",
                    JsonArray(
                        batch.map { JsonPrimitive(it) }
                    )
                )
                // Surface is added only if it matches eventIdPattern.
                if (surface != null && EventPayloads.eventIdPattern.f(surface)) {
                    put("surface", surface)
                }
            }
        queue.c(payload.toString())
    }
    // With 20 or more queued items the upload is scheduled at 0 ms, otherwise at 60 000 ms.
    EventUploader.scheduleUpload(
        if (queue.f() >= 20) 0L else 60_000L
    )
}
