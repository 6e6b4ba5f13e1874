/*
 * Adapts one wrapped callback to different argument shapes. Most branches cast the argument and
 * forward it, two build a state object from the argument and the callback, and one registers a
 * newly created snapshot. Every branch except 1 asserts the delegate with !! and throws
 * NullPointerException when it is null, even if the argument itself would be skipped.
 */
package app.net

import loadstate.LoadState
import loadstate.LoadStateDone
import loadstate.LoadStateEmpty
import loadstate.LoadStateLoading
import loadstate.LoadStateReported
import material.DrawerState
import material.DrawerValue
import app.core3.SwipeDirection
import app.core3.SwipeState
import scheme.ColorScheme
import selection.SelectionItem
import snapshot.Snapshot
import snapshot.SnapshotIdSet
import snapshot.SnapshotRegistry
import tone.ToneSource

// Several one-argument lambdas share this class; kind selects the body and delegate is the wrapped callback.
internal class KindDelegate(
    private val kind: Int,
    private val delegate: ((Any?) -> Any?)?,
) : (Any?) -> Any? {
    override operator fun invoke(pr: Any?): Any? = when (kind) {
        0 -> {
            val b = delegate!!
            val h = pr as DefaultRequestBuilder
            b.invoke(h)
            Unit
        }

        1 -> {
            val b = delegate
            val h = pr as LoadState
            // Loading, Done and Empty states are ignored, and Reported is forwarded only if a
            // delegate exists. Any other LoadState subtype throws.
            if (h is LoadStateLoading || h is LoadStateDone) {
            } else if (h is LoadStateReported) {
                if (b != null) {
                    b.invoke(h)
                }
            } else if (h !is LoadStateEmpty) {
                throw NoWhenBranchMatchedException()
            }
            Unit
        }

        2 -> {
            val b = delegate!!
            val snapshot = b.invoke(pr as SnapshotIdSet) as Snapshot
            // The read-modify-write of openSnapshots happens under the registry lock, so
            // concurrent registrations cannot lose each other's ids. The created snapshot is
            // returned to the caller.
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.openSnapshots = SnapshotRegistry.openSnapshots.add(snapshot.id())
            }
            snapshot
        }

        3 -> {
            val b = delegate!!
            val h = pr as ColorScheme?
            var toneSource: ToneSource? = null
            // The delegate is not called for a null scheme. A null scheme or a null ToneSource
            // yields the fallback 50.0 instead of a computed tone.
            if (h != null) {
                toneSource = b.invoke(h) as ToneSource?
            }
            if (h != null && toneSource != null) {
                toneSource.toneFor(h)
            } else {
                50.0
            }
        }

        4 -> {
            val b = delegate!!
            val h = pr as Long
            // Unlike the Unit-returning branches, this one returns the delegate's result.
            b.invoke(h)
        }

        5 -> {
            val b = delegate!!
            val h = pr as SelectionItem?
            if (h != null) {
                b.invoke(h)
            }
            Unit
        }

        6 -> {
            val b = delegate!!
            val h = pr as DrawerValue
            // Wraps the value and the callback in a DrawerState; branch 7 does the same with
            // SwipeState.
            DrawerState(h, b)
        }

        7 -> {
            val b = delegate!!
            val h = pr as SwipeDirection
            SwipeState(h, b)
        }

        8 -> {
            val b = delegate!!
            // Branches 8, 9 and every unlisted kind forward the Boolean and discard the result.
            val bt = pr as Boolean
            b.invoke(bt)
            Unit
        }

        9 -> {
            val b = delegate!!
            val bt = pr as Boolean
            b.invoke(bt)
            Unit
        }

        else -> {
            val b = delegate!!
            val bt = pr as Boolean
            b.invoke(bt)
            Unit
        }
    }
}
