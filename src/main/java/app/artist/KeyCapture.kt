package app.artist

import android.view.KeyEvent
import kotlinx.coroutines.flow.first

/**
 * Waits for the next key pressed while the button mapper listens and gives its key code: it sets
 * [KeyEventBridge.waiting], so that ButtonMapperAccessibilityService hands keys to the bridge, and takes the first
 * key-down from the bridge's flow (the key's up event is not a second key).
 */
suspend fun nextKeyCode(): Int {
    KeyEventBridge.waiting.set(true)
    val event = KeyEventBridge.flow.first { (it as KeyEvent).action == KeyEvent.ACTION_DOWN } as KeyEvent
    return event.keyCode
}
