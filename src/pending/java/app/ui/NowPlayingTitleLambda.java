/*
 * Composable body lambdas for a station entry. Each takes a Composer and changed flags, reads the
 * station's nowPlaying data inside invoke and emits at most one Text. Kind 0 shows a title in a
 * full-width padded modifier with ellipsis overflow. Other kinds show the artist, colored through
 * TextColorsKt.primary with the ColorScheme from LocalColors. Both branches take their text style
 * from the Typography provided under AppColorsKey. When the composer reports no change, each
 * branch skips its group.
 */
package app.ui;

import com.talvito.ellavan.search.EllavanStation;
import com.talvito.ellavan.search.EllavanStationNowPlaying;

import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.LocalColors;
import androidx.compose.material3.ColorScheme;
import app.core3.TextKt;
import app.coroutines.ClickableModifier;
import b0.Dimensions;
import app.fonts.TextOverflow;
import app.style.TextMode;
import p1.ModifierCompanion;
import app.text.StringUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * kind 0 draws the title and any other kind draws the artist, both from the same station.
 */
public final class NowPlayingTitleLambda implements Function2 {
    public final int kind;
    /**
     * The station's fields are read inside invoke, not at construction, so the text shown reflects
     * them as they stand when the body runs.
     */
    public final EllavanStation station;

    public NowPlayingTitleLambda(EllavanStation station, int kind) {
        this.kind = kind;
        this.station = station;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs unless the low two bits of the flags equal 2 and shouldExecute
                // agrees to skip.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    EllavanStation ellavanStation = this.station;
                    EllavanStationNowPlaying ellavanStationNowPlaying = ellavanStation.nowPlaying;
                    // Prefers the now-playing title and falls back to the station title when
                    // either is null.
                    String str = (ellavanStationNowPlaying == null || (str = ellavanStationNowPlaying.title) == null) ? ellavanStation.title : str;
                    // The style comes from whatever Typography is provided under AppColorsKey, so
                    // replacing that provider restyles the title.
                    Typography appColors = (Typography) composer.consume(AppColorsKey.key);
                    TextOverflow textOverflow = TextOverflow.Ellipsis;
                    TextKt.Text(str, ClickableModifier.padding(Dimensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 63), 0L, null, 0L, textOverflow, null, 0L, new TextMode(5), 0L, 0, false, 1, 0, null, appColors.textStyle, composer, 1572912, 24576, 113596);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Unlike kind 0, the artist has no station-level fallback.
                    EllavanStationNowPlaying ellavanStationNowPlaying2 = this.station.nowPlaying;
                    // A null or blank artist gives null, so no text is emitted.
                    String str2 = (ellavanStationNowPlaying2 == null || (str2 = ellavanStationNowPlaying2.artist) == null || StringUtils.isBlank(str2)) ? null : str2;
                    if (str2 == null) {
                        // Distinct group keys for the empty and text branches keep the slot tables
                        // of the two shapes apart.
                        composer2.startReplaceGroup(2023641996);
                        // The empty group is still started and ended, so both paths leave a
                        // matching group in the composer.
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(2023641997);
                        Typography appColors2 = (Typography) composer2.consume(AppColorsKey.key);
                        // The color comes from the ColorScheme under LocalColors, so the artist
                        // follows theme changes.
                        TextKt.Text(str2, null, app.core3.TextColorsKt.primary((ColorScheme) composer2.consume(LocalColors.key)), null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, appColors2.textStyle, composer2, 0, 24960, 110586);
                        composer2.endReplaceGroup();
                    }
                } else {
                    // Skipping keeps whatever this group emitted last time.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }


}
