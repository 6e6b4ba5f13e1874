/*
 * Holds the suspended state of CastSessionManager2.connectToDevice: player, session, device info,
 * media metadata, stream URL, content type, start time and the request time and deadline values;
 * invokeSuspend records the resumed result, flags label with its sign bit and re-enters
 * connectToDevice with this frame.
 */
package app.cast;

import androidx.media3.exoplayer.ExoPlayer;

import app.paging.MediaMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.dalratia.sender_sdk.DeviceInfo;

public final class PlaybackStartContinuation extends ContinuationImpl {
  public ExoPlayer player;
  public CastSessionManager session;
  public DeviceInfo deviceInfo;
  public MediaMetadata metadata;
  public String streamUrl;
  public String contentType;
  public double startTime;
  public long requestTime;
  public long deadline;
  public int label;
  public Object result;
  public final CastSessionManager2 this$0;

  public PlaybackStartContinuation(CastSessionManager2 manager, ContinuationImpl completion) {
    super(completion);
    this.this$0 = manager;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.connectToDevice(null, null, null, this);
  }
}
