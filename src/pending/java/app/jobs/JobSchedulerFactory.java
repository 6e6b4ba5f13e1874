/*
 * Builds a new JobScheduler on each get call by asking each of its five providers for a value. The
 * store comes from a ServiceFactory of kind 0, which in turn builds a TopAppBarScrollBehavior from
 * a JobConfigFactory config. A ServiceFactory of any other kind casts its providerA to this class
 * and uses the resulting scheduler inside a SchedulingRuntime.
 */
package app.jobs;

import backends.BackendRegistry;

import delegate.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import storage.EventStore;

import androidx.compose.material3.TopAppBarScrollBehavior;

import upload.Uploader;

public final class JobSchedulerFactory implements Factory {
  public final Provider executorProvider;

  public final Provider configProvider;

  /**
   * Typed as ServiceFactory rather than Provider; only its get result is used here, cast to
   * TopAppBarScrollBehavior, so it must be built with kind 0.
   */
  public final ServiceFactory storeProvider;

  public final Provider clockProvider;

  public final Provider uploaderProvider;

  public JobSchedulerFactory(
      Provider executorProvider,
      Provider configProvider,
      ServiceFactory storeProvider,
      Provider clockProvider,
      Provider uploaderProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public final Object get() {
    // The providers are asked in constructor order on every call, and nothing is cached. If a
    // provider returns an object of another type, the matching cast throws ClassCastException
    // before any JobScheduler is built.
    Executor executor = (Executor) executorProvider.get();
    BackendRegistry config = (BackendRegistry) configProvider.get();
    TopAppBarScrollBehavior store = (TopAppBarScrollBehavior) storeProvider.get();
    EventStore clock = (EventStore) clockProvider.get();
    Uploader uploader = (Uploader) uploaderProvider.get();
    return new JobScheduler(executor, config, store, clock, uploader);
  }
}
