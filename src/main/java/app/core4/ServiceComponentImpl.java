package app.core4;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.cast.ExoDownloadServiceEntryPoint;
import app.cast.MediaStoreDownloadServiceEntryPoint;
import app.cast.MusicServiceEntryPoint;

/**
 * Service-level component that backs the download and music service entry points. It only keeps
 * the app component.
 */
public final class ServiceComponentImpl implements ExoDownloadServiceEntryPoint, MediaStoreDownloadServiceEntryPoint, MusicServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final AppComponent component;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    /** The music service's fields: the player cache (index 12), the download cache (index 11) and the database. */
    @Override
    public void injectMusicService(com.talvito.ellavan.playback.MusicService service) {
        service.playerCache = (androidx.media3.datasource.cache.SimpleCache) component.playerCacheProvider.get();
        service.downloadCache = (androidx.media3.datasource.cache.SimpleCache) component.downloadCacheProvider.get();
        // The library database (index 2): played songs' formats and the queue's songs are stored there.
        service.setDatabase((app.database.migration.AppDatabase) component.databaseProvider.get());
        service.downloadRepository = (app.cast.DownloadController) component.libraryRepositoryProvider.get();
    }

    /** The download service's controller (provider index 9). */
    @Override
    public void injectExoDownloadService(com.talvito.ellavan.playback.ExoDownloadService service) {
        service.controller = (app.cast.DownloadController) component.libraryRepositoryProvider.get();
    }
}
