/*
 * A disposable-effect result whose dispose step only reads the stored class id, so disposing it
 * changes no state.
 */
package app.playback.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
    public final int $r8$classId;

    public EmptyDisposable(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void dispose() {
        int i = this.$r8$classId;
    }

    private final void onAttach() {
    }

    private final void onDetach() {
    }
}
