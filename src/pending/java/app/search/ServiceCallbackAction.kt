/*
 * Runs one of several fixed callbacks against a bound receiver, chosen by the kind given at
 * construction. Each branch casts the receiver to the type it expects, so pairing a kind with the
 * wrong receiver throws ClassCastException. Most kinds call one method on a dialog, scope, service
 * or scroll state and return Unit. Kinds 12, 13 and 14 return a value instead.
 */
package app.search

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession

import com.talvito.ellavan.playback.MusicService

import app.input.LambdaDispatcher

import app.playback.ui.NavigationActions

import app.artist.KeyEventBridge

import app.cast.AutoPlaylistSync

import app.prefs.ButtonSetupUiState
import app.prefs.CategoryLoader
import app.prefs.CategoryViewModel
import app.prefs.LibraryScope
import app.prefs.LoadingState

import app.tracking.EventUploader

import app.ui.DialogState
import app.ui.FastScrollState

/**
 * Bound function reference whose target is selected by [kind].
 */
class ServiceCallbackAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), Function0<Any?> {

    /**
     * Kinds 0 to 3 share one body, as do 4, 6, 7 and every unlisted kind. A new number without its
     * own branch falls into the dialog-hiding else.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (this.receiver as LibraryScope).close()
            }
            1 -> {
                (this.receiver as LibraryScope).close()
            }
            2 -> {
                (this.receiver as LibraryScope).close()
            }
            3 -> {
                (this.receiver as LibraryScope).close()
            }
            4 -> {
                (this.receiver as DialogState).setVisible(false)
            }
            5 -> {
                val receiver = this.receiver as CategoryViewModel
                // Resets paging to the first page and sets both shared KeyEventBridge flags before
                // invalidate is called, so the reload starts from page 0.
                receiver.page = 0
                KeyEventBridge.invalidated.set(true)
                KeyEventBridge.dirty.set(true)
                KeyEventBridge.invalidate()
                // The previous load job is cancelled before the status is reset and a new loader
                // is started. A null job means nothing was running and nothing is cancelled.
                val job = receiver.loadJob
                if (job != null) {
                    job.cancel(null)
                }
                val uiState = receiver.uiState
                // Retry until the loading state is published without a concurrent update.
                while (true) {
                    // Each pass rereads the current value, so the copy keeps every other field of
                    // ButtonSetupUiState and changes only status.
                    val value = uiState.value
                    if (uiState.g(value, (value as ButtonSetupUiState).copy(status = LoadingState))) break
                }
                // The new job is stored in loadJob so the next call of this kind can cancel it.
                receiver.loadJob = mi.h0_2.F(androidx.lifecycle.v0_2.h(receiver), null, mi.f0_2.UNDISPATCHED,
                    CategoryLoader(receiver, null, 1), 1)
            }
            6 -> {
                (this.receiver as DialogState).setVisible(false)
            }
            7 -> {
                (this.receiver as DialogState).setVisible(false)
            }
            8 -> {
                (this.receiver as MusicService).performPrimaryAction()
            }
            9 -> {
                (this.receiver as MusicService).performSecondaryAction()
            }
            10 -> {
                val receiver = this.receiver as MusicService
                receiver.getPlayer().j2(LambdaDispatcher(receiver, 9))
            }
            11 -> {
                val receiver = this.receiver as MusicService
                mi.h0_2.F(receiver.serviceScope, null, null, AutoPlaylistSync(receiver, null), 3)
            }
            12 -> {
                return (this.receiver as q0.d_2).V()
            }
            13 -> {
                // The cast only checks the receiver type. The result is wall-clock time in
                // milliseconds and does not depend on the uploader.
                this.receiver as EventUploader
                return System.currentTimeMillis()
            }
            14 -> {
                val receiver = this.receiver as View
                // Stays null below API 29 or when the view has no content-capture session, and
                // null is then returned.
                var contentCapture: t2.a_2? = null
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    a4.a_2.l(receiver)
                }
                // ContentCaptureSession exists only from API 29, so this step has its own guard,
                // separate from the API 30 call above.
                if (sdk >= 29) {
                    val contentCaptureSession: ContentCaptureSession? = l6.a_2.c(receiver)
                    if (contentCaptureSession != null) {
                        contentCapture = t2.a_2(contentCaptureSession, receiver)
                    }
                }
                return contentCapture
            }
            15 -> {
                (this.receiver as FastScrollState).show()
            }
            16 -> {
                (this.receiver as FastScrollState).hide()
            }
            17 -> {
                NavigationActions.navigate(this.receiver as k8.y_2)
            }
            else -> {
                (this.receiver as DialogState).setVisible(false)
            }
        }
        // Kinds that return a value exit earlier; all others end here with Unit.
        return Unit
    }
}
