/*
 * Captures the eight arguments of one ChipSelectorRow call so the Compose runtime can run that
 * call again later: invoke receives a composer and a boxed Integer mask, then calls
 * ChipSelectorRow again with the stored arguments and that composer.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.Song;

/**
 * Restarts ChipSelectorRow with its captured arguments; the changed argument is not stored.
 */
public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final Song $elapsedTime;
    public final List $labels;
    public final long $layoutSizePx;
    public final androidx.compose.ui.Modifier $modifier;
    public final Integer $onRotationLockToggle;
    public final List $trackList;
    public final kotlin.jvm.functions.Function1 $trackTransform;
    public final kotlin.jvm.functions.Function1 $settings;

    /**
     * The final changed parameter is dropped, so each restart passes the fixed mask built in
     * invoke, whatever flags the first call used.
     */
    public ListContentLambda(List trackList, List labels, Song elapsedTime, kotlin.jvm.functions.Function1 trackTransform, Integer onRotationLockToggle, kotlin.jvm.functions.Function1 settings, androidx.compose.ui.Modifier modifier, long layoutSizePx, int changed) {
        this.$trackList = trackList;
        this.$labels = labels;
        this.$elapsedTime = elapsedTime;
        this.$trackTransform = trackTransform;
        this.$onRotationLockToggle = onRotationLockToggle;
        this.$settings = settings;
        this.$modifier = modifier;
        this.$layoutSizePx = layoutSizePx;
    }

    /**
     * The second argument must be an Integer or the unboxing cast throws; its value is otherwise
     * unused, so callers cannot pass stability bits through here.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A mask of 1 only forces recomposition and gives no stability bits for the arguments.
        UiComponentsKt.ChipSelectorRow(this.$trackList, this.$labels, this.$elapsedTime, this.$trackTransform, this.$onRotationLockToggle, this.$settings, this.$modifier, this.$layoutSizePx, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return lh.a0_2.a;
    }
}
