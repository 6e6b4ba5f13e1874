/*
 * A disposable-effect result that, when disposed, sets the window's light appearance to the
 * opposite of the dark-theme flag it was built with. It picks a window compat helper by API level,
 * and both class ids run the same steps.
 */
package app.playback.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

import windowcompat.WindowCompatApi30;
import windowcompat.WindowCompatApi35;
import windowcompat.WindowCompatBase;

public final class WindowAppearanceDisposable implements DisposableEffectResult {
    public final int $r8$classId;
    public final boolean $isSystemInDarkTheme;
    public final Window $window;
    public final View $view;

    public WindowAppearanceDisposable(Window window, View view, boolean z, int i) {
        this.$r8$classId = i;
        this.$window = window;
        this.$view = view;
        // The flag is captured at construction, so dispose applies the theme state from that
        // moment, not the one current at disposal.
        this.$isSystemInDarkTheme = z;
    }

    @Override
    public final void dispose() {
        switch (this.$r8$classId) {
            case 0: {
                androidx.core.view.SoftwareKeyboardControllerCompat viewHolder = new androidx.core.view.SoftwareKeyboardControllerCompat(this.$view);
                int i = Build.VERSION.SDK_INT;
                (i >= 35 ? new WindowCompatApi35(this.$window, viewHolder) : i >= 30 ? new WindowCompatApi30(this.$window, viewHolder) : new WindowCompatBase(this.$window, viewHolder)).setLightAppearance(!this.$isSystemInDarkTheme);
                return;
            }
            default: {
                androidx.core.view.SoftwareKeyboardControllerCompat viewHolder = new androidx.core.view.SoftwareKeyboardControllerCompat(this.$view);
                int i = Build.VERSION.SDK_INT;
                (i >= 35 ? new WindowCompatApi35(this.$window, viewHolder) : i >= 30 ? new WindowCompatApi30(this.$window, viewHolder) : new WindowCompatBase(this.$window, viewHolder)).setLightAppearance(!this.$isSystemInDarkTheme);
                return;
            }
        }
    }
}
