/*
 * Holds the suspended state of SearchOptions.searchByName, keeping the name and song across
 * suspension; invokeSuspend stores the resumed result, flags label and re-enters the static
 * method.
 */
package app.cast;

import app.db.entities.SongItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
  public String name;
  public SongItem song;
  public int label;
  public Object result;
  public final SearchOptions options;

  public NameContinuation(SearchOptions searchOptions, ContinuationImpl completion) {
    super(completion);
    this.options = searchOptions;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return SearchOptions.searchByName(this.options, null, null, this);
  }
}
