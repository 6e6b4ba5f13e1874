/*
 * Replays UiComponentsKt.DownloadStatusIcon for a stored row scope, download status and progress
 * value with the composer given to invoke.
 */
package app.ui;

import app.cast.DownloadStatus;

public final class ProgressBarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.layout.RowScope scope;
    public final DownloadStatus status;
    public final float progress;
    public final int changed;

    public ProgressBarContent(androidx.compose.foundation.layout.RowScope scope, DownloadStatus status, float progress, int changed) {
        this.scope = scope;
        this.status = status;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // changed has its lowest bit set before U, so 6 becomes 7. The status and progress are
        // final fields fixed at construction, so showing a different value needs a new instance.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        UiComponentsKt.DownloadStatusIcon(this.scope, this.status, this.progress, (androidx.compose.runtime.Composer) composer, updatedChanged);
        return lh.a0_2.a;
    }
}
