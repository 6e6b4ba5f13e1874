/*
 * Holds the Hilt application component and, on first creation, fills the App's fields from that
 * component before the platform's own onCreate runs. componentManager wraps a supplier bound to
 * this application, and both componentManager() and generatedComponent() hand out that one
 * manager's component. onCreate casts the component to AppComponent and copies one provider result
 * into each of four App fields.
 */
package app.core4;

import android.app.Application;

import artist.StartupService;

import app.corpus.SubsetCacheManager;

import com.talvito.ellavan.App;

import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.DoubleCheck;

import hilt.ApplicationComponentSupplier;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationComponentSupplier(this));
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits the field setup to the first onCreate call on this instance; a
        // later call skips straight to super.onCreate.
        if (!this.injected) {
            this.injected = true;
            HiltSingletonEntryPoint component = (HiltSingletonEntryPoint) this.componentManager.generatedComponent();
            // The cast assumes the concrete subclass is App; another subclass would fail when its
            // fields are written.
            App app = (App) UnsafeCasts.unsafeCast(this);
            AppComponent appComponentImpl = (AppComponent) component;
            app.appScope = (CoroutineScope) appComponentImpl.mediaCacheProvider.get();
            StartupService startupService = (StartupService) appComponentImpl.startupServiceProvider.get();
            app.offlineSubsetSyncer = startupService;
            app.subsetCacheManager = (SubsetCacheManager) appComponentImpl.offlineRepositoryProvider.get();
            // The database is wrapped with DoubleCheck.lazy, so it is built on the first get() and
            // reused afterwards, not created during startup.
            app.lazyDatabase = DoubleCheck.lazy(appComponentImpl.databaseProvider);
        }
        // Fields are set before super.onCreate so they are already filled when the platform's
        // creation runs.
        super.onCreate();
    }
}
