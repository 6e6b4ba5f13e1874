/*
 * Keeps the locals of SyncUtils.syncLibraryEntries across suspension: an album item and Album,
 * current and pending values, an item list, an iterator, a key set and three counters. Each resume
 * stores the incoming value in result, sets the sign bit of suspendFlags and calls
 * syncLibraryEntries again with this object.
 */
package app.artist;

import app.db.entities.Album;
import com.obdenix.innertube.models.AlbumItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SetSyncContinuation extends ContinuationImpl {
  public SetSyncContinuation(SyncUtils owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public Object result;
  public int suspendFlags;
  public AlbumItem entry;
  public Object current;
  public Object pending;
  public List items;
  public Album handler;
  public Iterator iterator;
  public int count;
  public int index;
  public int step;
  public Set keys;

  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.syncLibraryEntries(this);
  }

  public final SyncUtils owner;

}
