package org.dalratia.sender_sdk

/**
 * Receiver remote-control keys a sender can subscribe to. Lowered as ordinal + 1.
 */
enum class KeyName {
    ARROW_LEFT,
    ARROW_RIGHT,
    ARROW_UP,
    ARROW_DOWN,
    OK;

    companion object
}
