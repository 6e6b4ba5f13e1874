/*
 * Composable callback that draws MediaMenus.showPlaylistMenu again with the values captured at
 * construction: download manager, list, scope, two callbacks and a boolean. invoke takes the
 * Composer from its first argument and ignores its integer. Every $r8$classId value makes the same
 * call.
 */
package app.actions;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.download.DownloadManager;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final int $this_LAUNCHED_EFFECT_explicit;
    public final List $tabs;
    public final boolean $uiState;
    public final DownloadManager $state;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onNewPlaylist;
    public final int $recordCommon;

    /**
     * Parameters arrive in a different order from the fields: i is the flags value ORed with 1 in
     * invoke, i2 becomes $recordCommon and i3 selects the branch.
     */
    public ScreenLambda(DownloadManager downloadManager, List list, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, boolean z, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$tabs = list;
        this.$this_LAUNCHED_EFFECT_explicit = i;
        this.$uiState = z;
        this.$state = downloadManager;
        this.$scope = coroutineScope;
        this.$onDismiss = function0;
        this.$onNewPlaylist = function02;
        this.$recordCommon = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on, so a stored 0 reaches v_2.U as 1 and a stored 4 as 5.
                int flags = v_2.U(this.$this_LAUNCHED_EFFECT_explicit | 1);
                MediaMenus.showPlaylistMenu(this.$state, this.$tabs, this.$scope, this.$onDismiss, this.$onNewPlaylist, this.$uiState, composer, flags, this.$recordCommon);
                return lh.a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = v_2.U(this.$this_LAUNCHED_EFFECT_explicit | 1);
                MediaMenus.showPlaylistMenu(this.$state, this.$tabs, this.$scope, this.$onDismiss, this.$onNewPlaylist, this.$uiState, composer2, flags2, this.$recordCommon);
                return lh.a0_2.a;
        }
    }
}
