package org.dalratia.sender_sdk

/**
 * The receiver's playback state. Lowered as ordinal + 1.
 */
enum class PlaybackState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED;

    companion object
}
