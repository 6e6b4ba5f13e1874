/*
 * Draws one fixed piece of menu-row content into a Compose composer, chosen by the integer given
 * at construction. invoke takes the composer and a boxed Integer of change flags, and uses the two
 * low bits of those flags to decide whether the composer may skip. It then either emits one Text
 * built from a string resource or one Icon built from a drawable resource, or tells the composer
 * to skip to the end of the current group. The only state is the final index, so one instance
 * always draws the same content and can be invoked again on every recomposition.
 */
package app.actions;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import b0.Dimensions;
import material.IconComponent;
import app.core3.LocalColors;
import androidx.compose.material3.ColorScheme;
import app.core3.TextKt;
import app.prefs.IconKt;
import app.prefs.StringResources;
import p1.ModifierCompanion;

// Composable content for menu rows; the index picks which label or icon is drawn.
public final class MenuRowContent implements Function2 {
    /**
     * Values 0 to 28 each have their own case. Any other value, including negatives and 29 or
     * more, falls into the default case, which draws the 24 dp artist icon, the same content as
     * case 2.
     */
    public final int index;

    /**
     * Stores the selector without a range check; an out-of-range value is not rejected here but is
     * later drawn as the default artist icon.
     */
    public MenuRowContent(int i) {
        this.index = i;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer of change flags;
     * other types throw ClassCastException, and a null second argument fails on unboxing. Every
     * path returns Unit.INSTANCE, so the result carries no information.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // Read once here; each case copies the flags into its own local before testing their bits.
        int changed = ((Integer) obj2).intValue();
        // Starts true and is cleared only when the low two flag bits equal 2. For example, flags
        // 0, 1 and 3 keep it true, while flags 2 and 6 clear it (6 & 3 = 2).
        boolean condition = true;
        // Every case repeats the same skip check and differs only in what it emits. Several
        // indices emit identical content: 15 and 24 (add-to-queue text), 17 and 28 (report-artist
        // text), 9 and 23 (queue icon), 16 and 27 (warning icon), and 18, 20 and 22 (delete icon).
        switch (this.index) {
            case 0:
                int changed2 = changed;
                // Low bits equal to 2 mark a call the composer may skip, so condition becomes
                // false; any other pair of low bits leaves it true.
                if ((changed2 & 3) == 2) {
                    condition = false;
                }
                // The composer decides from condition and the lowest flag bit whether to emit.
                // With flags 3 it receives true and 1; with flags 2 it receives false and 0.
                if (composer2.shouldExecute(condition, changed2 & 1)) {
                    // The string is looked up through the composer each time this branch runs, so
                    // the label follows the current resources. All other Text parameters are null,
                    // zero or false, and the trailing constant is the same in every text case.
                    TextKt.Text(StringResources.stringResource(R.string.remove_from_cache, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    // Taken when the composer declines to execute; the group's earlier content is
                    // kept rather than rebuilt, so nothing is emitted on this path.
                    composer2.skipToGroupEnd();
                }
                // Returned whether the text was emitted or skipped; callers cannot tell the two
                // apart from the result.
                return Unit.INSTANCE;
            case 1:
                int changed3 = changed;
                if ((changed3 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed3 & 1)) {
                    // Same text form as case 0, with only the string resource changed.
                    TextKt.Text(StringResources.stringResource(R.string.edit_song, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                int changed4 = changed;
                if ((changed4 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed4 & 1)) {
                    // Untinted icon form: a 24 dp square modifier, 0L as the color and 8 as the
                    // last argument. The 28 dp cases 7, 8 and 10 instead pass a color read from
                    // the scheme and 0.
                    int artistIconResId1 = R.drawable.artist;
                    // The painter is loaded through the composer on each emission, and the second
                    // Icon argument is null in every icon case.
                    IconComponent.Icon(IconKt.painterResource(artistIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                int changed5 = changed;
                if ((changed5 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed5 & 1)) {
                    // Text-only case; the matching artist icon is drawn separately by case 2 or by
                    // the default branch.
                    TextKt.Text(StringResources.stringResource(R.string.view_artist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                int changed6 = changed;
                if ((changed6 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed6 & 1)) {
                    // Text case for the refetch string, built exactly like the other labels.
                    TextKt.Text(StringResources.stringResource(R.string.refetch, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                int changed7 = changed;
                if ((changed7 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed7 & 1)) {
                    int infoIconResId = R.drawable.info;
                    // Untinted 24 dp info icon; same argument pattern as the artist icon in case
                    // 2.
                    IconComponent.Icon(IconKt.painterResource(infoIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                int changed8 = changed;
                if ((changed8 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed8 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.details, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                int changed9 = changed;
                if ((changed9 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed9 & 1)) {
                    int editIconResId = R.drawable.edit;
                    // The cast assumes the value held under LocalColors.key is a ColorScheme; any
                    // other type there throws ClassCastException during drawing.
                    long colors22 = app.core3.TextColorsKt.iconColor((ColorScheme) composer2.consume(LocalColors.key));
                    // Drawn at 28 dp with the color looked up just above. Because the scheme is
                    // read from the composition on each emission, a change of scheme changes this
                    // icon's tint.
                    IconComponent.Icon(IconKt.painterResource(editIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 28), colors22, composer2, 440, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                int changed10 = changed;
                if ((changed10 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed10 & 1)) {
                    // Same drawable as case 25, but here it is tinted and drawn at 28 dp, while
                    // case 25 draws it untinted at 24 dp.
                    int addIconResId = R.drawable.playlist_add;
                    // Repeats the scheme lookup of case 7 and depends on the same ColorScheme
                    // cast.
                    long colors23 = app.core3.TextColorsKt.iconColor((ColorScheme) composer2.consume(LocalColors.key));
                    IconComponent.Icon(IconKt.painterResource(addIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 28), colors23, composer2, 440, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                int changed11 = changed;
                if ((changed11 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed11 & 1)) {
                    int queueIconResId = R.drawable.queue_music;
                    // Untinted 24 dp queue icon; case 23 emits exactly the same icon.
                    IconComponent.Icon(IconKt.painterResource(queueIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                int changed12 = changed;
                if ((changed12 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed12 & 1)) {
                    // Share icon in the tinted 28 dp form. It is the last of the three cases, with
                    // 7 and 8, that read a color from the scheme.
                    int shareIconResId = R.drawable.share;
                    long colors24 = app.core3.TextColorsKt.iconColor((ColorScheme) composer2.consume(LocalColors.key));
                    IconComponent.Icon(IconKt.painterResource(shareIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 28), colors24, composer2, 440, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                int changed13 = changed;
                if ((changed13 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed13 & 1)) {
                    int radioIconResId1 = R.drawable.radio;
                    // Untinted 24 dp radio icon; the start-radio label is a separate index, case
                    // 12.
                    IconComponent.Icon(IconKt.painterResource(radioIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                int changed14 = changed;
                if ((changed14 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed14 & 1)) {
                    // Text case for the start-radio string.
                    TextKt.Text(StringResources.stringResource(R.string.start_radio, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                int changed15 = changed;
                if ((changed15 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed15 & 1)) {
                    int playlistPlayIconResId = R.drawable.playlist_play;
                    // Untinted 24 dp playlist-play icon, following the common 440 and 8 argument
                    // pattern.
                    IconComponent.Icon(IconKt.painterResource(playlistPlayIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                int changed16 = changed;
                if ((changed16 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed16 & 1)) {
                    // Text case for the play-next string; nothing else changes from the other
                    // label cases.
                    TextKt.Text(StringResources.stringResource(R.string.play_next, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                int changed17 = changed;
                if ((changed17 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed17 & 1)) {
                    // Same add-to-queue label as case 24, so either index gives identical output.
                    TextKt.Text(StringResources.stringResource(R.string.add_to_queue, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                int changed18 = changed;
                if ((changed18 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed18 & 1)) {
                    int alertIconResId1 = R.drawable.warning;
                    // Untinted warning icon; case 27 emits the same thing.
                    IconComponent.Icon(IconKt.painterResource(alertIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                int changed19 = changed;
                if ((changed19 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed19 & 1)) {
                    // Report-artist label; case 28 resolves the same string resource.
                    TextKt.Text(StringResources.stringResource(R.string.report_artist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                int changed20 = changed;
                if ((changed20 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed20 & 1)) {
                    int deleteIconResId2 = R.drawable.delete;
                    // One of three indices, with 20 and 22, that draw the identical untinted
                    // delete icon.
                    IconComponent.Icon(IconKt.painterResource(deleteIconResId2, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                int changed21 = changed;
                if ((changed21 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed21 & 1)) {
                    // Text case for the remove-from-history string.
                    TextKt.Text(StringResources.stringResource(R.string.remove_from_history, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                int changed22 = changed;
                if ((changed22 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed22 & 1)) {
                    int deleteIconResId1 = R.drawable.delete;
                    // Delete icon again, identical to cases 18 and 22.
                    IconComponent.Icon(IconKt.painterResource(deleteIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                int changed23 = changed;
                if ((changed23 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed23 & 1)) {
                    // Text case for the remove-from-playlist string.
                    TextKt.Text(StringResources.stringResource(R.string.remove_from_playlist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                int changed24 = changed;
                if ((changed24 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed24 & 1)) {
                    int deleteIconResId = R.drawable.delete;
                    // Third delete-icon index; any change to the delete icon's size or color has
                    // to be repeated in cases 18 and 20 to keep them matching.
                    IconComponent.Icon(IconKt.painterResource(deleteIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                int changed25 = changed;
                if ((changed25 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed25 & 1)) {
                    int queueIconResId1 = R.drawable.queue_music;
                    // Same queue icon as case 9, drawn at 24 dp without a tint.
                    IconComponent.Icon(IconKt.painterResource(queueIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                int changed26 = changed;
                if ((changed26 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed26 & 1)) {
                    // Same add-to-queue label as case 15.
                    TextKt.Text(StringResources.stringResource(R.string.add_to_queue, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                int changed27 = changed;
                if ((changed27 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed27 & 1)) {
                    int addIconResId1 = R.drawable.playlist_add;
                    // Untinted 24 dp form of the playlist-add drawable; contrast with the tinted
                    // 28 dp use in case 8.
                    IconComponent.Icon(IconKt.painterResource(addIconResId1, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                int changed28 = changed;
                if ((changed28 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed28 & 1)) {
                    // Text case for the add-to-playlist string.
                    TextKt.Text(StringResources.stringResource(R.string.add_to_playlist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                int changed29 = changed;
                if ((changed29 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed29 & 1)) {
                    int alertIconResId = R.drawable.warning;
                    // Same warning icon as case 16.
                    IconComponent.Icon(IconKt.painterResource(alertIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                int changed30 = changed;
                if ((changed30 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed30 & 1)) {
                    // Same report-artist label as case 17.
                    TextKt.Text(StringResources.stringResource(R.string.report_artist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches every index not listed above, so no selector value is left without content.
            default:
                int changed31 = changed;
                if ((changed31 & 3) == 2) {
                    condition = false;
                }
                if (composer2.shouldExecute(condition, changed31 & 1)) {
                    int artistIconResId = R.drawable.artist;
                    // Identical to case 2: the untinted 24 dp artist icon.
                    IconComponent.Icon(IconKt.painterResource(artistIconResId, composer2, 0), null, Dimensions.size(ModifierCompanion.instance, 24), 0L, composer2, 440, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                // The fall-through path returns the same Unit as every case, so an unexpected
                // index cannot be told apart by its result.
                return Unit.INSTANCE;
        }
    }
}
