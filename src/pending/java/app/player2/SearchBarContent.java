/*
 * Recomposition callback that replays the edit-preference content with the arguments captured at
 * construction.
 */
package app.player2;

import app.paging.MediaMetadata;

public final class SearchBarContent implements kotlin.jvm.functions.Function2 {
    public final MediaMetadata content;
    public final z5.m0_2 viewModel;
    public final boolean isExpanded;
    /**
     * Changed flags from the original call; bit 0 is set before they are passed on.
     */
    public final int changedFlags;
    public final boolean isEnabled;
    public final androidx.compose.ui.Modifier modifier;

    public SearchBarContent(MediaMetadata content, z5.m0_2 viewModel, boolean isExpanded, boolean isEnabled, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.content = content;
        this.viewModel = viewModel;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // For example, stored flags 6 become 7 before they go through the runtime helper.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.changedFlags | 1);
        EditPreferenceAction.Content(this.content, this.viewModel, this.isExpanded, this.isEnabled, this.modifier, composer, updatedFlags);
        return lh.a0_2.a;
    }
}
