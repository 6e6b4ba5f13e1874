/*
 * Suspend lambda that takes a number, keeps it as a float in volume, and applies it to the
 * MusicService player with ExoPlayer.setVolume; invoke makes a new instance through create for
 * each value and runs its body straight away, and the body never suspends.
 */
package app.cast;

import com.talvito.ellavan.playback.MusicService;

import androidx.media3.exoplayer.ExoPlayer;
import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VolumeSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set per call by create on a fresh copy; this instance's own volume is left at its default.
   */
  public float volume;

  public final MusicService service;

  public VolumeSetLambda(MusicService musicService, Continuation continuation) {
    super(2, continuation);
    this.service = musicService;
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Continuation create(Object value, Continuation continuation) {
    VolumeSetLambda lambda =
        new VolumeSetLambda(this.service, continuation);
    // Any Number is accepted, so an Integer or Double value is narrowed to float here.
    lambda.volume = ((Number) value).floatValue();
    return lambda;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object value, Object continuation) {
    // The value is converted to Float before create, which narrows it again; a value such as 0.5
    // passes through unchanged.
    return ((VolumeSetLambda)
            create(Float.valueOf(((Number) value).floatValue()), (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Object invokeSuspend(Object result) {
    float volume = this.volume;
    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke passes Unit.INSTANCE, so this throws only when resumed with a failure.
    ResultChecks.throwOnFailure(result);

    // Apply the collected volume to the service's player
    ((ExoPlayer) this.service.getPlayer()).setVolume(volume);

    return Unit.INSTANCE;
  }
}
