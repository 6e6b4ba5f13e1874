/*
 * Draws small fixed icons, each inside its own Compose restart group keyed by a constant. Each
 * method asks the composer whether it must run: if so it renders a drawable through Icon.render
 * with a sized and padded modifier, and if not it skips to the group end so the earlier output
 * stays. It then closes the group and, when the runtime returns a scope, registers an
 * ActionButtonContent holding this instance, the same changed value and a selector, so the runtime
 * can call the matching method again later. Only the favorite icon reads a tint from the current
 * color scheme, and only the video icon has a content description.
 */
package app.ui;

import com.talvito.ellavan.R;

import app.core3.Icon;
import app.core3.LocalColors;
import androidx.compose.material3.ColorScheme;
import app.prefs.IconKt;
import app.prefs.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import b0.Dimensions;
import app.layout.LayoutKt;
import androidx.compose.ui.graphics.painter.Painter;
import p1.ModifierCompanion;

/**
 * Each icon is a restartable group. The last EllavanIconUpdate argument selects which icon to redraw
 * on recomposition, so it must stay unique per method.
 */
public final class EllavanIcons {
    /**
     * Shared receiver handed to every ActionButtonContent, so a recomposition calls back into this
     * same object instead of a new one.
     */
    public static final EllavanIcons instance = new EllavanIcons();

    public final void explicitIcon(int changed, Composer composer) {
        composer.startRestartGroup(-629700368);
        // The low bit of changed is passed both as the force flag and as the second argument; when
        // it is clear and the composer reports nothing to redo, the else branch keeps the previous
        // output.
        if (composer.shouldExecute((changed & 1) != 0, changed & 1)) {
            Icon.render(IconKt.painterResource(R.drawable.explicit, composer, 0), null, LayoutKt.padding(Dimensions.size(ModifierCompanion.INSTANCE, 18), 0.0f, 0.0f, 2, 0.0f, 11), 0L, composer, 440, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a restart; then no
        // restart lambda is registered and the null check avoids calling updateScope on it.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonContent(this, changed, 2));
        }
    }

    public final void favoriteIcon(int changed, Composer composer) {
        composer.startRestartGroup(-985289640);
        if (composer.shouldExecute((changed & 1) != 0, changed & 1)) {
            Painter painter = IconKt.painterResource(R.drawable.favorite, composer, 0);
            // The tint comes from the color scheme provided under LocalColors, which makes this
            // icon depend on that value; the other icons pass 0L instead of a color.
            long tint = app.core3.TextColorsKt.tint((ColorScheme) composer.consume(LocalColors.key));
            Icon.render(painter, null, LayoutKt.padding(Dimensions.size(ModifierCompanion.INSTANCE, 18), 0.0f, 0.0f, 2, 0.0f, 11), tint, composer, 440, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonContent(this, changed, 0));
        }
    }

    public final void libraryAddCheckIcon(int changed, Composer composer) {
        composer.startRestartGroup(-1945014181);
        if (composer.shouldExecute((changed & 1) != 0, changed & 1)) {
            Icon.render(IconKt.painterResource(R.drawable.library_add_check, composer, 0), null, LayoutKt.padding(Dimensions.size(ModifierCompanion.INSTANCE, 18), 0.0f, 0.0f, 2, 0.0f, 11), 0L, composer, 440, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonContent(this, changed, 3));
        }
    }

    public final void videoIcon(int changed, Composer composer) {
        composer.startRestartGroup(2023005339);
        if (composer.shouldExecute((changed & 1) != 0, changed & 1)) {
            // This icon is 15 instead of 18 in size and is the only one given a content
            // description, read from the video string resource.
            Icon.render(IconKt.painterResource(R.drawable.ondemand_video, composer, 0), StringResources.stringResource(R.string.video, composer), LayoutKt.padding(Dimensions.size(ModifierCompanion.INSTANCE, 15), 0.0f, 0.0f, 2, 0.0f, 11), 0L, composer, 392, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonContent(this, changed, 1));
        }
    }
}
