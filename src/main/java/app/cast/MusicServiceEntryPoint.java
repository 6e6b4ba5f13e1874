package app.cast;

import com.talvito.ellavan.playback.MusicService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the music service is injected in the service component.
 */
@OriginatingElement(topLevelClass = MusicService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MusicServiceEntryPoint {
  /** Sets the service's injected fields (its caches) from the component. */
  void injectMusicService(MusicService service);
}
