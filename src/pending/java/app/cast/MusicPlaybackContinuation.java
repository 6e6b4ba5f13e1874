/*
 * Saves the suspended state of MusicService.prepareMedia: media id, resolved stream, song,
 * metadata and an int state survive across suspension; invokeSuspend records the resumed result,
 * flags label with its sign bit and re-enters prepareMedia with this frame.
 */
package app.cast;

import com.talvito.ellavan.playback.MusicService;

import app.artist.ResolvedStream;
import app.db.entities.SongItem;
import app.paging.MediaMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Set;

public final class MusicPlaybackContinuation extends ContinuationImpl {
  public String mediaId;
  public ResolvedStream resolved;
  public SongItem song;
  public MediaMetadata metadata;
  public int state;
  public int label;
  public Object result;
  public final MusicService service;

  public MusicPlaybackContinuation(MusicService service, ContinuationImpl completion) {
    super(completion);
    this.service = service;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Set set = MusicService.SHARED_SET;
    return this.service.prepareMedia(null, null, this);
  }
}
