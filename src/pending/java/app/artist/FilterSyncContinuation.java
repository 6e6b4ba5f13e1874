/*
 * Holds a name, a key set, an iterator with its current element and YTItem, two lists, the
 * AppDatabase, a ContentFilterConfig and two counters across suspension. Each resume stores the
 * incoming value in result, sets the sign bit of suspendFlags and calls p_2.u with three null
 * arguments and this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import com.talvito.ellavan.utils.ContentFilterConfig;
import com.obdenix.innertube.models.YTItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FilterSyncContinuation extends ContinuationImpl {
  public FilterSyncContinuation(Continuation completion) {
    super(completion);
  }

  public String name;
  public Object current;
  public Set keys;
  public YTItem entry;
  public Iterator iterator;
  public List items;
  public int index;
  public AppDatabase source;
  public ContentFilterConfig config;
  public int count;
  public List pending;

  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return io.ktor.network.sockets.p_2.u(null, null, null, this);
  }

  public Object result;
  public int suspendFlags;


}
