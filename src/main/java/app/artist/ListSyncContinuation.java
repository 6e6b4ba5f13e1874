/*
 * Keeps the locals of SyncUtils.syncPlaylists across suspension: the item lists, a key set, the
 * iterator with its current element and song, and two counters. Each resume stores the incoming
 * value in result, sets the sign bit of suspendFlags and calls syncPlaylists again with this
 * object.
 */
package app.artist;

import com.obdenix.innertube.models.SongItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ListSyncContinuation extends ContinuationImpl {
  public ListSyncContinuation(SyncUtils owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public Object result;
  public int suspendFlags;
  public List items;
  public int index;
  public Set keys;
  public Object current;
  public SongItem entry;
  public List list;
  public Iterator iterator;
  public int count;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.syncPlaylists(this);
  }

  public final SyncUtils owner;

}
