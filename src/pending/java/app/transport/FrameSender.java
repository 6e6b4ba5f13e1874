/*
 * Sends a suspend block against a playback controller, possibly throwing c_2.
 */
package app.transport;

import app.playback.PlaybackController;

public interface FrameSender {
    void send(PlaybackController playbackController, kotlin.coroutines.jvm.internal.SuspendLambda block) throws androidx.concurrent.futures.c_2;
}
