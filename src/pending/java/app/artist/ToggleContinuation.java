/*
 * Keeps a title, a name, a flag and a PlaybackController across suspension of
 * UpdateChecker.fetchLatestVersion. Each resume stores the incoming value in result, sets the sign
 * bit of suspendFlags and re-enters fetchLatestVersion on the owner; the boolean argument passed
 * on resume is always false.
 */
package app.artist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.playback.PlaybackController;

public final class ToggleContinuation extends ContinuationImpl {
  public ToggleContinuation(UpdateChecker owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public final UpdateChecker owner;
  public String title;
  public PlaybackController track;
  public boolean enabled;
  public String name;

  @Override
  public final Object invokeSuspend(java.lang.Object obj) {
    result = obj;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.fetchLatestVersion(false, this);
  }

  public Object result;
  public int suspendFlags;
}
