/*
 * Suspension frame for MediaStoreDownloadService.runDownload; besides result and label it keeps a
 * DownloadState2 across suspensions. On resume it stores the value, sets label's sign bit and
 * re-enters runDownload with null and this frame.
 */
package app.cast;

import com.talvito.ellavan.playback.MediaStoreDownloadService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaStoreDownloadContinuation extends ContinuationImpl {
  public Object result;

  public final MediaStoreDownloadService service;

  public DownloadState2 state;

  public int label;

  public MediaStoreDownloadContinuation(MediaStoreDownloadService service, ContinuationImpl $completion) {
    super($completion);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.service.runDownload(null, this);
  }
}
