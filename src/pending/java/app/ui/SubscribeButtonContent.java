/*
 * Replays a PlaylistCard.subscribeButton call with a title, subtitle, description, download state,
 * enabled flag, label, settings option and three callbacks, using the composer handed to invoke.
 */
package app.ui;

import app.artist.DownloadState;
import app.settings.SettingsOption;

public final class SubscribeButtonContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final DownloadState downloadState;
    public final boolean enabled;
    public final String label;
    public final SettingsOption option;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onOptionChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;

    /**
     * Unlike most wrappers in this package, this one takes no defaults word, so subscribeButton
     * receives only the one flag word.
     */
    public SubscribeButtonContent(String title, String subtitle, String description, DownloadState downloadState, boolean enabled, String label, SettingsOption option, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onOptionChange, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.downloadState = downloadState;
        this.enabled = enabled;
        this.label = label;
        this.option = option;
        this.onClick = onClick;
        this.onOptionChange = onOptionChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // changed has its lowest bit set before U, so 0 becomes 1. The three callbacks are passed
        // on as the stored references.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        PlaylistCard.subscribeButton(this.title, this.subtitle, this.description, this.downloadState, this.enabled, this.label, this.option, this.onClick, this.onOptionChange, this.onDismiss, (androidx.compose.runtime.Composer) composer, updatedChanged);
        return lh.a0_2.a;
    }
}
