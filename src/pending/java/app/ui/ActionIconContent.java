/*
 * Draws one small piece of Compose UI, such as a rotated icon, a heart or subscribe icon, a tinted
 * toggle, a label, a title or an account row. The int kind fixed at construction picks which piece
 * is drawn. The constructor only stores a State and that kind. The composition runtime later calls
 * invoke with a Composer and a changed-bits int. Each case asks the composer whether it must run,
 * reads the State's value, casts it to the type its kind expects, and passes painters, modifiers
 * and tints to shared drawing helpers; otherwise it skips to the group end.
 */
package app.ui;

import androidx.compose.runtime.State;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.R;

import db.Album;
import app.db.entities.ArtistEntity;
import app.db.entities.GlanceElement;
import db.SongDetails;
import app.db.entities.SongEntity;
import app.db.entities.SongItem;

import app.prefs.o8_2;
import app.prefs.q8_2;

import p1.o_2;

import app.core3.l9_2;
import androidx.compose.material3.ColorScheme;

/**
 * One lambda class shared by many icon and label slots; kind chooses the slot, and isEnabledState
 * holds a different value type for each kind, so the cast in each case must match what the caller
 * stored.
 */
public final class ActionIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 13 select a case; every other value, negative ones included, takes the default
     * branch and is drawn as the SongEntity heart.
     */
    public final int kind;
    /**
     * The State read on every invoke, whose value type depends on kind: a Number for 0, 1, 3 and
     * 10, SongEntity for 2, 7 and default, Album for 4, GlanceElement for 5, 6, 11 and 12,
     * SongItem for 8, Boolean for 9 and String for 13. A mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public final State isEnabledState;

    /**
     * The parameter order (state, then kind) differs from the field order, so callers must pass
     * the State first.
     */
    public ActionIconContent(State isEnabledState, int kind) {
        this.kind = kind;
        this.isEnabledState = isEnabledState;
    }

    // kind selects which icon or label this lambda draws from the state's value
    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        // The full alpha used by kinds 9 and 10 when their control is active; the inactive alpha
        // is 0.5.
        float fullAlpha = 1.0F;
        // Used only by kind 11 as the fallback title.
        String empty = "";
        o_2 modifier = o_2.b;
        // Starts as the outlined heart; kind 8 overwrites it with the filled heart, while the
        // other heart cases pick the filled drawable inline.
        int favoriteIcon = R.drawable.favorite_border;
        String name = null;
        // Stays null in every case except 11 and 12. In kinds 2, 4, 5, 6, 7 and default it
        // therefore serves as a plain null in the ternaries, while kinds 11 and 12 set it to the
        // artist name and test it.
        Object nameValue = null;
        // The Unit instance that every case returns as the Function2 result.
        kotlin.Unit unit = lh.a0_2.a;
        // Never set to true, so in kinds 11 to 13 the ternary reduces to the same (changed & 3) !=
        // 2 test used by the other cases.
        boolean skip = false;
        State state = this.isEnabledState;
        // Each case reads the state's value inside composition, so the icon redraws whenever the
        // state changes.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    // As an example, changed 2 passes false, which leaves the composer free to
                    // skip, while changed 0, 1 or 3 passes true; bit 0 is always handed over as
                    // the second argument.
                    int changed = (Integer) o2;
                    // Skips drawing only when the caller reports no change; otherwise the composer
                    // is told to skip the group.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H(R.drawable.expand_more, composer, 0);
                        // State holds a float rotation here; the expand icon is rotated by it, for
                        // example 180 to point up.
                        float rotation = ((Number) state.getValue()).floatValue();
                        // The bare o_2.b modifier carries only the rotation, so unlike kinds 1 and
                        // 3 this icon gets no fixed 24 size.
                        x0.l2.a(painter, null, w1.a0_2.u(o_2.b, 0.0F, 0.0F, 0.0F, rotation, null, 524031), 0L,
                                composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Kinds 1 and 3 are identical: the sync icon is sized 24 and rotated by
                        // the state's Number, read as a float on each composition.
                        x0.l2.a(o8_2.H(R.drawable.sync, composer, 0), null,
                                w1.a0_2.u(b0.e2_2.l(modifier, 24), 0.0F, 0.0F, 0.0F,
                                ((Number) state.getValue()).floatValue(), null, 524031), 0L, composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // State holds a nullable SongEntity; a null entity or null liked date both
                        // show the outlined heart.
                        SongEntity value = (SongEntity) state.getValue();
                        // The filled heart is chosen only when the entity exists and its liked
                        // date is non-null; any other combination keeps favoriteIcon.
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H((value != null ? value.song.likedDate : null) != null
                                ? R.drawable.favorite : favoriteIcon, composer, 0);
                        // The value is read again for the tint, and the tint test repeats the icon
                        // test, so icon and colour always agree on liked or unliked.
                        SongEntity value1 = (SongEntity) state.getValue();
                        long tint;
                        // Each tint branch opens its own group key so that switching between liked
                        // and unliked keeps slot positions stable.
                        if ((value1 != null ? value1.song.likedDate : nameValue) != null) {
                            composer.startReplaceGroup(867317924);
                            // A liked song takes its tint from the theme ColorScheme consumed from
                            // the composition.
                            tint = x0.V0_2Kt.color_w((ColorScheme) composer.consume(x0.w0_2.a));
                        } else {
                            composer.startReplaceGroup(867318854);
                            // An unliked song takes a colour consumed from a second composition
                            // local, unboxed into the packed long that the icon call expects.
                            tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                        }
                        // This single end closes whichever replace group the branch opened, so it
                        // must stay after both branches and not move inside one.
                        composer.endReplaceGroup();
                        // The explicit tint replaces the default icon colour; no modifier is
                        // passed, so the heart keeps its default size.
                        x0.l2.a(painter, null, null, tint, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        x0.l2.a(o8_2.H(R.drawable.sync, composer, 0), null,
                                w1.a0_2.u(b0.e2_2.l(modifier, 24), 0.0F, 0.0F, 0.0F,
                                ((Number) state.getValue()).floatValue(), null, 524031), 0L, composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Same pattern for albums, keyed on the bookmark timestamp instead of the
                        // liked date.
                        Album value = (Album) state.getValue();
                        // The filled heart means the album exists and has a non-null bookmark
                        // time; a null Album keeps the outlined heart.
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H((value != null ? value.album.bookmarkedAt : null) != null
                                ? R.drawable.favorite : favoriteIcon, composer, 0);
                        Album value1 = (Album) state.getValue();
                        long tint;
                        if ((value1 != null ? value1.album.bookmarkedAt : nameValue) != null) {
                            // These group keys differ from those in kinds 2, 7 and default, so
                            // each case's liked and unliked groups stay distinct in the slot
                            // table.
                            composer.startReplaceGroup(-1156366865);
                            tint = x0.V0_2Kt.color_w((ColorScheme) composer.consume(x0.w0_2.a));
                        } else {
                            composer.startReplaceGroup(-1156365935);
                            tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                        }
                        composer.endReplaceGroup();
                        x0.l2.a(painter, null, null, tint, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The value may be null; the ternary below treats a null element like an
                        // unbookmarked artist.
                        GlanceElement value = (GlanceElement) state.getValue();
                        // A non-null artist bookmark time shows the subscribed icon; null value or
                        // null time shows subscribe.
                        x0.l2.a(o8_2.H((value != null ? value.artist.bookmarkedAt : nameValue) != null
                                ? R.drawable.subscribed : R.drawable.subscribe, composer, 0), null,
                                b0.e2_2.l(modifier, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        GlanceElement value = (GlanceElement) state.getValue();
                        int groupKey;
                        int label;
                        // The label follows the same bookmark test as the icon in kind 5, so the
                        // two stay in agreement.
                        if ((value != null ? value.artist.bookmarkedAt : nameValue) != null) {
                            groupKey = -1990470256;
                            label = R.string.subscribed;
                        } else {
                            groupKey = -1990468945;
                            label = R.string.subscribe;
                        }
                        // The branch's group key and the label id are both passed to n1.r_2.e,
                        // whose result is the text handed to l9_2.b with all other style arguments
                        // left at their defaults.
                        l9_2.b(n1.r_2.e(composer, groupKey, label, composer, false), null, 0L, null, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        SongEntity value = (SongEntity) state.getValue();
                        // Kind 7 repeats kind 2 exactly except for its group keys, so both draw
                        // the same heart for the same SongEntity.
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H((value != null ? value.song.likedDate : null) != null
                                ? R.drawable.favorite : favoriteIcon, composer, 0);
                        SongEntity value1 = (SongEntity) state.getValue();
                        long tint;
                        if ((value1 != null ? value1.song.likedDate : nameValue) != null) {
                            composer.startReplaceGroup(-575852642);
                            tint = x0.V0_2Kt.color_w((ColorScheme) composer.consume(x0.w0_2.a));
                        } else {
                            composer.startReplaceGroup(-575851712);
                            tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                        }
                        composer.endReplaceGroup();
                        x0.l2.a(painter, null, null, tint, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Unlike kinds 2 and 7, the liked status comes from SongDetails.isLiked()
                        // and not from a date field.
                        SongItem value = (SongItem) state.getValue();
                        // SongItem may lack details; a missing item, missing details or not liked
                        // all keep the outlined heart.
                        if (value != null) {
                            SongDetails details = value.song;
                            if (details != null && details.isLiked()) {
                                favoriteIcon = R.drawable.favorite;
                            }
                        }
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H(favoriteIcon, composer, 0);
                        SongItem value1 = (SongItem) state.getValue();
                        SongDetails details;
                        long tint;
                        // The assignment inside the condition re-reads details from the second
                        // value, so the tint follows the same three null and liked checks as the
                        // icon.
                        if (value1 != null && (details = value1.song) != null && details.isLiked()) {
                            composer.startReplaceGroup(2138045622);
                            tint = x0.V0_2Kt.color_w((ColorScheme) composer.consume(x0.w0_2.a));
                        } else {
                            composer.startReplaceGroup(2138046552);
                            tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                        }
                        composer.endReplaceGroup();
                        x0.l2.a(painter, null, null, tint, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A true state shows shuffle_on at full alpha; false shows the plain
                        // shuffle icon at 0.5 alpha, read twice from the same State.
                        x0.l2.a(o8_2.H(((Boolean) state.getValue()).booleanValue() ? R.drawable.shuffle_on
                                : R.drawable.shuffle, composer, 0), null,
                                t1.g_2.a(modifier, !((Boolean) state.getValue()).booleanValue() ? 0.5F : fullAlpha),
                                0L, composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // State holds an int mode; 0 is drawn at half alpha and any other value at
                        // full alpha.
                        x0.l2.a(o8_2.H(io.ktor.network.sockets.p_2.R(((Number) state.getValue()).intValue()),
                                composer, 0), null,
                                t1.g_2.a(modifier, ((Number) state.getValue()).intValue() == 0 ? 0.5F : fullAlpha),
                                0L, composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    // Identical in effect to the other cases' test, because skip is always false.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : skip, changed & 1)) {
                        GlanceElement value = (GlanceElement) state.getValue();
                        if (value != null) {
                            ArtistEntity artist = value.artist;
                            if (artist != null) {
                                name = artist.name;
                                nameValue = name;
                            }
                        }
                        // A missing item, artist or name falls back to an empty title instead of
                        // null.
                        TitleTextKt.TitleText(0, 0, 6, composer, nameValue != null ? name : empty, null);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : skip, changed & 1)) {
                        GlanceElement value = (GlanceElement) state.getValue();
                        if (value != null) {
                            ArtistEntity artist = value.artist;
                            if (artist != null) {
                                name = artist.name;
                                nameValue = name;
                            }
                        }
                        // Same result as kind 11, using a literal empty string in place of the
                        // local.
                        TitleTextKt.TitleText(0, 0, 6, composer, nameValue == null ? "" : name, null);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    int flag = MainActivity.initFlag;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : skip, changed & 1)) {
                        // State holds a String shown with the account label.
                        ja.k.a((String) state.getValue(), q8_2.Z(R.string.account, composer), b0.e2_2.c, n2.h_2.a,
                                composer, 1573248, 1976);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any kind above 13 behaves like the SongEntity heart in kind 2.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    // Same heart logic as kind 2 with its own group keys; reached for any kind
                    // outside 0 to 13.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        SongEntity value = (SongEntity) state.getValue();
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H((value != null ? value.song.likedDate : null) != null
                                ? R.drawable.favorite : favoriteIcon, composer, 0);
                        SongEntity value1 = (SongEntity) state.getValue();
                        long tint;
                        if ((value1 != null ? value1.song.likedDate : nameValue) != null) {
                            composer.startReplaceGroup(-986616108);
                            tint = x0.V0_2Kt.color_w((ColorScheme) composer.consume(x0.w0_2.a));
                        } else {
                            composer.startReplaceGroup(-986615178);
                            tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                        }
                        composer.endReplaceGroup();
                        x0.l2.a(painter, null, null, tint, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
