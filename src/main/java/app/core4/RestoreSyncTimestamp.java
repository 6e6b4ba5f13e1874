/*
 * Reads the saved status-sources config string from the app's DataStore and parses it. It then
 * pushes the config into StatusCache, lowering the timestamp to the stored sync timestamp when
 * that one is earlier. create and invoke build a fresh instance and run invokeSuspend with Unit.
 */
package app.core4;

import com.talvito.ellavan.App;

import java.util.List;

import app.artist.SettingsDataStoreKt;
import app.settings.PreferenceKeys;
import app.status.StatusCache;
import app.status.StatusSourcesConfig;
import ui.ResultHelpers;
import ui.StatusSourcesParser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreSyncTimestamp extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final App app;

    public RestoreSyncTimestamp(final App $app, final Continuation $completion) {
        super(2, $completion);
        this.app = $app;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        RestoreSyncTimestamp restore = new RestoreSyncTimestamp(app, $completion);
        restore.scope = value;
        return restore;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((RestoreSyncTimestamp) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultHelpers.throwOnFailure($result);
        App that = this.app;
        try {
            // Restores the saved config, keeping the earlier of its own and the stored timestamp
            StatusSourcesConfig config = StatusSourcesParser.parse((String) SettingsDataStoreKt.readValue(SettingsDataStoreKt.getDataStore(that), PreferenceKeys.STATUS_SOURCES_CONFIG, ""));
            // When the parser yields null, the cache is left untouched.
            if (config != null) {
                long updatedAt = config.updatedAt;
                // The stored timestamp defaults to the config's own updatedAt, so when no sync
                // timestamp was saved, the min below is just updatedAt.
                long stored = ((Number) SettingsDataStoreKt.readValue(SettingsDataStoreKt.getDataStore(that), PreferenceKeys.STATUS_SYNC_TIMESTAMP, new Long(updatedAt))).longValue();
                StatusCache cache = StatusCache.INSTANCE;
                // Example: updatedAt 5000 and stored 3000 give 3000, while stored 8000 gives 5000.
                // The cached time therefore never ends up later than the config's own.
                long min = Math.min(updatedAt, stored);
                List sources = config.sources;
                // A new config object carries the same sources list with only the timestamp
                // replaced.
                cache.update(new StatusSourcesConfig(min, sources));
            }
        } catch (Throwable e) {
            ResultHelpers.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
