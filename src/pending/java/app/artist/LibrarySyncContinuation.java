/*
 * Keeps the locals of SyncUtils.syncAlbums across suspension: an ArrayList, a key set, an iterator
 * with its current element and album item, and two counters. Each resume stores the incoming value
 * in result, sets the sign bit of suspendFlags and calls syncAlbums again with this object.
 */
package app.artist;

import items.AlbumItem2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class LibrarySyncContinuation extends ContinuationImpl {
  public LibrarySyncContinuation(SyncUtils owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  public Object result;
  public int suspendFlags;
  public ArrayList list;
  public int index;
  public Set keys;
  public Object current;
  public AlbumItem2 entry;
  public Iterator iterator;
  public int count;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return owner.syncAlbums(this);
  }

  public final SyncUtils owner;

}
