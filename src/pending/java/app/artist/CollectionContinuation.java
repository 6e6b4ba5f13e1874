/*
 * Holds a suspending routine's locals across suspension: a key set, a collection, an iterator with
 * its current element, an ArrayList, the AppDatabase and two counters. Each resume stores the
 * incoming value in result, sets the sign bit of suspendFlags and calls p_2.w with three nulls and
 * this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CollectionContinuation extends ContinuationImpl {
  public CollectionContinuation(Continuation completion) {
    super(completion);
  }

  public Object result;
  public int suspendFlags;
  public Set keys;
  public Collection values;
  public Iterator iterator;
  public Object current;
  public ArrayList list;
  public int index;
  public AppDatabase source;
  public int count;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return io.ktor.network.sockets.p_2.w(null, null, null, this);
  }
}
