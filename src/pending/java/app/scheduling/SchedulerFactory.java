/*
 * Implements InstanceSupplier by calling each of its four stored providers once per get(), casting
 * each result to the type HttpUploader expects and passing them to its constructor in field order.
 */
package app.scheduling;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.network.HttpUploader;

import app.jobs.ServiceFactory;

import inject.InstanceSupplier;

import persistence.EventStoreProvider;

import androidx.compose.material3.TopAppBarScrollBehavior;

import synchronization.AnimationCallback;

/**
 * Each get() returns a new HttpUploader built from fresh provider results. The final argument is
 * always 2.
 */
public final class SchedulerFactory implements InstanceSupplier {
    public final Provider executorProvider;
    public final Provider storeProvider;
    /**
     * A ServiceFactory rather than a javax Provider; its result is cast to
     * TopAppBarScrollBehavior.
     */
    public final ServiceFactory timeProvider;
    /**
     * Its result is cast to AnimationCallback, not a worker type.
     */
    public final Provider workerProvider;

    public SchedulerFactory(Provider executorProvider, Provider storeProvider, ServiceFactory timeProvider, Provider workerProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.timeProvider = timeProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so providers are queried executor, store,
        // time, then worker; a mismatched result throws ClassCastException.
        return new HttpUploader((Executor) this.executorProvider.get(), (EventStoreProvider) this.storeProvider.get(), (TopAppBarScrollBehavior) this.timeProvider.get(), (AnimationCallback) this.workerProvider.get(), 2);
    }
}
