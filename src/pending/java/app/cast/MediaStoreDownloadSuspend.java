/*
 * Suspension frame for the static MediaStoreDownloadService.saveDownload, so it holds the service
 * and passes it in explicitly on resume, along with a null value and this frame after setting
 * label's sign bit.
 */
package app.cast;

import com.talvito.ellavan.playback.MediaStoreDownloadService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaStoreDownloadSuspend extends ContinuationImpl {
  public Object result;

  public int label;

  public final MediaStoreDownloadService service;

  public MediaStoreDownloadSuspend(MediaStoreDownloadService service, ContinuationImpl $completion) {
    super($completion);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return MediaStoreDownloadService.saveDownload(this.service, null, this);
  }
}
