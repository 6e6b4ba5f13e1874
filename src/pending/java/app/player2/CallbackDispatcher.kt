/*
 * Dispatches to one of several callbacks against the bound receiver, chosen by i. Cases 0 and 1
 * pass a String to PlayerViewModel.updateText. Case 2 activates a ClickableNode or deactivates it
 * and releases its outstanding presses. Case 3 sends invalidated table ids from an
 * InvalidationRegistry to the matching observers. Any other i builds an OkHttpClient for an
 * HttpEngine. Receiver and argument are cast to the types each case expects, so a mismatched i and
 * receiver fails with a ClassCastException.
 */
package app.player2

import android.os.RemoteException
import android.util.Log
import app.cast.PlayerViewModel
import app.clickable.ClickableNode
import app.clickable.ReleaseInteractionBlock
import app.collections.HashSetBuilder
import app.coroutines.CoroutineLauncher
import app.coroutines.EmptyValues
import app.coroutines.IterableUtils
import app.db.InvalidationClient
import app.db.InvalidationRegistry
import app.db.ObserverEntry
import app.http.TimeoutSettings
import app.httpengine.HttpEngine
import app.interaction.PressEvent
import app.prefs.ShareLinks
import kotlin.jvm.internal.j_2
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.internal._UtilJvmKt
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * The first six parameters are handed to j_2; i is the only value this class adds, and it selects
 * the branch in invoke.
 */
class CallbackDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val i: Int,
) : j_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (i) {
            0 -> {
                // A null or non-String argument fails this cast before updateText runs.
                val s = p0 as String
                (receiver as PlayerViewModel).updateText(s)
                Unit
            }
            1 -> {
                val s = p0 as String
                (receiver as PlayerViewModel).updateText(s)
                Unit
            }
            2 -> {
                val r = p0 as Boolean
                val node = receiver as ClickableNode
                val pressed = node.keyPressInteractions
                // True only calls onActivated; false releases presses, clears state and calls
                // onDeactivated.
                if (r) {
                    node.onActivated()
                } else {
                    // Releases are launched only when an interactionSource exists, but clearing
                    // the map, nulling pressInteraction and onDeactivated run either way.
                    if (node.interactionSource != null) {
                        // Walk the occupied slots of the key-press map and release each press.
                        val slots = pressed.values
                        val metadata = pressed.metadata
                        // With metadata of size 3, lastIndex is 1 and groups 0 and 1 are scanned;
                        // with size 1 it is -1 and the scan is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Words that fail this bit test are skipped without visiting any
                                // of their slots.
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // For a group below lastIndex, group minus lastIndex is
                                    // negative, so the shift yields 0 and count is 8. At lastIndex
                                    // it yields 1, so count is 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Each slot tests the word's low byte and then shifts
                                        // right by 8, so the eight bytes are checked in order.
                                        // Slot index is group times 8 plus slot; group 1, slot 3
                                        // reads slots[11].
                                        if ((word and 0xffL) < 128L) {
                                            val press = slots[(group shl 3) + slot] as PressEvent
                                            CoroutineLauncher.launch(
                                                node.coroutineScope(), null, null,
                                                ReleaseInteractionBlock(node, press, null, 0), 3
                                            )
                                        }
                                        word = word shr 8
                                    }
                                    // A group scanned with fewer than 8 slots is the last one, so
                                    // the loop ends.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        // The single pressInteraction is released separately with tag 1, while
                        // presses from the map use tag 0.
                        val press = node.pressInteraction
                        if (press != null) {
                            CoroutineLauncher.launch(
                                node.coroutineScope(), null, null,
                                ReleaseInteractionBlock(node, press, null, 1), 3
                            )
                        }
                    }
                    // Every PressEvent was already passed into its ReleaseInteractionBlock, so
                    // clearing the map after launching does not drop them.
                    pressed.clear()
                    node.pressInteraction = null
                    node.onDeactivated()
                }
                Unit
            }
            3 -> {

                val set = p0 as Set<Int>


                // Observers are copied under the lock and iterated after unlock, so the remote
                // broadcasts below run without holding it.
                val multiInstanceInvalidationService = receiver as InvalidationRegistry
                val lock = multiInstanceInvalidationService.lock
                lock.lock()
                val values = try {
                    IterableUtils.copyToList(multiInstanceInvalidationService.observers.values
                    )
                } finally {
                    lock.unlock()
                }

                for (client in values as Iterable<ObserverEntry>) {
                    val tableIds = client.tableIds
                    val size = tableIds.size
                    // No ids give an empty set. One id gives singleTableSet if the set contains
                    // it. More ids collect the name at each matching position; tableIds [3, 7]
                    // with names [a, b] and set {7} gives {b}.
                    val args : Collection<String> = if (size != 0) if (size != 1) {
                        val set1 = HashSetBuilder<String>()
                        var i = 0
                        for (value in tableIds) {
                            val i2 = i + 1
                            if (set.contains(value)) {
                                set1.add(client.tableNames[i])
                            }
                            i = i2
                        }
                        ShareLinks.build(set1)
                    } else {
                        if (set.contains(tableIds[0])) client.singleTableSet else EmptyValues.SET
                    } else EmptyValues.SET
                    when {
                        // An empty result sends nothing to that observer.
                        args.isEmpty() -> {}
                        else -> {
                            val callback = client.observer.client as InvalidationClient
                            // Stopped clients and clients with a null service are skipped. A
                            // RemoteException is logged under the ROOM tag, and the loop goes on
                            // to the next observer.
                            if (!callback.stopped.get()) {
                                try {
                                    val callback1 = callback.service
                                    if (callback1 != null) {
                                        callback1.broadcastInvalidation(args.toTypedArray() , callback.clientId)
                                    }
                                } catch (e: RemoteException) {
                                    Log.w(
                                        "ROOM",
                                        "Cannot broadcast invalidation",
                                        e
                                    )
                                }
                            }
                        }
                    }
                }
                Unit
            }


            else -> {
                // Timeouts may be null, in which case only config and proxy shape the builder.
                val timeouts = p0 as TimeoutSettings?
                val httpClient = this.receiver as HttpEngine
                val config = httpClient.config

            // Steps run in this order: builder from sharedClient, a new Dispatcher,
            // config.configure, the proxy, then the timeouts, so each later step comes after
            // configure.
            val builder: OkHttpClient.Builder = HttpEngine.sharedClient.value.b()
            builder.a = Dispatcher()
            config.configure.invoke(builder)
            val proxy: Proxy? = config.proxy
            if (proxy != null) {
                builder.c(proxy)
            }
            if (timeouts != null) {
                val primary = timeouts.primaryTimeoutMillis
                val fallback = 0L
                if (primary != null) {
                    val longValue = primary.toLong()
                    // Long.MAX_VALUE maps to 0 and other values pass through unchanged; 5000 gives
                    // 5000 ms.
                    builder.a(if (longValue == Long.MAX_VALUE) 0L else longValue, TimeUnit.MILLISECONDS)
                }
                val io = timeouts.ioTimeoutMillis
                if (io != null) {
                    val longValue = io.toLong()
                    val timeout = if (longValue == Long.MAX_VALUE) 0L else longValue
                    val unit = TimeUnit.MILLISECONDS
                    builder.e(timeout, unit)
                    // builder.z receives the same mapping as the io timeout, with fallback 0 used
                    // when the value is Long.MAX_VALUE.
                    builder.z = _UtilJvmKt.b(if (longValue != Long.MAX_VALUE) longValue else fallback, unit)
                }
            }

            // Each call builds and returns a new OkHttpClient from the configured builder.
            OkHttpClient(builder) }
        }
    }
}
