/*
 * Base Android Service that ties Hilt injection to its lifecycle. componentManager lazily builds
 * one ServiceComponentManager per service, and onCreate uses that component once to fill the
 * MediaStoreDownloadService lyrics-store and database fields before the superclass onCreate runs.
 */
package app.cast;

import android.app.Service;

import app.core4.AppComponent;
import app.core4.ServiceComponentImpl;
import app.database.migration.AppDatabase;
import com.talvito.ellavan.playback.MediaStoreDownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedService extends Service implements GeneratedComponentManagerHolder {

    public volatile ServiceComponentManager serviceComponentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile field lets the first check skip the lock once the manager exists; the
        // second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (serviceComponentManager == null) {
            synchronized (lock) {
                if (serviceComponentManager == null) {
                    serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return serviceComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes injection happen at most once, even if onCreate runs again on
        // this object.
        if (!injected) {
            injected = true;
            MediaStoreDownloadServiceEntryPoint entryPoint =
                    (MediaStoreDownloadServiceEntryPoint) generatedComponent();
            // Any subclass that is not a MediaStoreDownloadService fails here with
            // ClassCastException.
            MediaStoreDownloadService service = (MediaStoreDownloadService) UnsafeCasts.unsafeCast(this);
            AppComponent component = ((ServiceComponentImpl) entryPoint).component;
            service.lyricsStore = (app.library.LyricsRepository) component.lyricsStoreProvider.get();
            service.database = (AppDatabase) component.databaseProvider.get();
        }
        super.onCreate();
    }
}
