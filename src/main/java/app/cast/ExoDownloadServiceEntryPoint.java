/*
 * Hilt entry point installed in the service component for ExoDownloadService; the service
 * component implements it so the service's members can be injected from that component.
 */
package app.cast;

import com.talvito.ellavan.playback.ExoDownloadService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExoDownloadService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ExoDownloadServiceEntryPoint {
  /** Sets the download service's controller from the component. */
  void injectExoDownloadService(ExoDownloadService service);
}
