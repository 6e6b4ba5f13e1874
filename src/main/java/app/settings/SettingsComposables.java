/*
 * Bundles the leaf content lambdas of a settings screen into one Function2 whose constructor
 * integer chooses the case that invoke runs. Every case takes the same two steps: test the
 * Composer's changed flags and end the group early when skipping is allowed, then emit exactly one
 * resource. Drawable resources go through o8_2.H into l2.a, string resources go through q8_2.Z
 * into l9_2.b, and case 21 passes its string to UiComponentsKt.SectionText. Types 0 through 28
 * have their own case; every other value, such as 29 or -1, falls to the default branch with
 * R.drawable.backup.
 */
package app.settings;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;

import app.ui.UiComponentsKt;

import app.prefs.o8_2;
import app.prefs.q8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l2;
import app.core3.l9_2;

public final class SettingsComposables implements Function2 {
    /**
     * Fixed at construction, so a given instance renders the same element on every call to invoke.
     */
    public final int type;

    /**
     * No range check is made here; an out-of-range value only shows up in invoke, where it selects
     * the default branch.
     */
    public SettingsComposables(int n) {
        this.type = n;
    }

    // Each branch draws a single settings icon or label; the composer skips it when nothing changed.
    @Override
    public final Object invoke(Object object, Object object2) {
        // The switch reads only type, so the branch taken depends solely on the constructor
        // argument and never on the arguments passed to invoke.
        switch (this.type) {
            case 0: {
                // A first argument that is not a Composer fails at this cast with
                // ClassCastException.
                Composer $composer = (Composer)object;
                // Unboxing happens here, so a null second argument throws NullPointerException
                // before the skip test.
                int $dirty = (Integer)object2;
                // The first argument is false only when the low two bits of the flags equal 2:
                // with flags 6 (binary 110), 6 & 3 = 2 and the composer may skip, while flags 1
                // gives 1 & 3 = 1 and forces the body to run. Bit 0 is passed separately as the
                // second argument.
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    // Ending the group here keeps whatever this group emitted on the previous
                    // pass, so the resource below is not looked up again.
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Every drawable case passes the same tail of null, null, 0L, composer, 56 and 12,
                // so a change to how icons are drawn has to be repeated in each of them.
                l2.a(o8_2.H(R.drawable.music_status, $composer, 0), null, null, 0L, $composer, 56, 12);
                // Every case returns Unit, whether it skipped or emitted.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // In the string cases other than 18, every argument except the text is a null,
                // zero or false value, followed by the composer, 0, 0 and 262142; only the string
                // resource changes.
                l9_2.b(q8_2.Z(R.string.hide_text_status, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Uses the same drawable as cases 0 and 4, so types 0, 2 and 4 produce identical
                // output.
                l2.a(o8_2.H(R.drawable.music_status, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same call shape as case 1; only the string resource differs.
                l9_2.b(q8_2.Z(R.string.hide_image_status, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Third use of R.drawable.music_status; editing this resource changes all three of
                // these cases at once.
                l2.a(o8_2.H(R.drawable.music_status, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 16 shows the related R.string.display_density_custom with the same argument
                // list.
                l9_2.b(q8_2.Z(R.string.display_density, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                l9_2.b(q8_2.Z(R.string.show_liked_playlist, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only case 7 references R.drawable.favorite.
                l2.a(o8_2.H(R.drawable.favorite, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The string is resolved inside invoke through q8_2.Z on each call that is not
                // skipped; nothing is cached in the object.
                l9_2.b(q8_2.Z(R.string.show_downloaded_playlist, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.offline appears only here.
                l2.a(o8_2.H(R.drawable.offline, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.gradient appears only here; like every drawable case it passes 0 as
                // the third argument to o8_2.H.
                l2.a(o8_2.H(R.drawable.gradient, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same call shape as cases 6, 8 and 13, which also use show_..._playlist strings.
                l9_2.b(q8_2.Z(R.string.show_top_playlist, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.trending_up appears only here.
                l2.a(o8_2.H(R.drawable.trending_up, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Last of the playlist-related labels; its neighbouring case 14 uses
                // R.drawable.cached.
                l9_2.b(q8_2.Z(R.string.show_cached_playlist, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.cached appears only here.
                l2.a(o8_2.H(R.drawable.cached, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 15 and 17 both pass R.drawable.grid_view, so they render the same icon.
                l2.a(o8_2.H(R.drawable.grid_view, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Counterpart string to case 5; the arguments after the text are identical to that
                // case.
                l9_2.b(q8_2.Z(R.string.display_density_custom, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Second use of R.drawable.grid_view, identical to case 15.
                l2.a(o8_2.H(R.drawable.grid_view, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The one label that reads a composition local: it consumes da_2.a, casts the
                // result to Typography and passes its bodyMedium style in the slot the other
                // labels fill with null, and its last argument is 131070 instead of 262142. The
                // cast throws if da_2.a yields anything other than a Typography.
                l9_2.b(q8_2.Z(R.string.density_custom_hint, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography)$composer.consume(da_2.a)).getBodyMedium(), $composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Plain label with the shared argument tail ending in 262142.
                l9_2.b(q8_2.Z(R.string.hide_player_thumbnail, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                l9_2.b(q8_2.Z(R.string.bottom_nav_items, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // SectionText takes its integers first and the text after the composer, with a
                // trailing null, unlike the l9_2.b calls where the text comes first.
                UiComponentsKt.SectionText(0, 0, 6, $composer, q8_2.Z(R.string.appearance, $composer), null);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 24 shows the matching new_mini_player_design string with identical
                // arguments.
                l9_2.b(q8_2.Z(R.string.new_player_design, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.palette appears only here.
                l2.a(o8_2.H(R.drawable.palette, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                l9_2.b(q8_2.Z(R.string.new_mini_player_design, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.hide_image appears only here; the label in case 3 uses
                // R.string.hide_image_status, a different resource.
                l2.a(o8_2.H(R.drawable.hide_image, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                l9_2.b(q8_2.Z(R.string.crop_album_art, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // R.drawable.insert_photo appears only here.
                l2.a(o8_2.H(R.drawable.insert_photo, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Highest explicit case; type 29 and above reach the default branch below.
                l9_2.b(q8_2.Z(R.string.action_backup, $composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Reached for any type outside 0..28, negatives included, for example type 29 or
                // -1; it shows R.drawable.backup with the same argument tail as the other icons.
                l2.a(o8_2.H(R.drawable.backup, $composer, 0), null, null, 0L, $composer, 56, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
