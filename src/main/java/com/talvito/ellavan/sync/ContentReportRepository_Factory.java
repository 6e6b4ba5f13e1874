/*
 * Creates ContentReportRepository objects from providers of FirebaseFirestore and FirebaseAuth.
 * create() captures both providers, and get() resolves them in Firestore-then-Auth order and
 * passes the results to newInstance(), which constructs the repository.
 */
package com.talvito.ellavan.sync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentReportRepository_Factory implements Factory<ContentReportRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private ContentReportRepository_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ContentReportRepository get() {
    // No instance is kept here. Every call resolves both providers and builds a new repository.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static ContentReportRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new ContentReportRepository_Factory(firestoreProvider, authProvider);
  }

  /**
   * Lets callers pass ready objects directly and skip the providers. The argument order must match
   * the repository constructor.
   */
  public static ContentReportRepository newInstance(FirebaseFirestore firestore, FirebaseAuth auth) {
    return new ContentReportRepository(firestore, auth);
  }
}
