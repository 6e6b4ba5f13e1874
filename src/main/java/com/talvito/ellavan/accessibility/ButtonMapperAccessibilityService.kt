package com.talvito.ellavan.accessibility

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import app.artist.AtomicRefHolder
import app.artist.KeyEventBridge
import com.talvito.ellavan.MainActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ButtonMapperAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        val info = serviceInfo ?: return
        // Without this flag the system never calls onKeyEvent for this service.
        info.flags = info.flags or AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS
        serviceInfo = info
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Not using this service for monitoring, just for key events
    }

    override fun onInterrupt() {
        // Required override
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Always let system handle BACK and POWER
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_POWER) {
            return false
        }

        // If KeyEventBridge is in capture mode, forward there
        if (KeyEventBridge.waiting.get()) {
            KeyEventBridge.forwardKeyEvent(event)
            return true
        }

        // Try to dispatch to the live Activity instance
        var handled = false
        // When no activity is held, handled stays false and the key goes to the system.
        val activity: Activity? = AtomicRefHolder.holder.get() as MainActivity?
        if (activity != null) {
            val latch = CountDownLatch(1)
            // Holds the UI-thread result across threads; the latch's countDown publishes the write
            // before await returns.
            val handledRef = Ref.BooleanRef()
            activity.runOnUiThread {
                handledRef.element = activity.dispatchKeyEvent(event)
                latch.countDown()
            }
            try {
                // The wait is capped at 50 ms so a busy UI thread cannot stall key delivery; on
                // timeout handled stays false and the key falls through to the system.
                latch.await(50, TimeUnit.MILLISECONDS)
                handled = handledRef.element
            } catch (_: InterruptedException) {
                handled = false
            }
        }

        if (handled) return true

        // If we get here, the app or action wasn't handled; fall back to system.
        return false
    }
}
