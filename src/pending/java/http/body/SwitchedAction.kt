/*
 * Packs many unrelated small actions into one zero-argument function, picked by an integer kind
 * and run on a single payload object. Callers build it with a payload and a kind and pass it
 * wherever a () -> Any? is expected, such as the lazy header initializer in EncodedChannelContent;
 * nothing runs until it is invoked. Each case casts the payload to the type it needs, then either
 * returns a value, or performs a side effect and returns Unit or true, or builds a new object.
 */
package http.body

import actions.SettingsAction
import adapters.SourceWrapper
import adapters.WrappedSource
import android.app.RemoteAction
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.AnimationSpecs
import animation.LayoutNode
import common.HeaderUtils
import compat.Api34Sender
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.ListItem
import app.ui.Material3SettingsItem
import core.CloseableHandle
import core.fallbackValue
import filters.SwitchedPredicate
import http.HeadersBuilder
import images.ImageRef
import input.LambdaDispatcher
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.paging.MediaMetadata
import network.OkHttpLoader
import nodeops.currentValueOf
import nodeops.invalidateDraw
import nodeops.invalidateMeasurement
import nodeops.invalidateSemantics
import okhttp3.OkHttpClient
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import prefs.PersistedSetting
import prefs.SaveSettingTask
import text.PlainTextNode
import text.StyledTextNode
import textinput.InputHost
import app.holder.TaggedHolder
import toggle.ToggleDrawNode
import toggle.ToggleState
import tracking.TrackedNode
import tracking.trackedValue
import values.ValueSource
import widgets.EdgeAwareNode
import widgets.EdgeSnapshot
import widgets.LayoutSnapshot
import widgets.LocalEdgeValues
import widgets.PagedSource
import widgets.PlayerHelpers

/**
 * The payload's runtime type must match what its kind expects, because every case casts it
 * directly and a mismatched pair throws ClassCastException on invoke.
 */
internal class SwitchedAction(
    private val payload: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * The kind is fixed at construction, so one instance always performs the same action each time
     * it is invoked.
     */
    override fun invoke(): Any? = when (kind) {
        else -> `switch`()
    }

    private fun `switch`(): Any? =
        when (kind) {
            // Builds the headers for EncodedChannelContent by copying the original headers through
            // a filter, setting Content-Encoding to the encoder's name, and extending Vary. For
            // example, a Vary of "Origin" becomes "Origin, Accept-Encoding", and a missing Vary
            // becomes just "Accept-Encoding".
            0 -> {
                val content = payload as EncodedChannelContent
                val builder = HeadersBuilder(9)
                HeaderUtils.appendFiltered(builder, content.original.headers, SwitchedPredicate(26))
                builder.set("Content-Encoding", content.encoder.name)
                val vary = content.original.headers.get("Vary")
                builder.set("Vary", vary?.plus(", Accept-Encoding") ?: "Accept-Encoding")
                builder.build()
            }
            1 -> (payload as ValueSource).currentValue()
            2 -> (payload as CloseableHandle).close()
            3 -> {
                val actionIntent = (payload as RemoteAction).actionIntent
                // On API 34 and above the intent is sent through a separate helper; older versions
                // call send on it directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Sender.send(actionIntent)
                } else {
                    actionIntent.send()
                }
                Unit
            }
            4 -> {
                val connection = payload as Http2Connection
                // If this write throws IOException, the connection is closed with PROTOCOL_ERROR
                // for both error codes and the exception is passed as the cause; the case returns
                // Unit either way.
                try {
                    connection.K.a0(2, 0, false)
                } catch (e: IOException) {
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                Unit
            }
            5 -> {
                payload as RealWebSocket
                // The value read here is always null.
                throw NullPointerException()
            }
            6 -> {
                (payload as WebSocketWriter).closeQuietly()
                Unit
            }
            // Reads the tracked value only while the node is attached; otherwise it returns
            // fallbackValue.
            7 -> (payload as TrackedNode).let { if (it.isAttached) trackedValue(it) else fallbackValue }
            8 -> (payload as ExpandableState).setExpanded(false)
            9 -> {
                (payload as ListItem).onClick?.invoke()
                Unit
            }
            10 -> {
                (payload as Material3SettingsItem).onClick?.invoke()
                Unit
            }
            11 -> {
                (payload as LambdaDispatcher).invoke(true)
                Unit
            }
            // Looks up the input method service from the context of the holder's owner, which must
            // be a View.
            12 -> ((payload as TaggedHolder).owner as View).context.getSystemService("input_method") as InputMethodManager
            13 -> BaseInputConnection((payload as InputHost).view, false)
            // Forces the source's lazy delegate and casts the value it yields to SettingsAction.
            14 -> ((payload as ImageRef).source.actionDelegate as Lazy<*>).value as SettingsAction
            15 -> SourceWrapper(payload as WrappedSource)
            16 -> AnimationSpecs.durationScale((payload as CoroutineScope).coroutineContext)
            17 -> {
                val node = payload as LayoutNode
                val current = node.currentAnimation
                // Copies the running animation's duration into the node, or 0 when no animation is
                // running.
                node.durationNanos = if (current != null) current.durationState.value else 0L
                Unit
            }
            18 -> {
                // This case and the next do the same work for the two text node types: clear the
                // substitution, invalidate semantics, measurement and draw, and return true.
                val node = payload as StyledTextNode
                node.substitution = null
                invalidateSemantics(node)
                invalidateMeasurement(node)
                invalidateDraw(node)
                true
            }
            19 -> {
                val node = payload as PlainTextNode
                node.substitution = null
                invalidateSemantics(node)
                invalidateMeasurement(node)
                invalidateDraw(node)
                true
            }
            // Kinds 20 and 22 return the payload itself, cast to its expected type.
            20 -> payload as Float
            21 -> (payload as DialogState).setVisible(false)
            22 -> payload as MediaMetadata
            23 -> OkHttpLoader(payload as OkHttpClient)
            24 -> {
                val setting = payload as PersistedSetting
                // Flips the stored value and launches a save task in the setting's scope; launch
                // returns at once, so this case ends before the save completes.
                val value = setting.value.toggled()
                setting.scope.launch(block = SaveSettingTask(setting.store, setting.key, value, null))
                Unit
            }
            25 -> {
                (payload as PlayerHelpers).onAction?.invoke()
                true
            }
            26 -> {
                val source = payload as PagedSource
                var result: Float? = null
                // Returns null unless the total size exceeds the visible size. For example, total
                // 10, visible 4 and offset 3 give 13f.
                if (source.totalSize() > source.visibleSize()) {
                    source.layoutState.value as LayoutSnapshot
                    val total = source.totalSize()
                    result = (source.offset() + total).toFloat()
                }
                result
            }
            27 -> {
                val node = payload as EdgeAwareNode
                val values = currentValueOf(node, LocalEdgeValues)
                node.edgeValues = values
                // The snapshot copies the four edge values; when no values are provided, both the
                // values and the snapshot are cleared to null.
                node.edgeSnapshot = if (values != null) {
                    EdgeSnapshot(values.left, values.top, values.right, values.bottom)
                } else {
                    null
                }
                Unit
            }
            28 -> {
                // Inverts the checked state in place.
                val state = (payload as ToggleState).checked
                state.value = !state.value
                Unit
            }
            else -> {
                // Every kind not matched above lands here, so the payload must be a
                // ToggleDrawNode.
                invalidateDraw(payload as ToggleDrawNode)
                Unit
            }
        }
}
