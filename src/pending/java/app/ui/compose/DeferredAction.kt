/*
 * Runs one deferred step chosen by the integer kind, casting target to the type that branch needs.
 * The steps cover layout passes, state reads and writes, installing a store, cancelling or
 * launching coroutines, a cached data store lookup, and positioned-callback dispatch. Side-effect
 * branches return Unit; the others return a Boolean check or the object they fetched.
 */
package app.ui.compose

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.datastore.core.DataStore
import app.input.ListScrollState
import androidx.compose.material3.TopAppBarScrollBehavior
import app.widget.tasks.AppWidgetSessionRunner
import app.widget.tasks.DataStoreKeys
import app.widget.tasks.WidgetSession
import app.core.DisposableEffectResult
import app.location.PopupLayout
import app.ui.scale.AnimationPhase
import app.search.ColorValue
import app.search.ColorProvider
import app.retain.ManagedValuesHolder
import app.retain.PlayerScreenRetainer
import app.managed.ManagedValuesStore
import app.errors.RuntimeErrors
import app.state.StateHolder
import app.state.StateSource
import app.frames.FrameClock
import app.passes.LayoutPass
import app.positioning.OnPositionedDispatcher
import app.transition.ExitStateHolder
import app.util3.CoroutineLauncher
import app.vectors.NodeVector
import app.vectors.TrackedVector
import app.subcompose.TextInputSession
import app.subcompose.MusicDatabase
import app.subcompose.BrowseCategoryClick
import app.layout.LayoutNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The target must be an instance of the type the chosen kind casts to; a mismatch throws
 * ClassCastException in invoke.
 */
class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) :
  Lambda<Any?>(0),
  () -> Any? {
  /**
   * Kind 0 is the branch that calls the wrapped function and returns its result.
   */
  constructor(action: () -> Any?) : this(action, 0)

  override fun invoke(): Any? =
    when (this.kind) {
      19 -> {
        (this.target as LayoutPass).measureAndLayout()
        Unit
      }

      18 -> {
        val exitState = this.target as ExitStateHolder
        val owner = exitState.owner
        val state = owner.getState()
        val postExit = AnimationPhase.PostExit
        // True only when the owner's state and the holder's own phase both equal PostExit.
        state == postExit && ((exitState.phase).value == postExit)
      }

      17 -> {
        val popup = this.target as PopupLayout
        val session: TextInputSession? = PopupLayout.findSession(popup)
        // A session that exists but is inactive counts as none, so the result is true only with an
        // active session and a known popupContentSize.
        val activeSession = if (session == null || !session.isActive()) null else session

        activeSession != null && popup.popupContentSize != null
      }

      16 -> this.target as ColorProvider
      15 -> {
        val store = (this.target as ManagedValuesHolder).store.value as ManagedValuesStore

        // Once installed is true nothing happens; before that, each run calls enter() and sets
        // entering, so a repeat reports the error and then enters again.
        if (!store.installed) {
          // A store must not enter composition twice.
          if (store.entering) {
            RuntimeErrors.report(
              "ManagedValuesStore tried to enter composition twice. Did you attempt to " +
                "install the same store multiple times or into two compositions?"
            )
          }
          store.enter()
          store.entering = true
        }
        Unit
      }

      14 -> Unit
      13 -> {
        val retainer = this.target as PlayerScreenRetainer

        CoroutineLauncher.cancel(retainer.scope, null)
        Unit
      }

      12 -> {
        val layoutState = (this.target as LayoutNode).layoutState
        layoutState.measureDelegate.invalidated = true

        layoutState.dismissAction?.dismissed = true
        Unit
      }

      11 -> {
        val scope = (this.target as MusicDatabase).scope()

        val root = scope.root
        // Nothing is done while lastCount still equals the root's child count.
        if (scope.lastCount
          != ((root.children as TrackedVector).vector as NodeVector).size
        ) {
          val nodeStates = scope.nodeStates
          val values = nodeStates.values
          val metadata = nodeStates.metadata
          val lastIndex = metadata.size - 2
          // The scan ends at group size - 2; with fewer than two metadata words nothing is
          // scanned.
          if (lastIndex >= 0) {
            var i = 0
            // Walk the map's metadata groups and flag the node state of every occupied slot
            while (true) {
              var slot = metadata[i]
              if ((slot.inv() shl 7 and slot and -9187201950435737472L)
                != -9187201950435737472L
              ) {
                // Gives 8 for groups before lastIndex and 7 for the last: with lastIndex 3, i 1
                // gives (-2).inv() = 1, ushr 31 = 0, so 8; i 3 gives 0.inv() = -1, ushr 31 = 1, so
                // 7.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                  // Bytes are read from the low end, shifting 8 bits each time; byte j of group i
                  // is value index i*8 + j, so group 2 byte 3 is index 19.
                  if ((slot and 0xffL) < 128L) {
                    (values[(i shl 3) + j] as BrowseCategoryClick).forceRecompose = true
                  }
                  slot = slot shr 8
                }
                if (slotCount != 8) {
                  break
                }
              }
              if (i == lastIndex) {
                break
              }
              i++
            }
          }
          // With an outerWrapper the root is remeasured only if its layout state is invalid;
          // otherwise it is relaid out only if not attached.
          if (root.outerWrapper != null) {
            if (!root.layoutState.isValid) {
              LayoutNode.remeasure(root, false, 7)
            }
          } else if (!root.isAttached()) {
            LayoutNode.relayout(root, false, 7)
          }
        }
        Unit
      }

      10 -> {
        val nodeState = this.target as BrowseCategoryClick
        if ((nodeState.active).value.not()) {
          val composition = nodeState.dialogScope

          // Reached only when active is false, and skipped when dialogScope is null.
          composition?.l()
        }
        Unit
      }

      9 -> {
        val clock = this.target as FrameClock

        val now = System.nanoTime()
        val elapsed = Ref.LongRef()
        val frameDuration = Ref.LongRef()
        // Both values are taken together under clock.lock; a frameRate of 60 gives 1000000000 / 60
        // = 16666666 ns per frame.
        synchronized(clock.lock) {
          elapsed.element = now - clock.startTime
          frameDuration.element = 1000000000L / clock.frameRate
        }
        CoroutineLauncher.launch(clock.scope, null, null, a0_2(elapsed, frameDuration, clock, now, null), 3)
        Unit
      }

      8 -> (this.target as StateSource).currentState()
      7 -> (this.target as StateHolder).value
      6 ->
        ColorValue(
          ((this.target as d1_2<*>)
            .value as ColorValue)
            .packedValue
        )

      5 -> BaseInputConnection((this.target as ListScrollState).view, false)
      4 -> (this.target as TopAppBarScrollBehavior).view.context.getSystemService("input_method") as InputMethodManager

      3 -> {
        val runner = this.target as AppWidgetSessionRunner
        // A cached instance is returned as is; otherwise the data store for the runner's context
        // and first property key is fetched and cached under the same lock.
        synchronized(AppWidgetSessionRunner.lock) {
          val existing = AppWidgetSessionRunner.instance
          if (existing != null) {
            existing
          } else {
            val context =
              runner.context

            val value =
              AppWidgetSessionRunner.dataStoreDelegate.getValue(
                context,
                DataStoreKeys.properties.get(0)
              ) as DataStore<*>
            AppWidgetSessionRunner.instance = value
            value
          }
        }
      }

      2 -> {
        (this.target as WidgetSession).state.value
        Unit
      }

      1 -> {
        (this.target as DisposableEffectResult).state.value = Unit
        Unit
      }

      0 -> (this.target as () -> Any?).invoke()

      else -> {
        val onPositionedDispatcher = this.target as OnPositionedDispatcher
        // Any kind outside 0..19 lands here; pendingCallback is cleared before dispatch, and the
        // finally block closes the trace section even when dispatch throws.
        onPositionedDispatcher.pendingCallback = null
        Trace.beginSection("OnPositionedDispatch")
        try {
          onPositionedDispatcher.dispatch()
        } finally {
          Trace.endSection()
        }
        Unit
      }
    }
}
