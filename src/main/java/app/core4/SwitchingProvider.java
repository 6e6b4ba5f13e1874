/*
 * Builds view models and similar objects on demand for dependency injection. Each instance holds
 * the application-level component, a per-view-model scope holder and a fixed id, and get()
 * switches on that id to call one constructor. Arguments come from three places: the application
 * Context produced from component.appModule, the scope holder's savedStateHandle, and the
 * component's provider fields, each unwrapped with get() at the moment of construction. Every call
 * to get() runs a constructor, so each call yields a new object. Whether the injected dependencies
 * are shared depends on how the component's providers are built.
 */
package app.core4;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import app.settings.AccountSyncViewModel;

import ui.ArtistProfileViewModel;
import app.prefs.ArtistRef;
import ui.ArtistReleasesViewModel;
import app.prefs.ArtistViewModel;
import app.prefs.ArtistViewModel2;
import ui.ArtistsViewModel;
import app.prefs.AuthViewModel;
import app.prefs.CachedSongsViewModel;
import app.prefs.CalendarViewModel;
import app.prefs.CategoryViewModel;
import app.prefs.ChipFilter;
import ui.CollectionViewModel;
import app.prefs.ContentFilterViewModel;
import ui.DatabaseOverviewViewModel;
import app.prefs.DatabaseSyncViewModel;
import app.prefs.DatabaseViewModel;
import ui.DownloadSettingsViewModel;
import app.prefs.DownloadStatusViewModel;
import app.prefs.DownloadViewModel;
import ui.FeedViewModel;
import app.prefs.FilterListViewModel;
import app.prefs.GenreDetailViewModel;
import ui.GenreListViewModel;
import app.prefs.GenreViewModel;
import app.prefs.HomeViewModel;
import app.prefs.HomeViewModel2;
import app.prefs.HomeViewModel3;
import app.prefs.HomeViewModel4;
import app.prefs.HomeViewModel5;
import app.prefs.ItemListViewModel;
import app.prefs.EvveVelViewModel;
import app.prefs.LibraryScope;
import ui.LibraryStatusViewModel;
import app.prefs.LibraryViewModel;
import app.prefs.LibraryViewModel2;
import app.prefs.LibraryViewModel3;
import app.prefs.ManagerStateViewModel;
import ui.PlayerController;
import app.prefs.PlaylistHolder;
import ui.PlaylistViewModel;
import ui.PlaylistsViewModel;
import app.prefs.PodcastViewModel;
import ui.RadioViewModel;
import app.prefs.ReleasesViewModel;
import app.prefs.ReportContentViewModel;
import app.prefs.RetryAction;
import app.prefs.SearchActions;
import app.prefs.SearchFilterState;
import app.prefs.SearchViewModel;
import app.prefs.SearchViewModel2;
import app.prefs.SearchViewModel3;
import app.prefs.SettingsViewModel;
import app.prefs.SyncStateViewModel;
import app.prefs.SyncStatusViewModel;
import app.prefs.SyncViewModel;
import app.prefs.SyncViewModel2;
import app.prefs.ThemeViewModel;
import ui.ToggleMode;
import app.prefs.TopListViewModel;
import app.viewmodels.AudioInputViewModel;

/**
 * The {@code SwitchingProvider} class is responsible for dynamically 
 * providing instances of various dependency objects or ViewModels.
 * It acts as a central factory.
 * 
 * The {@code switch (providerId)} statement allows selecting the correct provider
 * and constructs the appropriate object with all its dependencies.
 */
public final class SwitchingProvider implements Provider {
  /**
   * Source of the application-wide dependencies: the provider fields, the appModule used for the
   * Context, and createImageLoader.
   */
  public final AppComponent component;

  /**
   * In get() only its savedStateHandle is read, and only by the cases whose constructors take one.
   * The other cases ignore it.
   */
  public final ViewModelComponentImpl scopeHolder;

  /**
   * Selects the switch case in get(); fixed at construction, so one instance always builds the
   * same type. Valid values are 0 to 60 inclusive.
   */
  public final int providerId;

  /**
   * Nothing is built here. All construction waits until get(), so creating a provider only stores
   * three fields.
   */
  public SwitchingProvider(AppComponent component, ViewModelComponentImpl scopeHolder, int providerId) {
    this.component = component;
    this.scopeHolder = scopeHolder;
    this.providerId = providerId;
  }

  /**
   * Each dependency is fetched inside its own case. A dependency that cannot be created therefore
   * fails only when that id is requested, not when the provider is constructed.
   */
  @Override
  public final Object get() {
    // Argument order differs from case to case and must match each constructor's parameter list.
    // When a constructor's parameters change, its case here must change with it.
    switch (providerId) {
      case 0: // app.prefs.SyncStatusViewModel
      return new SyncStatusViewModel(component.connectivityHelperProvider.get());

      case 1: // ui.DatabaseOverviewViewModel
      // Database-only constructor, the same shape as cases 7, 12, 15, 41, 45 and 60.
      return new DatabaseOverviewViewModel(component.databaseProvider.get());

      case 2: // ui.ArtistsViewModel
      // Uses the four-argument order Context, savedStateHandle, search engine, database. Cases 5,
      // 32, 33 and 35 use the same order.
      return new ArtistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), scopeHolder.savedStateHandle, component.searchEngineProvider.get(), component.databaseProvider.get());

      case 3: // app.prefs.ArtistViewModel
      // Database comes first and savedStateHandle second. Cases 4, 27 and 48 instead take the
      // Context, then the database, then savedStateHandle.
      return new ArtistViewModel(component.databaseProvider.get(), scopeHolder.savedStateHandle);

      case 4: // app.prefs.ArtistViewModel2
      return new ArtistViewModel2(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), scopeHolder.savedStateHandle);

      case 5: // app.prefs.ArtistRef
      return new ArtistRef(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), scopeHolder.savedStateHandle, component.searchEngineProvider.get(), component.databaseProvider.get());

      case 6: // ui.CollectionViewModel
      // The only case that combines savedStateHandle with the connectivity helper.
      return new CollectionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), scopeHolder.savedStateHandle, component.connectivityHelperProvider.get());

      case 7: // app.prefs.DatabaseViewModel
      return new DatabaseViewModel(component.databaseProvider.get());

      case 8: // app.prefs.CategoryViewModel
      // The only case whose single argument is the Context.
      return new CategoryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

      case 9: // app.prefs.CachedSongsViewModel
      // contentRepositoryProvider is read here and in case 21 and nowhere else.
      return new CachedSongsViewModel(component.contentRepositoryProvider.get());

      case 10: // app.prefs.LibraryViewModel2
      // Context plus database, the same pair and order as cases 14, 18, 26, 29 and 42.
      return new LibraryViewModel2(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 11: // app.settings.AccountSyncViewModel
      // Takes the same four providers in the same order as case 31: auth manager, WebView Google
      // auth, content-filter sync service and user preferences repository.
      return new AccountSyncViewModel(component.authManagerProvider.get(), component.webViewGoogleAuthProvider.get(), component.contentFilterSyncServiceProvider.get(), component.userPreferencesRepositoryProvider.get());

      case 12: // app.prefs.ItemListViewModel
      return new ItemListViewModel(component.databaseProvider.get());

      case 13: // app.prefs.DownloadStatusViewModel
      // prefsRepositoryProvider is read by cases 13, 44, 46 and 47. Here it comes last, after the
      // Context and the database.
      return new DownloadStatusViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.prefsRepositoryProvider.get());

      case 14: // app.prefs.FilterListViewModel
      return new FilterListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 15: // app.prefs.ChipFilter
      return new ChipFilter(component.databaseProvider.get());

      case 16: // app.prefs.HomeViewModel2
      // Context, database, connectivity helper, then search engine. Cases 24 and 51 take the same
      // four in the same order.
      return new HomeViewModel2(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get(), component.searchEngineProvider.get());

      case 17: // ui.ArtistProfileViewModel
      // networkStatusRepositoryProvider appears here and in case 50, both times after the database
      // and the connectivity helper.
      return new ArtistProfileViewModel(component.databaseProvider.get(), component.connectivityHelperProvider.get(), component.networkStatusRepositoryProvider.get());

      case 18: // app.prefs.EvveVelViewModel
      return new EvveVelViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 19: // app.prefs.SyncStateViewModel
      // Context, database, then connectivity helper, shared with cases 20, 22 and 23.
      return new SyncStateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get());

      case 20: // ui.ToggleMode
      return new ToggleMode(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get());

      case 21: // ui.PlayerController
      return new PlayerController(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.contentRepositoryProvider.get());

      case 22: // app.prefs.HomeViewModel4
      return new HomeViewModel4(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get());

      case 23: // app.prefs.DatabaseSyncViewModel
      return new DatabaseSyncViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get());

      case 24: // app.prefs.ContentFilterViewModel
      return new ContentFilterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get(), component.searchEngineProvider.get());

      case 25: // app.prefs.SyncViewModel
      // libraryRepositoryProvider is used by this case alone, placed between the database and the
      // connectivity helper.
      return new SyncViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.libraryRepositoryProvider.get(), component.connectivityHelperProvider.get());

      case 26: // app.prefs.DownloadViewModel
      return new DownloadViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 27: // ui.LibraryStatusViewModel
      return new LibraryStatusViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), scopeHolder.savedStateHandle);

      case 28: // app.prefs.SearchFilterState
      // The only case with no Context among the multi-argument ones. Its image loader comes from a
      // component method rather than a provider field. networkConnectivityProvider is a separate
      // provider from connectivityHelperProvider, and no other case reads it or createImageLoader.
      return new SearchFilterState(component.createImageLoader(), component.databaseProvider.get(), component.networkConnectivityProvider.get());

      case 29: // ui.DownloadSettingsViewModel
      return new DownloadSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 30: // app.prefs.SyncViewModel2
      // The only case that reads offlineRepositoryProvider. It takes no database.
      return new SyncViewModel2(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.offlineRepositoryProvider.get());

      case 31: // app.prefs.AuthViewModel
      // Same providers and order as case 11. Changing one of these two constructors does not
      // change the other case, so both lines need editing together.
      return new AuthViewModel(component.authManagerProvider.get(), component.webViewGoogleAuthProvider.get(), component.contentFilterSyncServiceProvider.get(), component.userPreferencesRepositoryProvider.get());

      case 32: // ui.PlaylistViewModel
      return new PlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), scopeHolder.savedStateHandle, component.searchEngineProvider.get(), component.databaseProvider.get());

      case 33: // app.prefs.PodcastViewModel
      return new PodcastViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), scopeHolder.savedStateHandle, component.searchEngineProvider.get(), component.databaseProvider.get());

      case 34: // app.prefs.SearchViewModel
      // Context, search engine, then database, the same order as case 40.
      return new SearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), component.databaseProvider.get());

      case 35: // app.prefs.LibraryScope
      return new LibraryScope(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), scopeHolder.savedStateHandle, component.searchEngineProvider.get(), component.databaseProvider.get());

      case 36: // app.prefs.SettingsViewModel
      // Context plus search engine, the two-argument form also used by cases 38, 39, 49, 53, 54
      // and 57.
      return new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 37: // app.prefs.GenreDetailViewModel
      // Context, search engine, then savedStateHandle. Cases 52, 55 and 56 share this order.
      return new GenreDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), scopeHolder.savedStateHandle);

      case 38: // app.prefs.HomeViewModel5
      return new HomeViewModel5(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 39: // app.prefs.HomeViewModel
      return new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 40: // ui.ArtistReleasesViewModel
      return new ArtistReleasesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), component.databaseProvider.get());

      case 41: // app.prefs.SearchViewModel2
      return new SearchViewModel2(component.databaseProvider.get());

      case 42: // ui.PlaylistsViewModel
      return new PlaylistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get());

      case 43: // app.prefs.ReportContentViewModel
      // contentReportRepositoryProvider is read only here.
      return new ReportContentViewModel(component.contentReportRepositoryProvider.get());

      case 44: // app.prefs.ManagerStateViewModel
      return new ManagerStateViewModel(component.prefsRepositoryProvider.get());

      case 45: // app.prefs.CalendarViewModel
      return new CalendarViewModel(component.databaseProvider.get());

      case 46: // app.prefs.PlaylistHolder
      return new PlaylistHolder(component.prefsRepositoryProvider.get());

      case 47: // app.prefs.SearchViewModel3
      // remoteStoreProvider is shared with case 59. Here it sits between the Context and the prefs
      // repository.
      return new SearchViewModel3(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.remoteStoreProvider.get(), component.prefsRepositoryProvider.get());

      case 48: // app.prefs.TopListViewModel
      return new TopListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), scopeHolder.savedStateHandle);

      case 49: // ui.RadioViewModel
      return new RadioViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 50: // app.prefs.LibraryViewModel3
      // Same three-argument order as case 17, with no Context.
      return new LibraryViewModel3(component.databaseProvider.get(), component.connectivityHelperProvider.get(), component.networkStatusRepositoryProvider.get());

      case 51: // app.prefs.LibraryViewModel
      return new LibraryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.databaseProvider.get(), component.connectivityHelperProvider.get(), component.searchEngineProvider.get());

      case 52: // app.prefs.RetryAction
      return new RetryAction(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), scopeHolder.savedStateHandle);

      case 53: // app.prefs.HomeViewModel3
      return new HomeViewModel3(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 54: // app.prefs.ThemeViewModel
      return new ThemeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 55: // app.prefs.GenreViewModel
      return new GenreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), scopeHolder.savedStateHandle);

      case 56: // app.prefs.SearchActions
      return new SearchActions(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get(), scopeHolder.savedStateHandle);

      case 57: // ui.GenreListViewModel
      return new GenreListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.searchEngineProvider.get());

      case 58: // app.prefs.ReleasesViewModel
      // No Context here, only the search engine.
      return new ReleasesViewModel(component.searchEngineProvider.get());

      case 59: // ui.FeedViewModel
      return new FeedViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.remoteStoreProvider.get());

      case 60: // app.viewmodels.AudioInputViewModel
      // Last id in the switch. A new type needs a new case above the default with the next free
      // id, and whatever creates SwitchingProvider instances must pass that id.
      return new AudioInputViewModel(component.databaseProvider.get());

      // Reached only for an id outside 0 to 60; the id is carried in the error so a mis-wired
      // provider is identifiable from the crash.
      default: throw new AssertionError(providerId);
    }
  }
}
