/*
 * Hilt entry point with no methods, installed in the service component for
 * MediaStoreDownloadService; InjectedService casts its component to this type before reading
 * providers.
 */
package app.cast;

import com.talvito.ellavan.playback.MediaStoreDownloadService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MediaStoreDownloadService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MediaStoreDownloadServiceEntryPoint {
}
