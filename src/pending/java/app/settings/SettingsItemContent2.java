/*
 * Draws one fixed piece of settings UI per instance, picked by the caseIndex given at construction
 * and read by a switch in invoke. Each branch reads the first argument as a Composer and the
 * second as a Number, passes the low bits of that number to composer.shouldExecute, and then
 * either makes one drawing call or skips to the group end. Text rows go through l9_2.b, icons
 * through l2.a, section headings through UiComponentsKt.SectionText, and one checkbox row through
 * DetailComponents.showCheckboxItem. Every branch returns Unit.INSTANCE. The only per-instance
 * state is the final caseIndex, while case 28 also reads the static SettingsComposables slots and
 * a value remembered in the composer.
 */
package app.settings;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import app.search.ConfigBlocks;
import j1.g_2;
import app.prefs.o8_2;
import app.prefs.q8_2;
import kotlin.Unit;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.core3.l2;
import app.core3.l9_2;

// Composable bodies for the settings items, chosen by caseIndex.
public final class SettingsItemContent2 implements Function2 {
    /**
     * Set once in the constructor and never changed, so a given instance renders the same branch
     * on every call, and a different item needs a different instance.
     */
    public final int caseIndex;

    /**
     * Any int is accepted without a range check, and the index is resolved only when invoke runs
     * its switch.
     */
    public SettingsItemContent2(int i) {
        this.caseIndex = i;
    }

    /**
     * Called with the composer first and the changed-flags int second. Both casts fail with a
     * ClassCastException if the arguments arrive in the other order or with other types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each caseIndex value selects one fixed body. A caseIndex outside 0 to 28 falls to the
        // default branch, so an unknown index still renders something rather than failing.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument is read through Number.intValue, so any boxed numeric type
                // is accepted and only its int value is kept for the bit tests.
                int changed = ((Number) obj2).intValue();
                // Skips recomposition when nothing changed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A text row from the action_restore string. 262142 is 0x3FFFE, every bit from
                    // 1 to 17 set, which marks all parameters except the first as left at their
                    // defaults. Only the text argument is supplied.
                    l9_2.b(q8_2.Z(R.string.action_restore, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // In the skip path nothing is emitted and the composer keeps what it recorded
                    // for this group earlier, so the else branch must stay paired with
                    // shouldExecute in every case.
                    composer.skipToGroupEnd();
                }
                // Returning Unit.INSTANCE from both the draw and skip paths gives invoke the same
                // result whether it drew or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Bit 0 of changed is forwarded, and (changed & 3) != 2 asks for a real redraw
                // unless the low two bits equal 2. For example, changed = 2 gives false, while 0,
                // 1 and 3 give true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // 56 and 12 are the packed flags for this icon call. Only the painter and
                    // composer are supplied, and the other slots use their defaults.
                    l2.a(o8_2.H(R.drawable.restore, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Cases 0, 2, 4, 8, 9, 12, 14, 16, 18, 19, 21, 23 and 25, plus the default,
                    // are text branches that differ only in the string resource id given to
                    // q8_2.Z, and all their trailing arguments match case 0.
                    l9_2.b(q8_2.Z(R.string.import_online, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Cases 3 and 5 both draw the playlist_add icon, one for the online import row
                    // and one for the CSV import row.
                    l2.a(o8_2.H(R.drawable.playlist_add, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.import_csv, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 1, 3, 5, 10, 11, 13, 15, 20, 22, 24, 26 and 27 are icon branches. Each passes
            // o8_2.H a drawable id, the composer and 0, then calls l2.a with the same 56 and 12,
            // so only the drawable id differs between them.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.playlist_add, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A section header. The first three ints are flag values for SectionText, and
                    // the label string comes fourth, after the composer.
                    UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.Z(R.string.backup_restore, composer), null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Section headings appear only in cases 6, 7 and 17, each with the same leading 0, 0,
            // 6 and a null last argument, so only the string id tells them apart.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.Z(R.string.dpad_setup_title, composer), null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // A second trace: changed = 6 gives 6 & 3 = 2, so the first argument to
                // shouldExecute is false, and 6 & 1 = 0 is passed as the second.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.content_language, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the resource id changes from one text case to the next, and the
                    // arguments after the string keep their positions, so a new text case can copy
                    // this call and swap the id.
                    l9_2.b(q8_2.Z(R.string.i_am_chasidish, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The language icon appears in case 10 as well as in cases 22 and 24.
                    l2.a(o8_2.H(R.drawable.language, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Case 11 is the only branch that loads the person drawable.
                    l2.a(o8_2.H(R.drawable.person, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.top_length, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The trending_up drawable is used only by case 13.
                    l2.a(o8_2.H(R.drawable.trending_up, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.set_quick_picks, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.home_outlined, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // sync_account_create_title is loaded only here, so this index is the sole way
                    // this instance type shows that text.
                    l9_2.b(q8_2.Z(R.string.sync_account_create_title, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Case 17 is the third section heading. Because caseIndex is the only
                    // selector, renumbering cases would change which heading a stored index shows.
                    UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.Z(R.string.content, composer), null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.enable_personal_filters, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.content_country, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // location_on is used only by case 20, and content_country, the text in case
                    // 19, likewise appears in no other branch.
                    l2.a(o8_2.H(R.drawable.location_on, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.app_language, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.language, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 21 and 23 show the same app_language text, and cases 22 and 24 show the same
            // language icon. Changing one of a pair does not change the other.
            case 23: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.app_language, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.language, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // enable_lrclib and the lyrics icon in case 26 each appear in exactly one
                    // branch.
                    l9_2.b(q8_2.Z(R.string.enable_lrclib, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.lyrics, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Case 27 draws only the settings icon. The checkbox row in case 28 does not
                    // reuse it and takes its icon from SettingsComposables.iconContent instead.
                    l2.a(o8_2.H(R.drawable.settings, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The title and icon are taken from the shared SettingsComposables fields
                    // instead of being built here, so this row shows the same slots used
                    // elsewhere.
                    g_2 titleContent = SettingsComposables.titleContent;
                    g_2 iconContent = SettingsComposables.iconContent;
                    // Remembered change callback, created once per composition.
                    Object onCheckedChange = composer.rememberedValue();
                    // Comparing against p_2.a decides whether a new callback object must be built.
                    // If the stored value is anything else, it is reused as is.
                    if (onCheckedChange == p_2.a) {
                        // This ConfigBlocks(14) is later cast to Function1 and passed as the
                        // change callback, so whatever is stored in this remembered slot must be a
                        // Function1 or that cast throws ClassCastException.
                        onCheckedChange = new ConfigBlocks(14);
                        // Storing the new object is what lets the next recomposition take the
                        // reuse path. Without this call, a fresh ConfigBlocks would be built on
                        // every pass through this branch.
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    // The fifth argument fixes the checkbox as checked (true), and the callback is
                    // the remembered one from above. 1797168 and 5 are the packed flag ints the
                    // callee expects and must stay in step with its parameter list.
                    DetailComponents.showCheckboxItem(null, titleContent, null, iconContent, true, (Function1) onCheckedChange, false, composer, 1797168, 5);
                } else {
                    // In the skip path, the remembered callback is neither read nor created, and
                    // the SettingsComposables slots are not touched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every index not listed above lands here, including 29 and beyond as well as negative
            // values.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // allow_female_singers is the only string the default branch loads, and no
                    // numbered case uses it.
                    l9_2.b(q8_2.Z(R.string.allow_female_singers, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
