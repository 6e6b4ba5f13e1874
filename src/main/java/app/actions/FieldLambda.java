/*
 * Composable callback that draws DialogKt.showItemDialog again with the values captured at
 * construction: song, event, navigation controller, item, label, cloud toggle callback and cloud
 * state. invoke takes the Composer from its first argument and ignores the integer in its second.
 * It passes the stored values straight through, so the dialog is redrawn with the same inputs.
 * Every value of $r8$classId leads to the same call.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.db.entities.Event;
import app.db.entities.ItemWithValue;
import app.db.entities.SongItem;

public final class FieldLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final boolean $cloudState;
    public final ItemWithValue $items;
    public final kotlin.jvm.functions.Function0 $onToggleCloud;
    public final int $this_LAUNCHED_EFFECT_explicit;
    public final androidx.navigation.NavHostController $theme;
    public final Event $uiState;
    public final SongItem $url;
    public final String label;

    /**
     * Parameter order differs from field order: i becomes $this_LAUNCHED_EFFECT_explicit (the
     * flags later ORed with 1), i2 becomes $$changed and i3 selects the switch branch.
     */
    public FieldLambda(SongItem songItem, Event event, androidx.navigation.NavHostController theme, ItemWithValue itemWithValue, String str, kotlin.jvm.functions.Function0 function0, boolean z, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$url = songItem;
        this.$uiState = event;
        this.$theme = theme;
        this.$items = itemWithValue;
        this.label = str;
        this.$onToggleCloud = function0;
        this.$cloudState = z;
        this.$this_LAUNCHED_EFFECT_explicit = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is set before they go to v_2.U, so a stored 6 is
                // passed as 7 and a stored 7 stays 7.
                int flags = v_2.U(this.$this_LAUNCHED_EFFECT_explicit | 1);
                DialogKt.showItemDialog(this.$url, this.$uiState, this.$theme, this.$items, this.label, this.$onToggleCloud, this.$cloudState, composer, flags, this.$$changed);
                return lh.a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = v_2.U(this.$this_LAUNCHED_EFFECT_explicit | 1);
                DialogKt.showItemDialog(this.$url, this.$uiState, this.$theme, this.$items, this.label, this.$onToggleCloud, this.$cloudState, composer2, flags2, this.$$changed);
                return lh.a0_2.a;
        }
    }
}
