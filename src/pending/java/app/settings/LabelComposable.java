/*
 * Draws a single string with one of several Compose text layouts, chosen by the variant number
 * passed to the constructor. Compose calls invoke with a Composer and the changed flags, and
 * invoke switches on the variant to choose the layout. Variants 0, 4, 10 and 16 hand the text
 * straight to a named composable with no skip test. Every other branch first asks the composer
 * whether it must run, and calls skipToGroupEnd if not. Any variant outside 0 to 16, negatives
 * included, takes the default branch.
 */
package app.settings;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.v_2;

import app.library.LibraryScreens;

import app.playback.ui.PlaybackLabels;

import app.ui.UiComponentsKt;

import app.prefs.o8_2;

import app.prefs.q8_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Typography;

import app.core3.da_2;

import app.core3.l9_2;

/**
 * One composable lambda shape serves many text layouts, picked by variant; text is the only data
 * each one reads.
 */
public final class LabelComposable implements Function2 {
    /**
     * Set once in the constructor and read only by the switch in invoke, so one instance keeps the
     * same layout for its whole life.
     */
    public final int variant;
    /**
     * May be null. Only variants 1 and 14 test for null; every other branch passes the value to
     * its composable unchanged.
     */
    public final String text;

    /**
     * The middle int is ignored; this overload only keeps another call signature working.
     */
    public LabelComposable(String text, int ignored, int variant) {
        // Both constructors store the same two fields, so an instance built here behaves exactly
        // like one built with the two-argument form.
        this.variant = variant;
        this.text = text;
    }

    /**
     * Returns Unit.INSTANCE on every path. The two arguments are cast without checks, so a caller
     * that does not pass a Composer and a Number gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants 0, 4, 10 and 16 pass a fixed 1 as the changed flags to a named composable, so
        // that composable decides for itself whether to recompose.
        switch (this.variant) {
            // There is no shouldExecute test here, so deciding whether to skip is left entirely to
            // SectionHeader.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AboutKt.SectionHeader(this.text, composer, v_2.U(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed are 2 the path goes to V instead of drawing.
                // Every branch that draws must follow the same test, or skipping would differ
                // between variants.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The field is copied into a local so that the null test and the draw both use
                    // the same value.
                    String str = this.text;
                    // A null text draws the account icon in its place. The two keys around each
                    // branch differ so their group state is kept apart.
                    if (str != null) {
                        // Each c0 call is paired with p(false) below; adding or removing one on
                        // only one side would unbalance the groups.
                        composer.startReplaceGroup(627296009);
                        // The account string is looked up through q8_2.Z on each run, so it
                        // follows the current resource configuration.
                        ja.k.a(str, q8_2.Z(R.string.account, composer), b0.e2_2.c, n2.h_2.a, composer, 1573248, 1976);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(627580775);
                        // Both branches pass the same R.string.account text. Only the drawn
                        // element and the group key differ between them.
                        x0.l2.a(o8_2.H(R.drawable.account, composer, 0), q8_2.Z(R.string.account, composer), b0.d_2.A(p1.o_2.b, 12), 0L, composer, 392, 8);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping has to consume this composable's group, or later groups would be
                    // matched against the wrong slots.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The label-small style comes from whatever Typography the composer provides
                    // at this point, not from a fixed value.
                    androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getLabelSmall();
                    // The colour is taken from the current ColorScheme on each run, so a scheme
                    // change shows up when this body reruns.
                    long color = x0.V0_2Kt.color_i((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a));
                    // The trailing int masks tell l9_2.b which arguments were given. Passing a new
                    // argument means changing its mask bit as well.
                    l9_2.b(this.text, b0.d_2.B(p1.o_2.b, 10, 4), color, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Builds the same kind of layout as variant 2, but with the body-small style, a
                // different scheme colour and a fill-width modifier under the padding.
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getBodySmall();
                    long color = x0.V0_2Kt.color_w((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a));
                    l9_2.b(this.text, b0.d_2.B(b0.e2_2.d(p1.o_2.b, 1.0f), 16, 8), color, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The text goes to PlaybackLabels.Label as its only content argument. Its skipping
                // is handled inside that composable.
                PlaybackLabels.Label(this.text, composer, v_2.U(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the body-medium style is given and no colour, so the colour is left to
                    // l9_2.b's defaults. The mask differs from variant 7's only in marking the
                    // style as given.
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(da_2.a)).getBodyMedium(), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getBodySmall();
                    // Like variant 5, but with the body-small style and an explicit colour from
                    // the scheme, which is why the final mask differs too.
                    long color = x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a));
                    l9_2.b(this.text, null, color, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variants 7, 8, 9, 11 and the default are the same: the text with every other
                    // argument left at its default.
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Has the same arguments as variant 7. Changing one of these branches without
                    // the others would make them diverge.
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Like variants 0 and 4, this branch delegates with no skip test, here to
                // InfoText.
                UiComponentsKt.InfoText(this.text, composer, v_2.U(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variant 12 is the only branch that sets a font weight and an alignment.
                    androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getBodyMedium();
                    androidx.compose.ui.text.font.FontWeight weight = e3.s_2.v;
                    androidx.compose.ui.Modifier modifier = b0.e2_2.d(p1.o_2.b, 1.0f);
                    androidx.compose.ui.text.style.TextAlign align = l3.k.box(5);
                    // Variant 12 uses a weight, a fill-width modifier, alignment 5 and limits of 2
                    // and 1. The larger masks mark those slots as given.
                    l9_2.b(this.text, modifier, 0L, null, 0L, weight, null, 0L, align, 0L, 2, false, 1, 0, null, style, composer, 1572912, 24960, 109500);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getBodyMedium();
                    // Shares variant 12's limits of 2 and 1, but leaves the modifier, weight and
                    // alignment at their defaults and adds a scheme colour instead.
                    long color = x0.V0_2Kt.color_f((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a));
                    l9_2.b(this.text, null, color, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 24960, 110586);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A local is used because a null text is replaced before drawing and the field
                    // itself cannot be changed.
                    String str = this.text;
                    // A null text falls back to the retry_download string, looked up through
                    // n1.r_2.e. The non-null branch still opens and closes a group under its own
                    // key so the group layout matches.
                    if (str == null) {
                        str = n1.r_2.e(composer, -1325075990, R.string.retry_download, composer, false);
                    } else {
                        composer.startReplaceGroup(-1325076269);
                        composer.endReplaceGroup();
                    }
                    // The call is reached from both branches, so a null text still draws, using
                    // the looked-up string in its place.
                    l9_2.b(str, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // SectionText takes its text as the fifth argument, not the first.
                    UiComponentsKt.SectionText(0, 0, 6, composer, this.text, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Hands the text to LibraryScreens.SectionTitle, the last of the four branches
                // with no skip test.
                LibraryScreens.SectionTitle(this.text, composer, v_2.U(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reached by any variant above 16 or below 0. It draws the plain text with
                    // default arguments, so a mistyped variant fails silently instead of throwing.
                    l9_2.b(this.text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This is the constructor most callers need. It takes no ignored middle argument.
     */
    public LabelComposable(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }
}
