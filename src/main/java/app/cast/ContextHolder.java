/*
 * Keeps the application context taken from the given context, plus two lazily built values made by
 * CastLockFactory with selectors 0 and 1 on this holder.
 */
package app.cast;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ContextHolder {

  public final Context context;

  public final Lazy primary;

  public final Lazy secondary;

  public ContextHolder(Context context) {
    // Stores the application context rather than the caller's context, so a short-lived context
    // passed in is not kept.
    Context applicationContext = context.getApplicationContext();
    this.context = applicationContext;
    this.primary = LazyKt.lazy(new CastLockFactory(this, 0));
    this.secondary = LazyKt.lazy(new CastLockFactory(this, 1));
  }
}
