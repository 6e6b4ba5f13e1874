/*
 * Binder that only hands a bound client the MusicService instance it was built with.
 */
package app.cast;

import android.os.Binder;

import com.talvito.ellavan.playback.MusicService;

public final class MusicServiceBinder extends Binder {
  public final MusicService service;

  public MusicServiceBinder(MusicService service) {
    super();
    this.service = service;
  }
}
