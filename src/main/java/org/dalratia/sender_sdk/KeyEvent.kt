package org.dalratia.sender_sdk

/**
 * A key pressed or released on the receiver, for a subscribed key.
 */
data class KeyEvent(
    val released: Boolean,
    val repeat: Boolean,
    val handled: Boolean,
    val name: String,
) {
    companion object
}
