/*
 * Builds the activity level of the Hilt graph. It hands out fragment, view and ViewModel component
 * builders, and the factory Hilt uses to create ViewModels. The app component and the retained
 * component are fixed at construction and passed unchanged into the fragment and ViewModel
 * builders. Only fragment builders also receive this component, through self.
 * getHiltInternalFactoryFactory combines a freshly built key map with a new ViewModel component
 * builder, so each call rebuilds all 61 entries.
 */
package app.core4;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import androidx.media3.session.p3_2;
import app.fragments.FragmentComponentBuilderImpl;
import app.settings.ButtonMapperScreensKt;
import app.views.ViewComponentBuilderImpl;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Always the same object as this; it is handed to fragment builders so their components can
     * reach the activity component they belong to.
     */
    public final ActivityComponentImpl self = this;
    /**
     * The application-wide component, shared with every fragment and ViewModel builder this class
     * creates.
     */
    public final AppComponent singletonImpl;
    /**
     * The parent retained component; fragment and ViewModel builders receive it so their objects
     * can use its bindings.
     */
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    /**
     * Both arguments are stored as given, and neither is checked for null.
     */
    public ActivityComponentImpl(AppComponent app, ActivityRetainedComponentImpl parent) {
        this.singletonImpl = app;
        this.activityRetainedImpl = parent;
    }

    /**
     * Returns the ViewModel class names Hilt may create through its factory, each mapped to TRUE,
     * and builds a new map on every call. The entries total 61, with 11 before the FLAGS read and
     * 50 after it. That matches the 61 given to both the size check and the builder, so keep that
     * count in step when adding or removing a key.
     */
    @Override
    public final Map getViewModelKeys() {
        // The size check runs before the builder is sized for the 61 keys below.
        kc.u_2.d(61, "expectedSize");
        p3_2 makeBuilder = new p3_2(61);
        // Keys are fully qualified class-name strings, so a mistyped or renamed class leaves a key
        // that matches no ViewModel.
        makeBuilder.k("app.prefs.SyncStatusViewModel", Boolean.TRUE);
        makeBuilder.k("ui.DatabaseOverviewViewModel", Boolean.TRUE);
        makeBuilder.k("ui.ArtistsViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ArtistViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ArtistViewModel2", Boolean.TRUE);
        makeBuilder.k("app.prefs.ArtistRef", Boolean.TRUE);
        makeBuilder.k("ui.CollectionViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.DatabaseViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.CategoryViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.CachedSongsViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.LibraryViewModel2", Boolean.TRUE);
        int flags = ButtonMapperScreensKt.FLAGS;
        // The one key outside app.prefs and ui; it still counts toward the expected 61.
        makeBuilder.k("app.settings.AccountSyncViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ItemListViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.DownloadStatusViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.FilterListViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ChipFilter", Boolean.TRUE);
        makeBuilder.k("app.prefs.HomeViewModel2", Boolean.TRUE);
        makeBuilder.k("ui.ArtistProfileViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.EvveVelViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SyncStateViewModel", Boolean.TRUE);
        makeBuilder.k("ui.ToggleMode", Boolean.TRUE);
        makeBuilder.k("ui.PlayerController", Boolean.TRUE);
        makeBuilder.k("app.prefs.HomeViewModel4", Boolean.TRUE);
        makeBuilder.k("app.prefs.DatabaseSyncViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ContentFilterViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SyncViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.DownloadViewModel", Boolean.TRUE);
        makeBuilder.k("ui.LibraryStatusViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SearchFilterState", Boolean.TRUE);
        makeBuilder.k("ui.DownloadSettingsViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SyncViewModel2", Boolean.TRUE);
        makeBuilder.k("app.prefs.AuthViewModel", Boolean.TRUE);
        makeBuilder.k("ui.PlaylistViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.PodcastViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SearchViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.LibraryScope", Boolean.TRUE);
        makeBuilder.k("app.prefs.SettingsViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.GenreDetailViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.HomeViewModel5", Boolean.TRUE);
        makeBuilder.k("app.prefs.HomeViewModel", Boolean.TRUE);
        makeBuilder.k("ui.ArtistReleasesViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SearchViewModel2", Boolean.TRUE);
        makeBuilder.k("ui.PlaylistsViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ReportContentViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ManagerStateViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.CalendarViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.PlaylistHolder", Boolean.TRUE);
        makeBuilder.k("app.prefs.SearchViewModel3", Boolean.TRUE);
        makeBuilder.k("app.prefs.TopListViewModel", Boolean.TRUE);
        makeBuilder.k("ui.RadioViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.LibraryViewModel3", Boolean.TRUE);
        makeBuilder.k("app.prefs.LibraryViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.RetryAction", Boolean.TRUE);
        makeBuilder.k("app.prefs.HomeViewModel3", Boolean.TRUE);
        makeBuilder.k("app.prefs.ThemeViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.GenreViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.SearchActions", Boolean.TRUE);
        makeBuilder.k("ui.GenreListViewModel", Boolean.TRUE);
        makeBuilder.k("app.prefs.ReleasesViewModel", Boolean.TRUE);
        makeBuilder.k("ui.FeedViewModel", Boolean.TRUE);
        makeBuilder.k("app.viewmodels.AudioInputViewModel", Boolean.TRUE);
        // LazyClassKeyMap lets lookups by Class be answered from these string keys, so the listed
        // classes need not be loaded to build the map.
        return LazyClassKeyMap.of(makeBuilder.a());
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding the app, retained and activity components, so
        // fragment components made from it share this activity's graph.
        return new FragmentComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's factory checks a requested ViewModel against these keys and builds the ones it
        // finds through the given ViewModel component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // The view builder is given no component references at all.
        return new ViewComponentBuilderImpl();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // ViewModel components get only the app and retained components, not this activity
        // component, so activity-scoped objects are not reachable through them.
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
