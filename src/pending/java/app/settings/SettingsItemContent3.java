package app.settings;

import com.talvito.ellavan.R;

import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v_2;
import app.actions.SongDialogKt;
import app.theme.ThemePalette;
import app.ui.DetailComponents;
import app.prefs.q8_2;

// kind 0: web remix switch row, 1: theme palette item, 2: song dialog.
public final class SettingsItemContent3 implements ai.e_2 {
    /**
     * Kind is set by the chosen constructor and decides how target and callback are cast in
     * invoke.
     */
    public final int kind;
    public final lh.e_2 callback;
    public final boolean enabled;
    public final boolean expanded;
    public final Object target;

    /**
     * The final int argument is ignored; this constructor always yields kind 1.
     */
    public SettingsItemContent3(ThemePalette themePalette, boolean z, boolean z2, ai.a_2 function0, int i) {
        this.kind = 1;
        this.target = themePalette;
        this.enabled = z;
        this.expanded = z2;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.target;
                f3.h_2 action = (f3.h_2) this.callback;
                u_2 composer = (u_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String description = q8_2.Z(R.string.stream_source_web_remix_desc, composer);
                    p1.r_2 modifier = p1.o_2.b;
                    // When enabled is true the modifier is tied to the focus requester; otherwise
                    // the plain modifier is used with no focus link.
                    DetailComponents.showCheckboxItem(this.enabled ? u1.d_2.k(modifier, focusRequester) : modifier, ButtonMapperScreensKt.itemTitle, description, ButtonMapperScreensKt.itemIcon, this.expanded, action, false, composer, 3120, 64);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            case 1:
                ThemePalette target = (ThemePalette) this.target;
                ai.a_2 callback = (ai.a_2) this.callback;
                u_2 composer2 = (u_2) obj;
                Integer num = (Integer) obj2;
                num.intValue();
                // Cases 1 and 2 ignore the incoming changed flags and pass U(1), so their children
                // always get the same flags.
                int changedFlags = v_2.U(1);
                ThemePickerComponents.ThemePaletteItem(target, this.enabled, this.expanded, callback, composer2, changedFlags);
                break;
            default:
                ai.e_2 target2 = (ai.e_2) this.target;
                ai.a_2 callback2 = (ai.a_2) this.callback;
                u_2 composer3 = (u_2) obj;
                Integer num2 = (Integer) obj2;
                num2.intValue();
                int changedFlags2 = v_2.U(1);
                SongDialogKt.SongDialog(this.enabled, this.expanded, target2, callback2, composer3, changedFlags2);
                break;
        }
        return lh.a0_2.a;
    }

    public SettingsItemContent3(boolean z, androidx.compose.ui.focus.FocusRequester focusRequester, boolean z2, f3.h_2 action) {
        this.kind = 0;
        this.enabled = z;
        this.target = focusRequester;
        this.expanded = z2;
        this.callback = action;
    }

    /**
     * The final int argument is ignored; this constructor always yields kind 2, the song dialog.
     */
    public SettingsItemContent3(boolean z, boolean z2, ai.e_2 deleteOnAction, ai.a_2 onDismiss, int i) {
        this.kind = 2;
        this.enabled = z;
        this.expanded = z2;
        this.target = deleteOnAction;
        this.callback = onDismiss;
    }
}
