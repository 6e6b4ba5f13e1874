/*
 * Suspend lambda run with a Boolean setting value for a MusicService. Variant 0 forwards the value
 * to onSettingEnabled or onSettingDisabled; any other variant applies it as the player's
 * skip-silence flag. create clones the job with the value stored in enabled, and invoke runs that
 * clone's body at once, which never suspends.
 */
package app.cast;

import com.talvito.ellavan.playback.MusicService;

import app.prefs.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import player.AudioSessionProvider;

public final class PlaybackStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;

    public final MusicService service;

    public boolean enabled;

    public PlaybackStateJob(int variant, MusicService service, Continuation completion) {
        super(2, completion);
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any nonzero variant becomes 1 in the clone; both choices keep the same service.
        PlaybackStateJob job = switch (variant) {
            case 0 -> new PlaybackStateJob(0, service, completion);
            default -> new PlaybackStateJob(1, service, completion);
        };
        job.enabled = (Boolean) value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean enabledValue = (Boolean) value;
        Continuation continuation = (Continuation) completion;
        PlaybackStateJob job = (PlaybackStateJob) create(enabledValue, continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit returned; both are Unit here because no
        // branch suspends.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicService service = this.service;
        Object ret = switch (variant) {
            case 0 -> {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                if (enabled) {
                    service.onSettingEnabled();
                } else {
                    service.onSettingDisabled();
                }
                yield Unit.INSTANCE;
            }

            default -> {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                AudioSessionProvider player = (AudioSessionProvider) service.getPlayer();
                player.verifyApplicationThread();
                // Acts only on a change: if skipSilenceEnabled already equals the value, no
                // renderer message or listener event is sent, so repeated true values cause no
                // repeated work.
                if (player.skipSilenceEnabled != enabled) {
                    player.skipSilenceEnabled = enabled;
                    player.sendRendererMessage(1, enabled, 9);
                    player.listeners.sendEvent(23, new androidx.media3.session.w0_2(enabled, 4));
                }
                yield Unit.INSTANCE;
            }
        };
        return ret;
    }
}
