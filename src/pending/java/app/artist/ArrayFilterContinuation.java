/*
 * Holds a suspending routine's locals across suspension: two string arrays, an iterator, a
 * collection, the AppDatabase, a ContentFilterConfig and three counters. Each resume records the
 * incoming value in result, sets the sign bit of suspendFlags and calls p_2.O with three null
 * arguments and this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import com.talvito.ellavan.utils.ContentFilterConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ArrayFilterContinuation extends ContinuationImpl {
  public ArrayFilterContinuation(Continuation completion) {
    super(completion);
  }

  public int suspendFlags;
  public String[] keysArray;
  public String[] valuesArray;
  public Iterator iterator;
  public int count;
  public AppDatabase source;
  public ContentFilterConfig config;
  public Collection values;
  public int index;
  public int total;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return io.ktor.network.sockets.p_2.O(null, null, null, this);
  }

  public Object result;
}
