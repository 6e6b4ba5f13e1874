/*
 * Acts as one two-argument lambda that the settings screens use as composable content: each
 * instance keeps an integer id fixed at construction, and invoke switches on it to emit one
 * element, which is an icon from a drawable, a plain text line, a section header, an info text or
 * a badged icon. The caller passes the composer as the first argument and the change flags as a
 * boxed number as the second. Every branch asks that composer whether to run, draws with resources
 * looked up through the same composer, and otherwise skips to the end of its group. The only state
 * read from outside is the pair of IconSet slots used by the badged branch, and every branch
 * returns Unit.
 */
package app.settings;

import app.ui.UiComponentsKt;
import com.talvito.ellavan.R;
import app.prefs.o8_2;
import app.prefs.q8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core3.l9_2;

/**
 * Composable slots for the settings and about screens, chosen by the id given at construction;
 * each id draws one icon, text or section header.
 */
public final class AboutScreenContent2 implements Function2 {
    /**
     * Selects the branch of invoke. Being final, it makes one instance draw the same element on
     * every call. Ids 0 to 28 have their own case, and any other value, negative ones included,
     * reaches the default branch.
     */
    public final int $$id;

    /**
     * Stores the id without a range check, so an id with no case is not rejected here but shows up
     * later as the default icon.
     */
    public AboutScreenContent2(int id) {
        this.$$id = id;
    }

    /**
     * Takes both arguments as plain objects because Function2 is used raw. A first argument that
     * is not a Composer, or a second that is not a Number, throws ClassCastException at the casts,
     * and a null second argument throws NullPointerException on intValue, in every branch before
     * anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same pattern: cast the composer, read the change flags, and
        // draw only when the composer says the content must run.
        switch (this.$$id) {
            // Worked flag test: flags 2 give 2 & 3 == 2, so shouldExecute gets false and 0 for bit
            // 0; flags 3 give 3 & 3 == 3, so it gets true and 1; flags 5 give 5 & 3 == 1, so it
            // gets true and 1.
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unboxing through Number accepts any boxed numeric type; an Integer passes
                // through unchanged, while a Long is cut to its low 32 bits by intValue.
                int intValue = ((Number) obj2).intValue();
                // Bit 0 of the flags is passed on, and the value 2 in the low two bits means
                // nothing changed; when S returns false the group is skipped with V and the
                // earlier output is kept.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Icon with no content description, so accessibility services do not read it
                    // out; 56 and 12 are composer argument flags.
                    x0.l2.a(o8_2.H(R.drawable.github, composer, 0), null, null, 0L, composer, 56, 12);
                    // Returning here means the drawn path never reaches skipToGroupEnd, so each
                    // call takes exactly one of the two paths.
                    return Unit.INSTANCE;
                }
                // Reached only when shouldExecute returned false; the group's earlier output stays
                // in place and no resource lookup or draw call happens on this pass.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Section header branch: SectionText takes its three int arguments before the composer
            // and the label after it, followed by a null final argument.
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Section header; the label text is resolved with the current composer, so it
                    // follows configuration changes.
                    UiComponentsKt.SectionText(0, 0, 6, composer2, q8_2.Z(R.string.about, composer2), null);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            // Cases 2, 5, 7, 9, 10, 13, 15, 17, 19, 21, 23, 25 and 28 use this same text call and
            // differ only in the string resource id, so a change to the long run of null, zero and
            // false arguments or to the trailing mask has to be copied into each of them to keep
            // the lines alike.
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Plain text with every optional styling argument left at its default; the
                    // last mask marks those defaulted arguments.
                    l9_2.b(q8_2.Z(R.string.about_ellavan_team, composer3), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            // Draws the same drawable as case 0, so these two ids show one image in two layouts
            // and any change to that drawable shows up in both.
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // This icon, unlike the others, is given a fixed 18 size modifier, so the call
                    // passes different flag values.
                    x0.l2.a(o8_2.H(R.drawable.github, composer4, 0), null, b0.e2_2.l(p1.o_2.b, 18), 0L, composer4, 440, 8);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            // Uses a0 with an array of format arguments instead of Z, which takes only the
            // resource id; a new one-element array is built each time this branch runs.
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // The version label gets the fixed argument "38" put into the string resource;
                    // it does not read the installed version.
                    l9_2.b(q8_2.a0(R.string.about_version, new Object[]{"38"}, composer5), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            // Text branch for the releases entry; it has the same shape as case 2, with only the
            // resource id changed.
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    l9_2.b(q8_2.Z(R.string.about_releases, composer6), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            // Icon cases 0, 6, 8, 14, 16, 18, 22, 24, 26, 27 and the default share this call
            // shape, with null in the second, third and fourth slots and the flags 56 and 12, and
            // differ only in the drawable id.
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.link, composer7, 0), null, null, 0L, composer7, 56, 12);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    l9_2.b(q8_2.Z(R.string.about_discussion, composer8), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            // Ids here do not follow one layout per screen: case 8 draws an icon and case 9 a
            // text, so each caller has to pick its slot by the exact number.
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.close, composer9, 0), null, null, 0L, composer9, 56, 12);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    l9_2.b(q8_2.Z(R.string.logout_keep_library_title, composer10), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            // Cases 9 and 10 are adjacent text branches with no icon between them, which breaks
            // the icon and text alternation seen from case 5 to case 8.
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    l9_2.b(q8_2.Z(R.string.new_version_available, composer11), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer11.skipToGroupEnd();
                return Unit.INSTANCE;
            // Reads IconSet.badgeSlot and IconSet.badgedContentSlot on every run, so the composed
            // badge reflects whatever those static fields hold at the moment this branch executes.
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    // Badged icon built from two shared slots in IconSet instead of a single
                    // drawable.
                    x0.m_2.b(IconSet.badgeSlot, null, IconSet.badgedContentSlot, composer12, 390);
                    return Unit.INSTANCE;
                }
                composer12.skipToGroupEnd();
                return Unit.INSTANCE;
            // InfoText takes the text first, the composer second and one trailing int, an argument
            // order unlike SectionText, so the two calls cannot be swapped without reordering.
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // Info text uses its own component instead of the plain text call used
                    // elsewhere.
                    UiComponentsKt.InfoText(q8_2.Z(R.string.token_adv_login_description, composer13), composer13, 0);
                    return Unit.INSTANCE;
                }
                composer13.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    l9_2.b(q8_2.Z(R.string.more_content, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer14.skipToGroupEnd();
                return Unit.INSTANCE;
            // Icon branch for the add entry, identical in shape to the other plain icons.
            case 14:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.add_circle, composer15, 0), null, null, 0L, composer15, 56, 12);
                    return Unit.INSTANCE;
                }
                composer15.skipToGroupEnd();
                return Unit.INSTANCE;
            case 15:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    l9_2.b(q8_2.Z(R.string.yt_sync, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer16.skipToGroupEnd();
                return Unit.INSTANCE;
            // Icon branch with the cached drawable; like the other plain icons it passes 0 as the
            // last argument of the drawable lookup.
            case 16:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                int intValue17 = ((Number) obj2).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.cached, composer17, 0), null, null, 0L, composer17, 56, 12);
                    return Unit.INSTANCE;
                }
                composer17.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                int intValue18 = ((Number) obj2).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    // Ids 17 and 19 show the same string; they differ only by where they are used.
                    l9_2.b(q8_2.Z(R.string.android_auto_target_playlist, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer18.skipToGroupEnd();
                return Unit.INSTANCE;
            // Icon branch between the two text branches that share one string, so cases 17, 18 and
            // 19 together form a text, icon, text run.
            case 18:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                int intValue19 = ((Number) obj2).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.playlist_add, composer19, 0), null, null, 0L, composer19, 56, 12);
                    return Unit.INSTANCE;
                }
                composer19.skipToGroupEnd();
                return Unit.INSTANCE;
            case 19:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                int intValue20 = ((Number) obj2).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    l9_2.b(q8_2.Z(R.string.android_auto_target_playlist, composer20), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                // As in every branch, skipping still returns Unit, so a caller cannot tell from
                // the result whether this slot drew anything on this pass.
                composer20.skipToGroupEnd();
                return Unit.INSTANCE;
            case 20:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                int intValue21 = ((Number) obj2).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    // Header for the Android Auto group, drawn the same way as the about header.
                    UiComponentsKt.SectionText(0, 0, 6, composer21, q8_2.Z(R.string.android_auto, composer21), null);
                    return Unit.INSTANCE;
                }
                composer21.skipToGroupEnd();
                return Unit.INSTANCE;
            // Text branch for the player buttons entry, paired in numbering with the palette icon
            // that follows in case 22.
            case 21:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                int intValue22 = ((Number) obj2).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    l9_2.b(q8_2.Z(R.string.player_buttons_style, composer22), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer22.skipToGroupEnd();
                return Unit.INSTANCE;
            case 22:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                int intValue23 = ((Number) obj2).intValue();
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.palette, composer23, 0), null, null, 0L, composer23, 56, 12);
                    return Unit.INSTANCE;
                }
                composer23.skipToGroupEnd();
                return Unit.INSTANCE;
            // Text branch for the player slider entry; the sliders icon that goes with it is case
            // 24.
            case 23:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                int intValue24 = ((Number) obj2).intValue();
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    l9_2.b(q8_2.Z(R.string.player_slider_style, composer24), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer24.skipToGroupEnd();
                return Unit.INSTANCE;
            case 24:
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                int intValue25 = ((Number) obj2).intValue();
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.sliders, composer25, 0), null, null, 0L, composer25, 56, 12);
                    return Unit.INSTANCE;
                }
                composer25.skipToGroupEnd();
                return Unit.INSTANCE;
            // Text branch for the swipe thumbnail setting, drawn with the same default arguments
            // as the other text slots.
            case 25:
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                int intValue26 = ((Number) obj2).intValue();
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    l9_2.b(q8_2.Z(R.string.enable_swipe_thumbnail, composer26), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer26.skipToGroupEnd();
                return Unit.INSTANCE;
            case 26:
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
                int intValue27 = ((Number) obj2).intValue();
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    // Ids 26 and 27 both draw icons but take different drawables; keep ids matched
                    // to their callers when reordering.
                    x0.l2.a(o8_2.H(R.drawable.swipe, composer27, 0), null, null, 0L, composer27, 56, 12);
                    return Unit.INSTANCE;
                }
                composer27.skipToGroupEnd();
                return Unit.INSTANCE;
            // Icon branch with the nav bar drawable; it comes right after another icon branch, so
            // cases 26 and 27 are two icons in a row.
            case 27:
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
                int intValue28 = ((Number) obj2).intValue();
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.nav_bar, composer28, 0), null, null, 0L, composer28, 56, 12);
                    return Unit.INSTANCE;
                }
                composer28.skipToGroupEnd();
                return Unit.INSTANCE;
            // Highest id with a case of its own; a new slot needs a new case label, since without
            // one its id would be drawn by the default branch.
            case 28:
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) obj;
                int intValue29 = ((Number) obj2).intValue();
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    l9_2.b(q8_2.Z(R.string.swipe_sensitivity, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer29.skipToGroupEnd();
                return Unit.INSTANCE;
            // Every id above 28 lands here and draws the tune icon, so an unknown id shows this
            // icon instead of failing.
            default:
                // The default runs the same casts before the flag test, so a wrong argument type
                // fails here just as it does in the numbered cases.
                androidx.compose.runtime.Composer composer30 = (androidx.compose.runtime.Composer) obj;
                int intValue30 = ((Number) obj2).intValue();
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.tune, composer30, 0), null, null, 0L, composer30, 56, 12);
                    return Unit.INSTANCE;
                }
                // Skipping in the default branch keeps the tune icon that was drawn before,
                // exactly as the numbered icon branches do.
                composer30.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
