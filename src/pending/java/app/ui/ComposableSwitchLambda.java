package app.ui;

import app.prefs.AlbumMapper;
import app.prefs.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import l3.j_2;
import u0.o0_2;

/**
 * Recompose callback shared by six composables; each constructor fixes mode and what arg0 and arg1
 * hold, and invoke casts them back to those types.
 */
public final class ComposableSwitchLambda implements Function2 {
    public final int mode;
    public final Object arg1;
    public final Object arg0;
    public final boolean flag;
    public final int changed;

    /**
     * Mode 5, which is also the default branch, so any unknown mode is handled as the toggle.
     */
    public ComposableSwitchLambda(boolean flag, j_2 room, o0_2 state, int changed) {
        this.mode = 5;
        this.flag = flag;
        this.arg1 = room;
        this.arg0 = state;
        this.changed = changed;
    }

    /**
     * Mode is passed in; only 0 (settings dialog) and 1 (download icon) expect an Object and a
     * String here.
     */
    public ComposableSwitchLambda(Object obj, String text, boolean flag, int changed, int mode) {
        this.mode = mode;
        this.arg1 = obj;
        this.arg0 = text;
        this.flag = flag;
        this.changed = changed;
    }

    public ComposableSwitchLambda(p1.r_2 modifier, Function0 function0, boolean flag, int changed) {
        this.mode = 4;
        this.arg0 = modifier;
        this.arg1 = function0;
        this.flag = flag;
        this.changed = changed;
    }

    public ComposableSwitchLambda(b0.u_2 scope, boolean flag, Function0 function0, int changed) {
        this.mode = 3;
        this.arg0 = scope;
        this.flag = flag;
        this.arg1 = function0;
        this.changed = changed;
    }

    /**
     * Mode 2; the flags argument is not stored.
     */
    public ComposableSwitchLambda(androidx.compose.ui.focus.FocusRequester focusRequester, boolean flag, Object[] keys, int flags, int changed) {
        this.mode = 2;
        this.arg1 = focusRequester;
        this.flag = flag;
        this.arg0 = keys;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.u_2 inner = (androidx.compose.runtime.u_2) object;
        int changedBit = 1;
        ((Integer) object2).intValue();
        switch (this.mode) {
            case 0:
                UiComponentsKt.SettingsDialog((Function0) this.arg1, (String) this.arg0, this.flag, inner, androidx.compose.runtime.v_2.U(this.changed | changedBit));
                return Unit.INSTANCE;
            case 1:
                UiComponentsKt.DownloadIconForSong((b0.b2_2) this.arg1, (String) this.arg0, this.flag, inner, androidx.compose.runtime.v_2.U(this.changed | changedBit));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.arg1;
                Object[] objArr = (Object[]) this.arg0;
                // Uses a fixed mask of 7 instead of the stored changed value; that value goes as
                // the second mask.
                DetailComponents.FocusRequesterEffect(focusRequester, this.flag, objArr, inner, androidx.compose.runtime.v_2.U(7), this.changed);
                return Unit.INSTANCE;
            case 3:
                b0.u_2 scope = (b0.u_2) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                Scaffold.OutlinedCardItem(scope, this.flag, function0, inner, androidx.compose.runtime.v_2.U(this.changed | changedBit));
                return Unit.INSTANCE;
            case 4:
                p1.r_2 modifier = (p1.r_2) this.arg0;
                Function0 function02 = (Function0) this.arg1;
                AlbumMapper.ClickableIcon(modifier, function02, this.flag, inner, androidx.compose.runtime.v_2.U(this.changed | changedBit));
                return Unit.INSTANCE;
            default:
                j_2 room = (j_2) this.arg1;
                o0_2 state = (o0_2) this.arg0;
                // Casts will throw if a constructor stored other types than these for this mode.
                StringResources.ToggleContent(this.flag, room, state, inner, androidx.compose.runtime.v_2.U(this.changed | changedBit));
                return Unit.INSTANCE;

        }
    }
}
