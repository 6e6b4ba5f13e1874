/*
 * Keeps a name, a count, a PlaybackController and a StreamSource across suspension of
 * UpdateChecker.checkBuildUpdate. Each resume stores the incoming value in result, sets the sign
 * bit of suspendFlags and calls checkBuildUpdate again with this object.
 */
package app.artist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.playback.PlaybackController;
import stream.StreamSource;

public final class ProfileContinuation extends ContinuationImpl {
  public ProfileContinuation(Continuation completion) {
    super(completion);
  }

  public java.lang.String name;
  public int count;
  public PlaybackController track;
  public StreamSource session;

  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return UpdateChecker.checkBuildUpdate(this);
  }

  public Object result;
  public int suspendFlags;
}
