/*
 * Supplies three composable slots from one SongItem: the song title, a subtitle that joins the
 * artist names with the formatted duration, and a favorite icon. The kind field picks the slot.
 * Each slot skips its body when the low two bits of the changed mask are 2. Text styles and colors
 * come from composition locals, so each slot reads them from the composition it runs in.
 */
package app.ui;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;

import app.codec.TextStyle;
import app.coroutines.ClickableModifier;
import app.db.entities.SongEntity;
import app.db.entities.SongItem;
import app.prefs.IconKt;

import b0.Dimensions;
import androidx.compose.ui.graphics.painter.Painter;
import app.text.TextOverflow;
import collections.IterableUtils;
import app.selectors.ArtistNameSelector;
import p1.ModifierCompanion;
import app.mappers.SongMapper;
import w1.Color2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.talvito.ellavan.R;

import java.util.List;

import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.Icon;
import app.core3.LocalColors;
import app.core3.LocalContentColor;
import androidx.compose.material3.ColorScheme;
import app.core3.TextKt;

public final class PlayerBarContent implements Function2 {
    public final int kind;
    public final SongItem owner;

    public PlayerBarContent(SongItem songItem, int i) {
        this.kind = i;
        this.owner = songItem;
    }

    // kind 0: title text, 1: artists and duration text, other: favorite icon
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The title text is the b field of the song entity, the modifier comes from
                    // ClickableModifier.h wrapped by Dimensions.d with 1.0f, and the style is the
                    // j entry of the Typography read from AppColorsKey.
                    TextKt.b(this.owner.a.b, Dimensions.d(ClickableModifier.h(ModifierCompanion.b, 0.0f, 63), 1.0f), 0L, null, 0L, TextOverflow.v, null, 0L, null, 0L, 2, false, 1, 0, null, ((Typography) composer.consume(AppColorsKey.a)).j, composer, 1572912, 24960, 110524);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    SongItem songItem = this.owner;
                    List list = songItem.b;
                    // When the remembered slot holds p_2.a, a new ArtistNameSelector is built and
                    // stored; otherwise the stored one is reused, so recompositions share one
                    // selector.
                    Object selector = composer2.rememberedValue();
                    if (selector == p_2.a) {
                        selector = new ArtistNameSelector(23);
                        composer2.updateRememberedValue(selector);
                    }
                    // The artist list is turned into a string with the remembered selector; the
                    // duration field c is scaled by 1000 before SongMapper.D formats it, so 215
                    // becomes 215000, and SongMapper.C joins the two parts.
                    String subtitle = SongMapper.C(IterableUtils.B0(list, null, null, null, (Function1) selector, 31), SongMapper.D(songItem.a.c * 1000L));
                    TextStyle textStyle = ((Typography) composer2.consume(AppColorsKey.a)).k;
                    // The subtitle color is derived from the ColorScheme in LocalColors, and its
                    // style is the k entry of the Typography.
                    TextKt.b(subtitle, null, x0.V0_2Kt.color_f((ColorScheme) composer2.consume(LocalColors.a)), null, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer2, 0, 24960, 110586);
                }
                break;
            default:
                SongEntity songEntity = this.owner.a;
                Composer composer3 = (Composer) obj;
                if (!composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // songEntity.e() chooses both the drawable and the tint, so the filled
                    // favorite drawable always comes with the color-scheme tint.
                    Painter icon = IconKt.H(songEntity.e() ? R.drawable.favorite : R.drawable.favorite_border, composer3, 0);
                    long tint;
                    // Each tint branch opens a replace group with its own key; the favorite tint
                    // comes from the color scheme, and the other tint comes from
                    // LocalContentColor.
                    if (songEntity.e()) {
                        composer3.startReplaceGroup(-538078183);
                        tint = x0.V0_2Kt.color_w((ColorScheme) composer3.consume(LocalColors.a));
                    } else {
                        composer3.startReplaceGroup(-538077253);
                        tint = ((Color2) composer3.consume(LocalContentColor.a)).a;
                    }
                    composer3.endReplaceGroup();
                    Icon.a(icon, null, null, tint, composer3, 56, 4);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
