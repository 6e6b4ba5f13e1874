/*
 * Compose content lambda that draws a ChipComponents.Chip for a song, using its title, the
 * favorite, playing, badge and enabled values, a background built from the theme's chip color and
 * a modifier sized to the theme's icon size.
 */
package app.ui;

import app.db.entities.SongItem;
import app.chips.ChipStates;
import app.theme.ThemeColors;
import b0.Dimensions;
import p1.ModifierCompanion;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleHeaderLambda implements Function2 {
    /**
     * Only the title from the song's info is read when drawing.
     */
    public final SongItem state;
    public final boolean isFavorite;
    public final boolean isPlaying;
    public final Integer badge;
    public final boolean isEnabled;

    public TitleHeaderLambda(SongItem songItem, boolean isFavorite, boolean isPlaying, Integer badge, boolean isEnabled) {
        this.state = songItem;
        this.isFavorite = isFavorite;
        this.isPlaying = isPlaying;
        this.badge = badge;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // Draws unless the low two bits of the changed value equal 2 and the composer allows
        // skipping; a value of 0 or 3 always draws.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ChipComponents.Chip(this.state.info.title, this.isFavorite, this.isPlaying, ChipStates.fromColor(ThemeColors.chipBackground), Dimensions.size(ModifierCompanion.INSTANCE, ThemeColors.iconSize), this.badge, this.isEnabled, 0.0f, composer, 24576, 128);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
