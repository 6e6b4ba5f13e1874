/*
 * No-argument action whose kind picks the effect. Kind 0 fetches the host's PlaybackTracker
 * through getValue and launches a UiUpdateBlock in the tracker's scope, returning Unit without
 * waiting; any other kind returns a new CastDeviceResolver for the cast manager's host.
 */
package app.cast;

import app.settings.UiUpdateBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import coroutines.CoroutineLauncher;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final CastSessionManager2 castManager;

    public ViewModelAction(CastSessionManager2 castManager, int kind) {
        this.kind = kind;
        this.castManager = castManager;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> {
                PlaybackTracker playbackTracker = (PlaybackTracker) this.castManager.host.playbackTracker.getValue();
                CoroutineLauncher.launch(playbackTracker.scope, null, null, new UiUpdateBlock(playbackTracker, null, 6), 3);
                yield Unit.INSTANCE;
            }
            default -> new CastDeviceResolver(this.castManager.host);
        };
    }
}
