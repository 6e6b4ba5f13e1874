/*
 * Carries three values and a time for one of two uses, set by which constructor built it. The
 * AppComponent form serves getValue, which bumps attempt counts for a batch of events and
 * schedules a follow-up time for the context. The String form serves handle. The fields are
 * untyped, so calling the method meant for the other form fails with ClassCastException.
 */
package app.scheduling;

import androidx.compose.foundation.lazy.layout.v1_2;
import androidx.media3.session.m0_2;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import persistence.EventStore;

import app.animation.callback.ValueProvider;

import time.Clock;

import transport.TransportContext;

public final class SessionEventTask implements ValueProvider, Deferred.DeferredHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long time;

    public SessionEventTask(AppComponent first, Iterable second, TransportContext third, long time) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
    }

    @Override
    public void handle(Provider provider) {
        String first = (String) this.first;
        String second = (String) this.second;
        StaticSessionData sessionData = (StaticSessionData) this.third;
        CrashlyticsNativeComponentDeferredProxy.a(first, second, time, sessionData, provider);
    }

    @Override
    public Object getValue() {
        AppComponent component = (AppComponent) this.first;
        Iterable events = (Iterable) this.second;
        TransportContext context = (TransportContext) this.third;
        EventStore store = (EventStore) component.eventStoreProvider;
        // An empty batch skips the update, so no statement is built from an empty id list.
        if (events.iterator().hasNext()) {
            // One UPDATE covers the whole batch, raising num_attempts by one for each listed id.
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
            store.runInTransaction(new v1_2(20, store, query));
        }
        // The follow-up time is the component clock's current time plus this task's time.
        long nextTime = ((Clock) component.clock).getTime() + time;
        store.runInTransaction(new m0_2(nextTime, context));
        return null;
    }

    public SessionEventTask(String first, String second, long time, StaticSessionData third) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.third = third;
    }
}
