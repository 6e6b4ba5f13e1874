/*
 * Holds a key set, an iterator, the AppDatabase, a ContentFilterConfig, a header map and three
 * counters across suspension. Each resume stores the incoming value in result, sets the sign bit
 * of suspendFlags and calls p_2.I with six nulls and this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import com.talvito.ellavan.utils.ContentFilterConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilterApplyContinuation extends ContinuationImpl {
  public FilterApplyContinuation(Continuation completion) {
    super(completion);
  }

  public int suspendFlags;
  public Set keys;
  public Iterator iterator;
  public int index;
  public AppDatabase source;
  public ContentFilterConfig config;
  public Map headers;
  public int total;
  public int count;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return io.ktor.network.sockets.p_2.I(null, null, null, null, null, null, this);
  }

  public Object result;
}
