/*
 * Wraps a ThemePickerComponents.ThemeSection call as a composable lambda. The constructor captures
 * nine values, and invoke passes them on unchanged, together with the Composer it receives and a
 * flags value from v_2.U.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.input.LambdaDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class SettingsItemContent implements Function2 {
    public final DarkMode state;
    public final Function1 onEvent;
    public final boolean onClick;
    public final LambdaDispatcher onDismiss;
    public final List init;
    public final long timeString;
    public final boolean progress;
    public final boolean isBuffering;
    public final Function1 repeatMode;

    /**
     * Each argument is passed to ThemeSection at the same position, so swapping two of the same
     * type, such as the three booleans or the two Function1 values, would still compile but route
     * the wrong value.
     */
    public SettingsItemContent(DarkMode playbackstate, Function1 initialQueueIndex, boolean shuffleModeEnabled, LambdaDispatcher dispatcher, List items, long songTitleRowHeight, boolean artistRowHeight, boolean isPlaying, Function1 errorText, int changed) {
        this.state = playbackstate;
        this.onEvent = initialQueueIndex;
        this.onClick = shuffleModeEnabled;
        this.onDismiss = dispatcher;
        this.init = items;
        this.timeString = songTitleRowHeight;
        this.progress = artistRowHeight;
        this.isBuffering = isPlaying;
        this.repeatMode = errorText;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Number)p2).intValue();
        int $changed$iv = v_2.U(12582913);
        ThemePickerComponents.ThemeSection(this.state, this.onEvent, this.onClick, this.onDismiss, this.init, this.timeString, this.progress, this.isBuffering, this.repeatMode, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
