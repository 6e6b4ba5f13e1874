/*
 * Holds three field-less event groups and two key groups that carry the key names to watch; as
 * data classes, KeyDown and KeyUp compare by their key lists.
 */
package org.dalratia.sender_sdk

/**
 * Receiver event groups a sender can subscribe to.
 */
sealed class EventSubscription {
    object MediaItemStart : EventSubscription()

    object MediaItemEnd : EventSubscription()

    object MediaItemChange : EventSubscription()

    data class KeyDown(val keys: List<KeyName>) : EventSubscription() {
        companion object
    }

    data class KeyUp(val keys: List<KeyName>) : EventSubscription() {
        companion object
    }

    companion object
}
