/*
 * Supplies WebViewGoogleAuthManager objects to Dagger, taking the FirebaseAuth they need from an
 * injected provider. create() stores the provider, and get() resolves it and delegates to
 * newInstance(), the single place that calls the constructor.
 */
package com.talvito.ellavan.auth;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebViewGoogleAuthManager_Factory implements Factory<WebViewGoogleAuthManager> {
  private final Provider<FirebaseAuth> authProvider;

  private WebViewGoogleAuthManager_Factory(Provider<FirebaseAuth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public WebViewGoogleAuthManager get() {
    // Each call resolves FirebaseAuth anew and returns a fresh manager, since this class caches
    // nothing.
    return newInstance(authProvider.get());
  }

  public static WebViewGoogleAuthManager_Factory create(Provider<FirebaseAuth> authProvider) {
    return new WebViewGoogleAuthManager_Factory(authProvider);
  }

  public static WebViewGoogleAuthManager newInstance(FirebaseAuth auth) {
    return new WebViewGoogleAuthManager(auth);
  }
}
