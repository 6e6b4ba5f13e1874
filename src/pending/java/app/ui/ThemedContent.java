/*
 * Function2 callback that re-calls one of three composables with captured arguments when Compose
 * passes it a Composer. The constructor used sets the mode, and with it the types held in the
 * generic subject and extra fields. invoke casts those fields back according to mode. Some
 * constructor parameter names differ from the fields they fill, so follow the assignments.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.core3.LyricsOptions;
import app.core3.LyricsPanel;
import app.db.entities.AlbumDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedContent implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * Holds an AlbumDetails in mode 0, a String in mode 1 and a Function0 in mode 2.
     */
    public final Object subject;
    public final boolean expanded;
    /**
     * Holds a Function3 in mode 0, a Function0 in mode 1 and LyricsOptions in mode 2.
     */
    public final Object extra;
    public final boolean focused;
    public final int changed;
    public final int defaults;

    /**
     * Mode 0 stores the Function3 in extra and the last boolean in focused.
     */
    public ThemedContent(AlbumDetails subject, Modifier modifier, boolean expanded, Function3 offset, boolean focused, int changed, int defaults) {
        this.mode = 0;
        this.subject = subject;
        this.modifier = modifier;
        this.expanded = expanded;
        this.extra = offset;
        this.focused = focused;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 2 stores the Function0 in subject, the Modifier in modifier, the second boolean in
     * focused and the options in extra.
     */
    public ThemedContent(boolean expanded, Function0 focused, Modifier updating, boolean data, LyricsOptions colors, int changed, int defaults) {
        this.mode = 2;
        this.expanded = expanded;
        this.subject = focused;
        this.modifier = updating;
        this.focused = data;
        this.extra = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Every branch ORs changed with 1 before updateChangedFlags, so 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AlbumContent.show((AlbumDetails) this.subject, this.modifier, this.expanded, (Function3) this.extra, this.focused, (Composer) obj, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                int rowChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The String and Function0 casts hold only because the mode-1 constructor stored
                // those types.
                DetailComponents.OptionRow((String) this.subject, (Function0) this.extra, this.modifier, this.expanded, this.focused, (Composer) obj, rowChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                int panelChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LyricsPanel.show(this.expanded, (Function0) this.subject, this.modifier, this.focused, (LyricsOptions) this.extra, (Composer) obj, panelChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 stores the String in subject, the Function0 in extra and the Modifier in modifier.
     * The two booleans go to expanded and focused, in order.
     */
    public ThemedContent(String subject, Function0 isExpanded, Modifier focused, boolean safeContentPadding, boolean imeVisible, int changed, int defaults) {
        this.mode = 1;
        this.subject = subject;
        this.extra = isExpanded;
        this.modifier = focused;
        this.expanded = safeContentPadding;
        this.focused = imeVisible;
        this.changed = changed;
        this.defaults = defaults;
    }
}
