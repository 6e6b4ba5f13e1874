/*
 * A cold Flow that, on each collect, picks a collector wrapper by kind and collects the upstream
 * through it. The file-level Suppress allows use of AbortFlowException, which is internal to
 * kotlinx.coroutines. Kinds 0–16 and 19–23 use ForwardingCollector, 17 uses RefCollector and 18
 * uses AbortingCollector. Kinds 24–28 and every other value use EmittingCollector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.prefs

import app.flows.EmittingCollector
import app.sync.AbortingCollector
import app.work.RefCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Nothing runs until collect is called, and each call builds new wrappers, so two collections of
 * the same instance share no collector state.
 */
class WrappedFlow2(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(ForwardingCollector(collector, 4))
            1 -> upstream.collect(ForwardingCollector(collector, 5))
            2 -> upstream.collect(ForwardingCollector(collector, 6))
            3 -> upstream.collect(ForwardingCollector(collector, 7))
            4 -> upstream.collect(ForwardingCollector(collector, 8))
            5 -> upstream.collect(ForwardingCollector(collector, 9))
            6 -> upstream.collect(ForwardingCollector(collector, 10))
            7 -> upstream.collect(ForwardingCollector(collector, 11))
            8 -> upstream.collect(ForwardingCollector(collector, 12))
            9 -> upstream.collect(ForwardingCollector(collector, 13))
            10 -> upstream.collect(ForwardingCollector(collector, 14))
            11 -> upstream.collect(ForwardingCollector(collector, 15))
            12 -> upstream.collect(ForwardingCollector(collector, 16))
            13 -> upstream.collect(ForwardingCollector(collector, 17))
            // The sub-kind is kind + 4 only up to kind 13. Here it jumps to 19, and kind 19 maps
            // to 25. For example, kind 6 (DatabaseSyncViewModel.state) gives 10, and kind 7 gives
            // 11.
            14 -> upstream.collect(ForwardingCollector(collector, 19))
            15 -> upstream.collect(ForwardingCollector(collector, 20))
            16 -> upstream.collect(ForwardingCollector(collector, 21))
            // A new ObjectRef per collection gives each collection its own holder.
            17 -> upstream.collect(RefCollector(10, kotlin.jvm.internal.Ref.ObjectRef<Any?>(), collector))
            18 -> {
                // The collector aborts the upstream with this owner once it is done.
                val owner = Any()
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                try {
                    upstream.collect(AbortingCollector(ref, collector, owner))
                } catch (e: AbortFlowException) {
                    // Only the abort carrying this collection's owner is swallowed, which ends
                    // collection normally. An abort thrown for another owner, such as a nested
                    // flow using the same mechanism, still propagates.
                    if (e.owner !== owner) throw e
                }
            }
            19 -> upstream.collect(ForwardingCollector(collector, 25))
            20 -> upstream.collect(ForwardingCollector(collector, 26))
            21 -> upstream.collect(ForwardingCollector(collector, 27))
            22 -> upstream.collect(ForwardingCollector(collector, 28))
            23 -> upstream.collect(ForwardingCollector(collector, 29))
            // Kinds 24–28 map to sub-kinds 0–4. Any other value, whether 29 and above or negative,
            // maps to 5.
            24 -> upstream.collect(EmittingCollector(collector, 0))
            25 -> upstream.collect(EmittingCollector(collector, 1))
            26 -> upstream.collect(EmittingCollector(collector, 2))
            27 -> upstream.collect(EmittingCollector(collector, 3))
            28 -> upstream.collect(EmittingCollector(collector, 4))
            else -> upstream.collect(EmittingCollector(collector, 5))
        }
    }
}
