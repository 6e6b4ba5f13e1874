/*
 * Hilt component for view models that creates one SwitchingProvider per view model and exposes
 * them as a map keyed by fully qualified class-name strings. The constructor builds all 61
 * providers, passing each the app component, this component and its own index. getHiltViewModelMap
 * pairs every provider with one name and wraps the result in LazyClassKeyMap. The assisted map is
 * always the shared StaticMaps.DEFAULT. The map is rebuilt on each call, but the providers it
 * holds are the same instances created at construction.
 */
package app.core4;

import androidx.lifecycle.SavedStateHandle;

import app.settings.UiConstants;

import collect.SizeChecks;
import collect.StaticMaps;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * The SavedStateHandle passed to the constructor, kept for the lifetime of this component.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Index 0; serves the app.prefs.SyncStatusViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider0;

    /**
     * Index 1; serves the ui.DatabaseOverviewViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider1;

    /**
     * Index 2; serves the ui.ArtistsViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider2;

    /**
     * Index 3; serves the app.prefs.ArtistViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider3;

    /**
     * Index 4; serves the app.prefs.ArtistViewModel2 map entry.
     */
    public final SwitchingProvider viewModelProvider4;

    /**
     * Index 5; serves the app.prefs.ArtistRef map entry.
     */
    public final SwitchingProvider viewModelProvider5;

    /**
     * Index 6; serves the ui.CollectionViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider6;

    /**
     * Index 7; serves the app.prefs.DatabaseViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider7;

    /**
     * Index 8; serves the app.prefs.CategoryViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider8;

    /**
     * Index 9; serves the app.prefs.CachedSongsViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider9;

    /**
     * Index 10; serves the app.prefs.LibraryViewModel2 map entry.
     */
    public final SwitchingProvider viewModelProvider10;

    /**
     * Index 11; serves the app.settings.AccountSyncViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider11;

    /**
     * Index 12; serves the app.prefs.ItemListViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider12;

    /**
     * Index 13; serves the app.prefs.DownloadStatusViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider13;

    /**
     * Index 14; serves the app.prefs.FilterListViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider14;

    /**
     * Index 15; serves the app.prefs.ChipFilter map entry.
     */
    public final SwitchingProvider viewModelProvider15;

    /**
     * Index 16; serves the app.prefs.HomeViewModel2 map entry.
     */
    public final SwitchingProvider viewModelProvider16;

    /**
     * Index 17; serves the ui.ArtistProfileViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider17;

    /**
     * Index 18; serves the app.prefs.EvveVelViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider18;

    /**
     * Index 19; serves the app.prefs.SyncStateViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider19;

    /**
     * Index 20; serves the ui.ToggleMode map entry.
     */
    public final SwitchingProvider viewModelProvider20;

    /**
     * Index 21; serves the ui.PlayerController map entry.
     */
    public final SwitchingProvider viewModelProvider21;

    /**
     * Index 22; serves the app.prefs.HomeViewModel4 map entry.
     */
    public final SwitchingProvider viewModelProvider22;

    /**
     * Index 23; serves the app.prefs.DatabaseSyncViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider23;

    /**
     * Index 24; serves the app.prefs.ContentFilterViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider24;

    /**
     * Index 25; serves the app.prefs.SyncViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider25;

    /**
     * Index 26; serves the app.prefs.DownloadViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider26;

    /**
     * Index 27; serves the ui.LibraryStatusViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider27;

    /**
     * Index 28; serves the app.prefs.SearchFilterState map entry.
     */
    public final SwitchingProvider viewModelProvider28;

    /**
     * Index 29; serves the ui.DownloadSettingsViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider29;

    /**
     * Index 30; serves the app.prefs.SyncViewModel2 map entry.
     */
    public final SwitchingProvider viewModelProvider30;

    /**
     * Index 31; serves the app.prefs.AuthViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider31;

    /**
     * Index 32; serves the ui.PlaylistViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider32;

    /**
     * Index 33; serves the app.prefs.PodcastViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider33;

    /**
     * Index 34; serves the app.prefs.SearchViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider34;

    /**
     * Index 35; serves the app.prefs.LibraryScope map entry.
     */
    public final SwitchingProvider viewModelProvider35;

    /**
     * Index 36; serves the app.prefs.SettingsViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider36;

    /**
     * Index 37; serves the app.prefs.GenreDetailViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider37;

    /**
     * Index 38; serves the app.prefs.HomeViewModel5 map entry.
     */
    public final SwitchingProvider viewModelProvider38;

    /**
     * Index 39; serves the app.prefs.HomeViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider39;

    /**
     * Index 40; serves the ui.ArtistReleasesViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider40;

    /**
     * Index 41; serves the app.prefs.SearchViewModel2 map entry.
     */
    public final SwitchingProvider viewModelProvider41;

    /**
     * Index 42; serves the ui.PlaylistsViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider42;

    /**
     * Index 43; serves the app.prefs.ReportContentViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider43;

    /**
     * Index 44; serves the app.prefs.ManagerStateViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider44;

    /**
     * Index 45; serves the app.prefs.CalendarViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider45;

    /**
     * Index 46; serves the app.prefs.PlaylistHolder map entry.
     */
    public final SwitchingProvider viewModelProvider46;

    /**
     * Index 47; serves the app.prefs.SearchViewModel3 map entry.
     */
    public final SwitchingProvider viewModelProvider47;

    /**
     * Index 48; serves the app.prefs.TopListViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider48;

    /**
     * Index 49; serves the ui.RadioViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider49;

    /**
     * Index 50; serves the app.prefs.LibraryViewModel3 map entry.
     */
    public final SwitchingProvider viewModelProvider50;

    /**
     * Index 51; serves the app.prefs.LibraryViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider51;

    /**
     * Index 52; serves the app.prefs.RetryAction map entry.
     */
    public final SwitchingProvider viewModelProvider52;

    /**
     * Index 53; serves the app.prefs.HomeViewModel3 map entry.
     */
    public final SwitchingProvider viewModelProvider53;

    /**
     * Index 54; serves the app.prefs.ThemeViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider54;

    /**
     * Index 55; serves the app.prefs.GenreViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider55;

    /**
     * Index 56; serves the app.prefs.SearchActions map entry.
     */
    public final SwitchingProvider viewModelProvider56;

    /**
     * Index 57; serves the ui.GenreListViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider57;

    /**
     * Index 58; serves the app.prefs.ReleasesViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider58;

    /**
     * Index 59; serves the ui.FeedViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider59;

    /**
     * Index 60, the highest; serves the app.viewmodels.AudioInputViewModel map entry.
     */
    public final SwitchingProvider viewModelProvider60;

    /**
     * Every provider receives this component and a distinct index from 0 to 60; adding a view
     * model means adding a field, a constructor line with the next index and a map entry, or the
     * map size below goes stale.
     */
    public ViewModelComponentImpl(AppComponent appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
            SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
        this.viewModelProvider0 = new SwitchingProvider(appComponentImpl, this, 0);
        this.viewModelProvider1 = new SwitchingProvider(appComponentImpl, this, 1);
        this.viewModelProvider2 = new SwitchingProvider(appComponentImpl, this, 2);
        this.viewModelProvider3 = new SwitchingProvider(appComponentImpl, this, 3);
        this.viewModelProvider4 = new SwitchingProvider(appComponentImpl, this, 4);
        this.viewModelProvider5 = new SwitchingProvider(appComponentImpl, this, 5);
        this.viewModelProvider6 = new SwitchingProvider(appComponentImpl, this, 6);
        this.viewModelProvider7 = new SwitchingProvider(appComponentImpl, this, 7);
        this.viewModelProvider8 = new SwitchingProvider(appComponentImpl, this, 8);
        this.viewModelProvider9 = new SwitchingProvider(appComponentImpl, this, 9);
        this.viewModelProvider10 = new SwitchingProvider(appComponentImpl, this, 10);
        this.viewModelProvider11 = new SwitchingProvider(appComponentImpl, this, 11);
        this.viewModelProvider12 = new SwitchingProvider(appComponentImpl, this, 12);
        this.viewModelProvider13 = new SwitchingProvider(appComponentImpl, this, 13);
        this.viewModelProvider14 = new SwitchingProvider(appComponentImpl, this, 14);
        this.viewModelProvider15 = new SwitchingProvider(appComponentImpl, this, 15);
        this.viewModelProvider16 = new SwitchingProvider(appComponentImpl, this, 16);
        this.viewModelProvider17 = new SwitchingProvider(appComponentImpl, this, 17);
        this.viewModelProvider18 = new SwitchingProvider(appComponentImpl, this, 18);
        this.viewModelProvider19 = new SwitchingProvider(appComponentImpl, this, 19);
        this.viewModelProvider20 = new SwitchingProvider(appComponentImpl, this, 20);
        this.viewModelProvider21 = new SwitchingProvider(appComponentImpl, this, 21);
        this.viewModelProvider22 = new SwitchingProvider(appComponentImpl, this, 22);
        this.viewModelProvider23 = new SwitchingProvider(appComponentImpl, this, 23);
        this.viewModelProvider24 = new SwitchingProvider(appComponentImpl, this, 24);
        this.viewModelProvider25 = new SwitchingProvider(appComponentImpl, this, 25);
        this.viewModelProvider26 = new SwitchingProvider(appComponentImpl, this, 26);
        this.viewModelProvider27 = new SwitchingProvider(appComponentImpl, this, 27);
        this.viewModelProvider28 = new SwitchingProvider(appComponentImpl, this, 28);
        this.viewModelProvider29 = new SwitchingProvider(appComponentImpl, this, 29);
        this.viewModelProvider30 = new SwitchingProvider(appComponentImpl, this, 30);
        this.viewModelProvider31 = new SwitchingProvider(appComponentImpl, this, 31);
        this.viewModelProvider32 = new SwitchingProvider(appComponentImpl, this, 32);
        this.viewModelProvider33 = new SwitchingProvider(appComponentImpl, this, 33);
        this.viewModelProvider34 = new SwitchingProvider(appComponentImpl, this, 34);
        this.viewModelProvider35 = new SwitchingProvider(appComponentImpl, this, 35);
        this.viewModelProvider36 = new SwitchingProvider(appComponentImpl, this, 36);
        this.viewModelProvider37 = new SwitchingProvider(appComponentImpl, this, 37);
        this.viewModelProvider38 = new SwitchingProvider(appComponentImpl, this, 38);
        this.viewModelProvider39 = new SwitchingProvider(appComponentImpl, this, 39);
        this.viewModelProvider40 = new SwitchingProvider(appComponentImpl, this, 40);
        this.viewModelProvider41 = new SwitchingProvider(appComponentImpl, this, 41);
        this.viewModelProvider42 = new SwitchingProvider(appComponentImpl, this, 42);
        this.viewModelProvider43 = new SwitchingProvider(appComponentImpl, this, 43);
        this.viewModelProvider44 = new SwitchingProvider(appComponentImpl, this, 44);
        this.viewModelProvider45 = new SwitchingProvider(appComponentImpl, this, 45);
        this.viewModelProvider46 = new SwitchingProvider(appComponentImpl, this, 46);
        this.viewModelProvider47 = new SwitchingProvider(appComponentImpl, this, 47);
        this.viewModelProvider48 = new SwitchingProvider(appComponentImpl, this, 48);
        this.viewModelProvider49 = new SwitchingProvider(appComponentImpl, this, 49);
        this.viewModelProvider50 = new SwitchingProvider(appComponentImpl, this, 50);
        this.viewModelProvider51 = new SwitchingProvider(appComponentImpl, this, 51);
        this.viewModelProvider52 = new SwitchingProvider(appComponentImpl, this, 52);
        this.viewModelProvider53 = new SwitchingProvider(appComponentImpl, this, 53);
        this.viewModelProvider54 = new SwitchingProvider(appComponentImpl, this, 54);
        this.viewModelProvider55 = new SwitchingProvider(appComponentImpl, this, 55);
        this.viewModelProvider56 = new SwitchingProvider(appComponentImpl, this, 56);
        this.viewModelProvider57 = new SwitchingProvider(appComponentImpl, this, 57);
        this.viewModelProvider58 = new SwitchingProvider(appComponentImpl, this, 58);
        this.viewModelProvider59 = new SwitchingProvider(appComponentImpl, this, 59);
        this.viewModelProvider60 = new SwitchingProvider(appComponentImpl, this, 60);
    }

    /**
     * Builds a new name-to-provider map on every call. Each key is a fully qualified class name
     * written as a string, and each value is the provider field whose index matches its position
     * in the list.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // The expected size must match the 61 entries added below; the check rejects a negative
        // size before the builder is sized with it.
        SizeChecks.checkNonNegative(61, "expectedSize");
        // Presized to 61 entries so the builder does not need to grow while the 61 pairs are
        // added.
        androidx.media3.session.p3_2 builder = new androidx.media3.session.p3_2(61);
        builder.k("app.prefs.SyncStatusViewModel", this.viewModelProvider0);
        builder.k("ui.DatabaseOverviewViewModel", this.viewModelProvider1);
        builder.k("ui.ArtistsViewModel", this.viewModelProvider2);
        builder.k("app.prefs.ArtistViewModel", this.viewModelProvider3);
        builder.k("app.prefs.ArtistViewModel2", this.viewModelProvider4);
        builder.k("app.prefs.ArtistRef", this.viewModelProvider5);
        builder.k("ui.CollectionViewModel", this.viewModelProvider6);
        builder.k("app.prefs.DatabaseViewModel", this.viewModelProvider7);
        builder.k("app.prefs.CategoryViewModel", this.viewModelProvider8);
        builder.k("app.prefs.CachedSongsViewModel", this.viewModelProvider9);
        builder.k("app.prefs.LibraryViewModel2", this.viewModelProvider10);
        // reading the field makes sure its class is initialized
        int classInitToken = UiConstants.classInitToken;
        // This is the one key outside app.prefs and ui, yet it still pairs with provider 11 like
        // every other entry.
        builder.k("app.settings.AccountSyncViewModel", this.viewModelProvider11);
        builder.k("app.prefs.ItemListViewModel", this.viewModelProvider12);
        builder.k("app.prefs.DownloadStatusViewModel", this.viewModelProvider13);
        builder.k("app.prefs.FilterListViewModel", this.viewModelProvider14);
        builder.k("app.prefs.ChipFilter", this.viewModelProvider15);
        builder.k("app.prefs.HomeViewModel2", this.viewModelProvider16);
        builder.k("ui.ArtistProfileViewModel", this.viewModelProvider17);
        builder.k("app.prefs.EvveVelViewModel", this.viewModelProvider18);
        builder.k("app.prefs.SyncStateViewModel", this.viewModelProvider19);
        builder.k("ui.ToggleMode", this.viewModelProvider20);
        builder.k("ui.PlayerController", this.viewModelProvider21);
        builder.k("app.prefs.HomeViewModel4", this.viewModelProvider22);
        builder.k("app.prefs.DatabaseSyncViewModel", this.viewModelProvider23);
        builder.k("app.prefs.ContentFilterViewModel", this.viewModelProvider24);
        builder.k("app.prefs.SyncViewModel", this.viewModelProvider25);
        builder.k("app.prefs.DownloadViewModel", this.viewModelProvider26);
        builder.k("ui.LibraryStatusViewModel", this.viewModelProvider27);
        builder.k("app.prefs.SearchFilterState", this.viewModelProvider28);
        builder.k("ui.DownloadSettingsViewModel", this.viewModelProvider29);
        builder.k("app.prefs.SyncViewModel2", this.viewModelProvider30);
        builder.k("app.prefs.AuthViewModel", this.viewModelProvider31);
        builder.k("ui.PlaylistViewModel", this.viewModelProvider32);
        builder.k("app.prefs.PodcastViewModel", this.viewModelProvider33);
        builder.k("app.prefs.SearchViewModel", this.viewModelProvider34);
        builder.k("app.prefs.LibraryScope", this.viewModelProvider35);
        builder.k("app.prefs.SettingsViewModel", this.viewModelProvider36);
        builder.k("app.prefs.GenreDetailViewModel", this.viewModelProvider37);
        builder.k("app.prefs.HomeViewModel5", this.viewModelProvider38);
        builder.k("app.prefs.HomeViewModel", this.viewModelProvider39);
        builder.k("ui.ArtistReleasesViewModel", this.viewModelProvider40);
        builder.k("app.prefs.SearchViewModel2", this.viewModelProvider41);
        builder.k("ui.PlaylistsViewModel", this.viewModelProvider42);
        builder.k("app.prefs.ReportContentViewModel", this.viewModelProvider43);
        builder.k("app.prefs.ManagerStateViewModel", this.viewModelProvider44);
        builder.k("app.prefs.CalendarViewModel", this.viewModelProvider45);
        builder.k("app.prefs.PlaylistHolder", this.viewModelProvider46);
        builder.k("app.prefs.SearchViewModel3", this.viewModelProvider47);
        builder.k("app.prefs.TopListViewModel", this.viewModelProvider48);
        builder.k("ui.RadioViewModel", this.viewModelProvider49);
        builder.k("app.prefs.LibraryViewModel3", this.viewModelProvider50);
        builder.k("app.prefs.LibraryViewModel", this.viewModelProvider51);
        builder.k("app.prefs.RetryAction", this.viewModelProvider52);
        builder.k("app.prefs.HomeViewModel3", this.viewModelProvider53);
        builder.k("app.prefs.ThemeViewModel", this.viewModelProvider54);
        builder.k("app.prefs.GenreViewModel", this.viewModelProvider55);
        builder.k("app.prefs.SearchActions", this.viewModelProvider56);
        builder.k("ui.GenreListViewModel", this.viewModelProvider57);
        builder.k("app.prefs.ReleasesViewModel", this.viewModelProvider58);
        builder.k("ui.FeedViewModel", this.viewModelProvider59);
        // This key sits under app.viewmodels and is paired with provider 60, the last one created
        // in the constructor.
        builder.k("app.viewmodels.AudioInputViewModel", this.viewModelProvider60);
        // Keys stay plain strings inside LazyClassKeyMap, so a lookup by view model class is
        // matched against the class's name.
        return LazyClassKeyMap.of(builder.a());
    }

    /**
     * Returns the shared StaticMaps.DEFAULT on every call instead of building a map.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return StaticMaps.DEFAULT;
    }

}
