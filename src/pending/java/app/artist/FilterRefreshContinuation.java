/*
 * Holds an iterator, a key set, the AppDatabase, a ContentFilterConfig, a header map and three
 * counters across suspension. Each resume stores the incoming value in result, sets the sign bit
 * of suspendFlags and calls p_2.G with six nulls and this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import com.talvito.ellavan.utils.ContentFilterConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilterRefreshContinuation extends ContinuationImpl {
  public FilterRefreshContinuation(Continuation completion) {
    super(completion);
  }

  public int suspendFlags;
  public Iterator iterator;
  public int index;
  public Set keys;
  public AppDatabase source;
  public ContentFilterConfig config;
  public Map headers;
  public int count;
  public int total;

  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return io.ktor.network.sockets.p_2.G(null, null, null, null, null, null, this);
  }

  public Object result;
}
