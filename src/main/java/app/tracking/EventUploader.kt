package app.tracking

import androidx.media3.session.f3_2
import gk.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import app.core2.EventsApi
import n6.RetryBackoff
import app.dispatch.RateLimiter
import app.tracking.EventPayloads.limitBatch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Upload state runs on a one-thread dispatcher. `uploading`, `nextFlushAt` and `flushJob` are
 * plain vars with no locks, so only code on that dispatcher may touch them.
 */
internal object EventUploader {

    private val rateLimiter = RateLimiter(2)

    /** IO dispatcher limited to one thread, so upload work runs one task at a time. */
    private val uploadDispatcher = Dispatchers.IO.limitedParallelism(1)
    val scope = CoroutineScope(SupervisorJob() + uploadDispatcher)
    val ready = CompletableDeferred<Unit>()
    private val api = EventsApi(6)
    private val apiVersion = "38"
    private val backoff = RetryBackoff(clock = ::now)
    private var nextFlushAt = Long.MAX_VALUE
    private var flushJob: Job? = null

    private val seen: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap())
    private val pendingByKey = ConcurrentHashMap<String, String>()

    var queue: f3_2? = null
    var deviceId: String? = null
    private var uploading = false

    private fun now(): Long = System.currentTimeMillis()

    /** The start-up's names for [queue] and [deviceId] ([TrackerInitializer] sets them). */
    var eventFile: f3_2?
        get() = queue
        set(value) {
            queue = value
        }

    var installId: String?
        get() = deviceId
        set(value) {
            deviceId = value
        }

    /** The name the playback side waits for [ready] under. */
    val readyJob: Job get() = ready

    /** Sends [lines] at once, beside the events file (the play-history backfill). */
    suspend fun post(lines: List<String>): UploadResult {
        val device = deviceId ?: return UploadResult.RetryLater
        return when (api.postEvents(device, apiVersion, lines)) {
            UploadPosted -> UploadResult.Success
            UploadRejected -> UploadResult.PermanentFailure
            UploadUnauthorized, UploadFailed -> UploadResult.RetryLater
        }
    }

    /** Sends what waits in the events file after [delayMs] (or later, when the backoff says so). */
    fun scheduleFlush(delayMs: Long) {
        scope.launch { scheduleUpload(delayMs) }
    }

    fun track(eventType: String?, id: String) {
        enqueue { EventShapes.eventPayload(DevicePrefs.ensureDeviceId()!!, eventType, id) }
    }
    fun enqueue(eventFactory: () -> JsonObject) {
        // A factory that throws drops the event silently instead of failing the caller.
        val json = eventFactory.runCatching { invoke().toString() }.getOrNull() ?: return
        scope.launch {
            // With no queue set yet, the event is discarded, not buffered.
            val queue = EventUploader.queue ?: return@launch
            queue.d()
            queue.d.addLast(json)
            queue.i()
            flush()
        }
    }

    /** Best effort; safe to call repeatedly. */
    suspend fun flush() {
        val queue = this.queue ?: return
        val device = deviceId ?: return
        // The `uploading` flag stops a second flush from resending the same head lines while one
        // is in flight.
        if (uploading || queue.f() == 0) return

        // While backoff is pending, this only schedules a later attempt and returns.
        val waitMs = backoff.nextDelay()
        if (waitMs > 0) {
            scheduleUpload(waitMs)
            return
        }

        uploading = true
        try {
            queue.d()
            // At most 100 lines, trimmed further by the impression id cap. Lines stay queued until
            // the server answers.
            val list = queue.d.take(100).limitBatch()
            val delivered = api.postEvents(device, apiVersion, list)

            when (delivered) {
                UploadPosted, UploadRejected -> {
                    // Drop the sent lines that are still at the head of the queue.
                    val pending = queue.d
                    queue.d()
                    var removedAny = false
                    // Only sent lines still at the head are removed, so lines appended during the
                    // request survive.
                    for (line in list) {
                        if (pending.isEmpty()) break
                        if (pending.first() == line) {
                            pending.removeFirst()
                            removedAny = true
                        }
                    }
                    if (removedAny) queue.i()
                    // A rejected batch is dropped and resets backoff, so the same bad batch is not
                    // retried endlessly.
                    backoff.reset()
                    if (delivered == UploadRejected) AppLogger.tag("Ellavan_Tracker")
                    if (queue.f() > 0) scheduleUpload() // more to send, once backoff allows
                }
                UploadUnauthorized, UploadFailed ->
                    scheduleUpload(backoff.onResult(sawUnauthorized = delivered == UploadUnauthorized))
            }
        } finally {
            uploading = false
        }
    }

    private fun scheduleUpload(delayMs: Long = 0L) {
        val now = System.currentTimeMillis()
        // Never earlier than backoff allows. Example: now 1000, delayMs 0, backoff 5000 gives
        // target 6000.
        val target = now + maxOf(delayMs, backoff.nextDelay())
        // An active job due no later than target is kept. A later one is cancelled, so only the
        // earliest wake-up remains.
        flushJob?.takeIf { it.isActive }?.let {
            if (nextFlushAt <= target) return
            it.cancel()
        }
        nextFlushAt = target
        flushJob = scope.launch {
            delay(maxOf(0L, target - System.currentTimeMillis()))
            if (flushJob === coroutineContext[Job]) flushJob = null
            flush()
        }
    }

    /** The media ids a radio last appended to the queue (app.cast.RadioQueueLoader publishes them). */
    val queuedMediaIds = QueuedMediaIds()

    /** Waits for [ready], then keeps only the ids not seen before. */
    suspend fun markSeen(ids: List<String>): List<String> {
        ready.await()
        // `seen.add` is false for repeats, so a duplicate inside `ids` is also returned only once.
        return withContext(uploadDispatcher) { ids.filter { seen.add(it) } }
    }
}

/** A stream of the last list of media ids put in the queue. */
class QueuedMediaIds {
    val ids = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())

    fun publish(ids: List<String>) {
        this.ids.value = ids
    }
}
