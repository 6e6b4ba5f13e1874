/*
 * Dagger factory that produces ContentFilterSyncService from two providers, one for
 * UserPreferencesRepository and one for UserAuthManager. The providers are held until get() is
 * called. get() resolves both and passes them, repository first, to newInstance(), the only place
 * that calls the service constructor.
 */
package com.talvito.ellavan.sync;

import com.talvito.ellavan.auth.UserAuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentFilterSyncService_Factory implements Factory<ContentFilterSyncService> {
  /**
   * Held unresolved, so the repository is looked up only when get() runs and not when the factory
   * is created.
   */
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserAuthManager> authManagerProvider;

  private ContentFilterSyncService_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserAuthManager> authManagerProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ContentFilterSyncService get() {
    // Both providers are queried on every call, so each call yields a distinct service object.
    return newInstance(userPreferencesRepositoryProvider.get(), authManagerProvider.get());
  }

  public static ContentFilterSyncService_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserAuthManager> authManagerProvider) {
    return new ContentFilterSyncService_Factory(userPreferencesRepositoryProvider, authManagerProvider);
  }

  public static ContentFilterSyncService newInstance(
      UserPreferencesRepository userPreferencesRepository, UserAuthManager authManager) {
    return new ContentFilterSyncService(userPreferencesRepository, authManager);
  }
}
