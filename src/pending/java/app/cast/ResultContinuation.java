package app.cast;

import app.db.entities.SongItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended SearchOptions.loadResult call keeping the song; invokeSuspend records the
 * resumed result, flags label with its sign bit and re-enters loadResult.
 */
public final class ResultContinuation extends ContinuationImpl {
  public SongItem song;
  public int label;
  public Object result;
  public final SearchOptions options;

  public ResultContinuation(SearchOptions searchOptions, ContinuationImpl completion) {
    super(completion);
    this.options = searchOptions;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return SearchOptions.loadResult(this.options, null, this);
  }
}
