/*
 * Supplies a value from the event store for one transport context, chosen by kind. Kind 0 answers
 * whether that context has any stored event, and any other kind returns the Iterable produced by a
 * store transaction callback.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.foundation.lazy.layout.v1_2;

import persistence.EventStore;

import app.animation.callback.ValueProvider;

import transport.TransportContext;

public final class EventQueryTask implements ValueProvider {
    public final int kind;
    public final AppComponent component;
    public final TransportContext context;

    public EventQueryTask(AppComponent component, TransportContext context, int kind) {
        this.kind = kind;
        this.component = component;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0: {
                // Whether any event is stored for this transport context.
                TransportContext context = this.context;
                EventStore store = (EventStore) this.component.eventStoreProvider;
                SQLiteDatabase database = store.getDatabase();
                // The id lookup and the existence query both run while this transaction is open.
                database.beginTransaction();
                Boolean result;
                try {
                    Long contextId = EventStore.getTransportContextId(database, context);
                    // With no id for the context, false is returned and the events table is not
                    // queried.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first match, since only whether a row exists
                        // matters.
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            // moveToNext is true exactly when the query returned a row.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Reached only when no exception was thrown; otherwise endTransaction rolls
                    // the work back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            default: {
                EventStore store = (EventStore) this.component.eventStoreProvider;
                // Runs the callback inside the store's own transaction and casts its result to
                // Iterable.
                return (Iterable) store.runInTransaction(new v1_2(21, store, this.context));
            }
        }
    }
}
