/*
 * Suspend lambda that downloads one URL with a supplied OkHttp client and returns the body as a
 * byte array, or null on any failure. create copies url and client into a new instance tied to the
 * given continuation, and invoke runs that instance's body once with Unit. The body never
 * suspends: execute() blocks the calling thread until the response arrives.
 */
package app.artist;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CoverArtDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String url;
  public final okhttp3.OkHttpClient client;
  public CoverArtDownloader(String url, okhttp3.OkHttpClient client, Continuation completion) {
    super(2, completion);
    this.url = url;
    this.client = client;
  }

  @Override
  public final Continuation create(java.lang.Object value, Continuation completion) {
    CoverArtDownloader downloader = new CoverArtDownloader(this.url, this.client, completion);
    return downloader;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
    return ((CoverArtDownloader) create(((CoroutineScope) scope), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    java.lang.Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure the coroutine was resumed with, before any request is built.
    ResultKt.throwOnFailure(result);
    try {
      Request.Builder builder = new Request.Builder();
      builder.url(this.url);
      builder.method("GET", null);
      builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36");
      Request request = builder.build();
      okhttp3.Response response = this.client.newCall(request).execute();
      // A non-2xx status logs the code and closes the response so its connection is released; e.g.
      // a 404 logs "Download failed: 404" and yields null.
      if(!response.isSuccessful()) {
        android.util.Log.w("CoverArt", "Download failed: " + response.code());
        response.close();
        return null;
      }
      else {
        ResponseBody body = response.body();
        // bytes() reads the whole body into memory; a missing body also yields null.
        return body == null ? null : body.bytes();
      }
    }
    catch(java.lang.Exception e) {
      android.util.Log.e("CoverArt", "Download error: " + e.getMessage(), ((java.lang.Throwable) e));
      return null;
    }
  }
}
