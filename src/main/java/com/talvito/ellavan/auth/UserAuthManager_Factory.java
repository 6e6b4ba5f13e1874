/*
 * Builds UserAuthManager instances for Dagger from a provider of the application Context. create()
 * wraps the provider, get() resolves a Context and passes it to newInstance(), and newInstance()
 * lets callers construct the manager directly without any provider.
 */
package com.talvito.ellavan.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserAuthManager_Factory implements Factory<UserAuthManager> {
  private final Provider<Context> contextProvider;

  private UserAuthManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAuthManager get() {
    // The Context is fetched on every call and the factory keeps no built instance of its own.
    return newInstance(contextProvider.get());
  }

  public static UserAuthManager_Factory create(Provider<Context> contextProvider) {
    return new UserAuthManager_Factory(contextProvider);
  }

  public static UserAuthManager newInstance(Context context) {
    return new UserAuthManager(context);
  }
}
