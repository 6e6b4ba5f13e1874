/*
 * The kind set at construction decides what get returns. Kind 0 reads a Context and an EventStore
 * from the two providers and a PriorityConfig from the delegate, which must be a JobConfigFactory.
 * Any other kind builds a SchedulingRuntime from two new Clocks built with 24 and 23, a Scheduler
 * from providerA as a JobSchedulerFactory, an UploadWorker from providerB as an
 * UploadWorkerFactory, and an Initializer from delegate as an InitializerFactory. The fields
 * therefore need different runtime types for each kind.
 */
package app.jobs;

import android.content.Context;

import clocks.Clock;

import config.InitializerFactory;
import config.PriorityConfig;
import config.UploadWorker;
import config.UploadWorkerFactory;

import delegate.Factory;

import javax.inject.Provider;

import runtime.SchedulingRuntime;

import startup.Initializer;

import storage.EventStore;

import androidx.compose.material3.TopAppBarScrollBehavior;

/**
 * One class serves two products picked by kind: 0 yields a TopAppBarScrollBehavior, anything else yields a
 * SchedulingRuntime.
 */
public final class ServiceFactory implements Factory {
  public final int kind;
  /**
   * Kind 0 needs a provider of Context here; other kinds need a JobSchedulerFactory. A mismatch
   * fails with ClassCastException inside get.
   */
  public final Provider providerA;
  /**
   * Kind 0 needs a provider of EventStore here; other kinds need an UploadWorkerFactory.
   */
  public final Provider providerB;
  /**
   * Kind 0 needs a JobConfigFactory here; other kinds need an InitializerFactory.
   */
  public final Factory delegate;

  public ServiceFactory(
      Provider contextProvider,
      Provider providerB,
      Factory delegate, int kind) {
	this.kind = kind;
    this.providerA = contextProvider;
    this.providerB = providerB;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
	switch (kind) {
	  case 0:
	    return newSliderState((Context) providerA.get(), (EventStore) providerB.get(), (PriorityConfig) ((JobConfigFactory) delegate).get());
	  default:
	    // Both clocks are created anew on each get, so two SchedulingRuntimes never share a Clock
	    // from this factory.
	    Clock primaryClock = new Clock(24);
	    Clock secondaryClock = new Clock(23);
	    return newJobScheduler(primaryClock, secondaryClock, (Scheduler) ((JobSchedulerFactory) providerA).get(), (UploadWorker) ((UploadWorkerFactory) providerB).get(), (Initializer) ((InitializerFactory) delegate).get());
	  }
  }

  private TopAppBarScrollBehavior newSliderState(Context context, EventStore clock, PriorityConfig config) {
	  return new TopAppBarScrollBehavior(10, context, clock, config);
  }
  
  private SchedulingRuntime newJobScheduler(Clock primaryClock, Clock secondaryClock, Scheduler scheduler,
      UploadWorker worker, Initializer initializer) {
    return new SchedulingRuntime(primaryClock, secondaryClock, scheduler, worker, initializer);
  }
}
