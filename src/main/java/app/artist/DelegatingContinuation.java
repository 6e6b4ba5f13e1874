/*
 * Keeps the state of ArtistCache.loadArtists across suspension, chiefly a mutex and a count. Each
 * resume stores the incoming value in result, sets the sign bit of suspendFlags and re-enters
 * loadArtists on the owner with this same object.
 */
package app.artist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation state for {@link ArtistCache#loadArtists}.
 */
public final class DelegatingContinuation extends ContinuationImpl {
  public DelegatingContinuation(ArtistCache owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public Mutex mutex;
  public int count;
  public Object result;
  public int suspendFlags;



  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.loadArtists(this);
  }

  public final ArtistCache owner;

}
