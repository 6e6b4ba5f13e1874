/*
 * Builds a new AppComponent on every get call by pulling each dependency from its supplier and
 * casting it to the field's type, plus two Clock instances created in place. Suppliers are asked
 * in a fixed order, so any side effects of their get calls happen in that order each time. A
 * supplier returning the wrong type fails with ClassCastException at that field, and no component
 * is returned.
 */
package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import backends.Config;

import app.jobs.ServiceFactory;

import inject.InstanceSupplier;

import persistence.EventStoreProvider;
import persistence.StoreConfig;

import androidx.compose.material3.TopAppBarScrollBehavior;

import synchronization.AnimationCallback;

import time.Clock;

public final class AppComponentFactory implements InstanceSupplier {
    public final Provider contextProvider;
    public final Provider workerProvider;
    public final Provider configProvider;
    public final Provider storeProvider;
    public final ServiceFactory timeProvider;
    public final Provider executorProvider;
    public final Provider uploaderProvider;

    /**
     * Parameter order differs from the field declarations. workerProvider comes last here and
     * supplies the StoreConfig, while uploaderProvider supplies the AnimationCallback.
     */
    public AppComponentFactory(Provider contextProvider,
                               Provider configProvider,
                               Provider storeProvider,
                               ServiceFactory timeProvider,
                               Provider executorProvider,
                               Provider uploaderProvider,
                               Provider workerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.timeProvider = timeProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final Object get() {
        // A fresh component is created on each call; none is cached or shared between calls.
        AppComponent appComponent = new AppComponent();

        appComponent.context = (Context) this.contextProvider.get();
        appComponent.config = (Config) this.configProvider.get();
        appComponent.eventStoreProvider = (EventStoreProvider) this.storeProvider.get();
        // timeProvider is a ServiceFactory, not a javax Provider. Its result is cast to
        // TopAppBarScrollBehavior.
        appComponent.sliderState = (TopAppBarScrollBehavior) this.timeProvider.get();
        appComponent.executor = (Executor) this.executorProvider.get();
        appComponent.animationCallback = (AnimationCallback) this.uploaderProvider.get();
        // Both clocks are constructed here rather than supplied, with different constructor
        // arguments, so they are not shared with other components.
        appComponent.clock = new Clock(24);
        appComponent.monotonicClock = new Clock(23);
        appComponent.storeConfig = (StoreConfig) this.workerProvider.get();

        return appComponent;
    }
}
