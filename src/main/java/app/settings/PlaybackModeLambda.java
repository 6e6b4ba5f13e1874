/*
 * Composable lambda that draws ThemePickerComponents.ThemeSwatchRow with the mode, enabled flag
 * and timeout captured at construction, taking only the composer from each call.
 */
package app.settings;

public final class PlaybackModeLambda implements kotlin.jvm.functions.Function2 {
    public final DarkMode mode;
    public final boolean enabled;
    public final long timeoutMillis;

    public PlaybackModeLambda(DarkMode playbackMode, boolean enabled, long timeoutMillis, int mask) {
        this.mode = playbackMode;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ThemePickerComponents.ThemeSwatchRow(this.mode, this.enabled, this.timeoutMillis, composer, androidx.compose.runtime.v_2.U(1));
        return lh.a0_2.a;
    }
}
