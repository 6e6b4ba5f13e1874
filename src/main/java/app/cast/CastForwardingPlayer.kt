package app.cast

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalratia.sender_sdk.PlaybackState

/**
 * Wraps a local ExoPlayer so that while a receiver session is connected, position, duration, play
 * state and play/pause/seek go to the session manager, and local track navigation, repeat and
 * shuffle are ignored.
 */
class CastForwardingPlayer(
  player: ExoPlayer,
  private val discoveryHandler: CastSessionManager,
  scope: CoroutineScope,
) : ForwardingPlayer(player) {

  // While set, local seeking, repeat and shuffle controls are blocked.
  @Volatile
  private var closed = false

  /**
   * Keeps its own copy of registered listeners, alongside the wrapped player's, so the connection
   * collector can send them callbacks.
   */
  private val listeners: MutableList<Player.Listener> = mutableListOf()

  init {
    // For each connection value, updates closed first and then, on the main thread, sends every
    // tracked listener the current playback state and isPlaying, which now come from the receiver
    // or from the local player. This lets UI reading these getters refresh after switching.
    scope.launch {
      discoveryHandler.connectedState.collect { isConnected ->
        closed = isConnected
        withContext(Dispatchers.Main) {
          val playerState = this@CastForwardingPlayer.playbackState
          val playing = this@CastForwardingPlayer.isPlaying
          listeners.forEach {
            it.onPlaybackStateChanged(playerState)
            it.onIsPlayingChanged(playing)
          }
        }
      }
    }
  }

  /** Whether a receiver plays (the widget then shows its state: [positionSeconds], [durationSeconds]). */
  fun isCasting(): Boolean = discoveryHandler.isConnected()

  fun positionSeconds(): Double = discoveryHandler.position()

  val durationSeconds: StateFlow<Double> get() = discoveryHandler.duration

  override fun seekToDefaultPosition() {
    if (!closed) {
      super.seekToDefaultPosition()
    }
  }

  /**
   * While connected the receiver's position (seconds) is converted to milliseconds, so the UI
   * shows the remote progress.
   */
  override fun getCurrentPosition(): Long {
    return if (discoveryHandler.isConnected()) {
      positionMs()
    } else {
      wrappedPlayer.currentPosition
    }
  }

  override fun seekToNext() {
    if (!closed) {
      super.seekToNext()
    }
  }

  override fun seekToNextMediaItem() {
    if (!closed) {
      super.seekToNextMediaItem()
    }
  }

  /**
   * Seek forward and back are gated on isConnected() rather than closed and move the receiver by
   * the wrapped player's increments.
   */
  override fun seekForward() {
    if (discoveryHandler.isConnected()) {
      seekByDelta(wrappedPlayer.seekForwardIncrement)
    } else {
      super.seekForward()
    }
  }

  override fun seekBack() {
    if (discoveryHandler.isConnected()) {
      seekByDelta(-wrappedPlayer.seekBackIncrement)
    } else {
      super.seekBack()
    }
  }

  private fun durationMs(): Long {
    // Truncates seconds to whole milliseconds, for example 12.3456 s becomes 12345 ms.
    return (discoveryHandler.durationState.value * 1000).toLong()
  }

  private fun positionMs(): Long {
    return (discoveryHandler.positionState.value * 1000).toLong()
  }

  /**
   * Clamps the target to 0 and, only when the receiver duration is positive, to that duration. For
   * example, position 118 s, duration 120 s and a 15000 ms step give 133000, clamped to 120000,
   * sent as seek(120.0). Position 5 s and a 10000 ms back step give -5000, clamped to 0.
   */
  private fun seekByDelta(deltaMs: Long) {
    var newPosMs = positionMs() + deltaMs
    if (newPosMs < 0) {
      newPosMs = 0
    }
    val durMs = durationMs()
    if (durMs > 0 && newPosMs > durMs) {
      newPosMs = durMs
    }
    discoveryHandler.seek(newPosMs / 1000.0)
  }

  override fun getContentPosition(): Long {
    return if (discoveryHandler.isConnected()) {
      positionMs()
    } else {
      wrappedPlayer.contentPosition
    }
  }

  /**
   * The receiver takes seconds, so 1500 ms is sent as 1.5. Nothing happens at all while closed is
   * set.
   */
  override fun seekTo(positionMs: Long) {
    if (!closed) {
      if (discoveryHandler.isConnected()) {
        discoveryHandler.seek(positionMs / 1000.0)
      } else {
        super.seekTo(positionMs)
      }
    }
  }

  /**
   * While closed, availability is checked against the reduced set from getAvailableCommands(), so
   * controls querying single commands agree with the filtered set.
   */
  override fun isCommandAvailable(command: Int): Boolean {
    if (closed) {
      return command in availableCommands
    }
    return wrappedPlayer.isCommandAvailable(command)
  }

  override fun seekToPrevious() {
    if (!closed) {
      super.seekToPrevious()
    }
  }

  override fun setRepeatMode(repeatMode: Int) {
    if (!closed) {
      super.setRepeatMode(repeatMode)
    }
  }

  /**
   * While connected no separate buffer figure is used: buffered position is reported equal to the
   * receiver position.
   */
  override fun getBufferedPosition(): Long {
    return if (discoveryHandler.isConnected()) {
      positionMs()
    } else {
      wrappedPlayer.bufferedPosition
    }
  }

  override fun getContentBufferedPosition(): Long {
    return if (discoveryHandler.isConnected()) {
      positionMs()
    } else {
      wrappedPlayer.contentBufferedPosition
    }
  }

  override fun seekToPreviousMediaItem() {
    if (!closed) {
      super.seekToPreviousMediaItem()
    }
  }

  /**
   * Any connected session reports STATE_READY, whatever the receiver's own state.
   */
  override fun getPlaybackState(): Int {
    return if (discoveryHandler.isConnected()) {
      Player.STATE_READY
    } else {
      wrappedPlayer.playbackState
    }
  }

  override fun getDuration(): Long {
    return if (discoveryHandler.isConnected()) {
      durationMs()
    } else {
      wrappedPlayer.duration
    }
  }

  override fun play() {
    if (discoveryHandler.isConnected()) {
      discoveryHandler.resume()
    } else {
      super.play()
    }
  }

  override fun seekToDefaultPosition(mediaItemIndex: Int) {
    if (!closed) {
      super.seekToDefaultPosition(mediaItemIndex)
    }
  }

  /**
   * While connected, mediaItemIndex is dropped and only the position is sent to the receiver.
   */
  override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
    if (!closed) {
      if (discoveryHandler.isConnected()) {
        discoveryHandler.seek(positionMs / 1000.0)
      } else {
        super.seekTo(mediaItemIndex, positionMs)
      }
    }
  }

  /**
   * Removes every seek, navigation, repeat and shuffle command while closed. The other commands of
   * the wrapped player stay available.
   */
  override fun getAvailableCommands(): Player.Commands {
    return if (closed) {
      wrappedPlayer.availableCommands.buildUpon()
        .removeAll(
          Player.COMMAND_SEEK_TO_NEXT,
          Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
          Player.COMMAND_SEEK_TO_PREVIOUS,
          Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
          Player.COMMAND_SEEK_BACK,
          Player.COMMAND_SEEK_FORWARD,
          Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
          Player.COMMAND_SEEK_TO_MEDIA_ITEM,
          Player.COMMAND_SET_REPEAT_MODE,
          Player.COMMAND_SET_SHUFFLE_MODE
        )
        .build()
    } else {
      wrappedPlayer.availableCommands
    }
  }

  override fun isPlaying(): Boolean {
    return if (discoveryHandler.isConnected()) {
      // Both isPlaying and playWhenReady are true only when the receiver state equals
      // PlaybackState.PLAYING.
      PlaybackState.PLAYING == discoveryHandler.playbackState.value
    } else {
      wrappedPlayer.isPlaying
    }
  }

  override fun getPlayWhenReady(): Boolean {
    return if (discoveryHandler.isConnected()) {
      PlaybackState.PLAYING == discoveryHandler.playbackState.value
    } else {
      wrappedPlayer.playWhenReady
    }
  }

  override fun pause() {
    if (discoveryHandler.isConnected()) {
      discoveryHandler.pause()
    } else {
      super.pause()
    }
  }

  override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
    if (!closed) {
      super.setShuffleModeEnabled(shuffleModeEnabled)
    }
  }

  /**
   * Adding and removing update both the local list and the wrapped player, so the two lists hold
   * the same listeners.
   */
  override fun addListener(listener: Player.Listener) {
    listeners.add(listener)
    super.addListener(listener)
  }

  override fun getContentDuration(): Long {
    return if (discoveryHandler.isConnected()) {
      durationMs()
    } else {
      wrappedPlayer.contentDuration
    }
  }

  override fun removeListener(listener: Player.Listener) {
    listeners.remove(listener)
    super.removeListener(listener)
  }
}
