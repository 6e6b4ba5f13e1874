package org.dalratia.sender_sdk

/**
 * Optional receiver capabilities a sender can ask about. Lowered as ordinal + 1.
 */
enum class DeviceFeature {
    SET_VOLUME,
    SET_SPEED,
    LOAD_CONTENT,
    LOAD_URL,
    KEY_EVENT_SUBSCRIPTION,
    MEDIA_EVENT_SUBSCRIPTION,
    LOAD_IMAGE,
    LOAD_PLAYLIST,
    PLAYLIST_NEXT_AND_PREVIOUS,
    SET_PLAYLIST_ITEM_INDEX;

    companion object
}
