/*
 * Holds the AppDatabase, a URL string, a header map and a ContentFilterConfig across suspension.
 * Each resume stores the incoming value in result, sets the sign bit of suspendFlags and calls
 * p_2.m with five nulls and this object.
 */
package app.artist;

import app.database.migration.AppDatabase;
import com.talvito.ellavan.utils.ContentFilterConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class ContentFilterContinuation extends ContinuationImpl {
  public ContentFilterContinuation(Continuation completion) {
    super(completion);
  }

  public Object result;
  public int suspendFlags;
  public AppDatabase source;
  public java.lang.String url;
  public java.util.Map headers;
  public com.talvito.ellavan.utils.ContentFilterConfig config;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return io.ktor.network.sockets.p_2.m(null, null, null, null, null, this);
  }
}
