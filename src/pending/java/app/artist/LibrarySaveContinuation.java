/*
 * Keeps the locals of SyncUtils.syncSongs across suspension: a song item, current and pending
 * values, a MusicRepository, a CorpusIndex, an item list, a key set and three counters. Each
 * resume stores the value passed in as result, sets the sign bit of suspendFlags and calls
 * syncSongs again with this object.
 */
package app.artist;

import corpus.CorpusIndex;
import app.genre.MusicRepository;
import com.obdenix.innertube.models.SongItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Set;

public final class LibrarySaveContinuation extends ContinuationImpl {
  public LibrarySaveContinuation(SyncUtils owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public final SyncUtils owner;
  public SongItem entry;
  public Object current;
  public Object pending;
  public MusicRepository request;
  public List items;
  public Set keys;
  public CorpusIndex handler;
  public int count;
  public int index;
  public int step;

  @Override
  public final Object invokeSuspend(java.lang.Object obj) {
    result = obj;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.syncSongs(this);
  }

  public Object result;
  public int suspendFlags;
}
