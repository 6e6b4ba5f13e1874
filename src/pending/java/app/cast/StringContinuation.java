/*
 * Saves a suspended SearchOptions.search call, keeping the song and query across suspension;
 * invokeSuspend stores the resumed result, flags label with its sign bit and calls search again
 * with this frame.
 */
package app.cast;

import app.db.entities.SongItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
  public SongItem song;
  public String query;
  public int label;
  public Object result;
  public final SearchOptions options;

  public StringContinuation(SearchOptions searchOptions, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.options = searchOptions;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.options.search(null, this);
  }
}
