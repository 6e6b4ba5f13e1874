/*
 * Assembles UserPreferencesRepository from six providers: the application Context,
 * FirebaseFirestore, two Preferences DataStores, UserAuthManager and DeviceIdGenerator. create()
 * captures them, and get() resolves all six and forwards them in constructor order to
 * newInstance(). The two DataStores share one type and differ only by the SyncDataStore and
 * MainDataStore qualifiers listed in the metadata, so their position in each argument list is all
 * that keeps them apart.
 */
package com.talvito.ellavan.sync;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.firestore.FirebaseFirestore;
import com.talvito.ellavan.auth.UserAuthManager;
import com.talvito.ellavan.utils.DeviceIdGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.talvito.ellavan.di.SyncDataStore", "com.talvito.ellavan.di.MainDataStore"})
@DaggerGenerated
public final class UserPreferencesRepository_Factory implements Factory<UserPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  // This is the sync DataStore provider. It has the same type as mainDataStoreProvider, so
  // swapping the two in any call would still compile but would wire the wrong store.
  private final Provider<DataStore<Preferences>> syncDataStoreProvider;

  private final Provider<DataStore<Preferences>> mainDataStoreProvider;

  private final Provider<UserAuthManager> authManagerProvider;

  private final Provider<DeviceIdGenerator> deviceIdGeneratorProvider;

  private UserPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<DataStore<Preferences>> syncDataStoreProvider,
      Provider<DataStore<Preferences>> mainDataStoreProvider,
      Provider<UserAuthManager> authManagerProvider,
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.firestoreProvider = firestoreProvider;
    this.syncDataStoreProvider = syncDataStoreProvider;
    this.mainDataStoreProvider = mainDataStoreProvider;
    this.authManagerProvider = authManagerProvider;
    this.deviceIdGeneratorProvider = deviceIdGeneratorProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // The order here mirrors newInstance(): context, firestore, sync store, main store, auth
    // manager, device id generator. Every call resolves each provider and returns a new
    // repository.
    return newInstance(contextProvider.get(), firestoreProvider.get(), syncDataStoreProvider.get(), mainDataStoreProvider.get(), authManagerProvider.get(), deviceIdGeneratorProvider.get());
  }

  public static UserPreferencesRepository_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<DataStore<Preferences>> syncDataStoreProvider,
      Provider<DataStore<Preferences>> mainDataStoreProvider,
      Provider<UserAuthManager> authManagerProvider,
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    // Arguments pass straight through in parameter order. The constructor is private, so other
    // classes can obtain the factory only through this method.
    return new UserPreferencesRepository_Factory(contextProvider, firestoreProvider, syncDataStoreProvider, mainDataStoreProvider, authManagerProvider, deviceIdGeneratorProvider);
  }

  public static UserPreferencesRepository newInstance(Context context,
      FirebaseFirestore firestore, DataStore<Preferences> syncDataStore,
      DataStore<Preferences> mainDataStore, UserAuthManager authManager,
      DeviceIdGenerator deviceIdGenerator) {
    return new UserPreferencesRepository(context, firestore, syncDataStore, mainDataStore, authManager, deviceIdGenerator);
  }
}
