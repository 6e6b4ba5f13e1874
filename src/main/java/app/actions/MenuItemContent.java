/*
 * Provides the content of icon and text slots as two-argument functions called with a Composer and
 * an Integer of change flags. An int fixed at construction picks what is drawn. invoke switches on
 * it, asks the composer whether this group must run, and then either skips to the group end or
 * draws one painter icon or one text from a string resource. Every case follows that same pattern,
 * so one instance always draws the same thing and returns Unit.INSTANCE.
 */
package app.actions;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;

import app.core3.Icon;
import app.core3.LocalColors;
import androidx.compose.material3.ColorScheme;
import app.core3.TextKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import b0.Dimensions;
import app.prefs.IconKt;
import app.prefs.StringResources;
import p1.ModifierCompanion;

/**
 * Being a raw Function2, it receives untyped arguments, and each branch of invoke casts them
 * itself before use.
 */
public final class MenuItemContent implements Function2 {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 28 each have
     * their own case, while 29, negative numbers and anything larger all fall to the default
     * branch, which draws the edit icon.
     */
    public final int kind;

    /**
     * Stores the value without checking it, so an out-of-range kind is not rejected here; it shows
     * the default edit icon when invoked.
     */
    public MenuItemContent(int i) {
        this.kind = i;
    }

    /**
     * Every branch casts obj to Composer and obj2 to Integer. A different type raises
     * ClassCastException, and a null obj2 raises NullPointerException on unboxing. Unit.INSTANCE
     * is returned on both the skip path and the draw path.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each kind draws one menu icon or label; the composer skips drawing when nothing changed.
        switch (this.kind) {
            // Kind 0 draws an icon and kind 1 draws text from add_to_playlist. Several
            // neighbouring numbers keep that icon-then-text order: 2 and 3, 12 and 13, 14 and 15,
            // 16 and 17, 18 and 19, 21 and 22, 23 and 24, 25 and 26, 27 and 28.
            case 0:
                Composer composer = (Composer) obj;
                // The flags arrive boxed as an Integer, and only their two lowest bits are read by
                // the test below.
                int intValue = ((Integer) obj2).intValue();
                // Worked cases: flags 2 (binary 10) give (2 & 3) != 2 as false and 0 as the second
                // argument. Flags 3 give true and 1, and flags 0 give true and 0. The branch skips
                // only when shouldExecute returns false. Every case shares this exact test and
                // differs only in what it draws.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Jumps past the rest of this group, so nothing is drawn on this call.
                    composer.skipToGroupEnd();
                } else {
                    // Loads the playlist_add drawable as a painter through the composer, passes
                    // null as the second argument, and sizes the icon to 24 with Dimensions.size
                    // on ModifierCompanion.INSTANCE. Color 0L with 440 and 8 as the last two
                    // arguments is the form every 24-size icon in this class uses.
                    Icon.draw(IconKt.painterResource(R.drawable.playlist_add, composer, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                }
                return Unit.INSTANCE;
            // Text kinds such as this one fetch the string through the composer. They leave every
            // other text parameter at null, 0L, 0 or false and pass 262142 as the final argument.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.add_to_playlist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Same 24-size, 0L-color icon form as kind 0, drawing the artist drawable.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.artist, composer3, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer3, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from view_artist with the same plain arguments as kind 1.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.view_artist, composer4), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // A text kind with no icon next to it: kind 3 is text and kind 5 is an icon, so
            // refetch has no icon neighbour.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.refetch, composer5), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Kinds 5, 6, 7, 9, 10 and 11 draw icons at size 28, colored by the accent entry of
            // the ColorScheme read from LocalColors.local. When that color is given, the last
            // argument is 0 instead of 8.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    // consume returns the value provided for LocalColors.local in the current
                    // composition, cast to ColorScheme. A provided value of any other type would
                    // fail that cast.
                    Icon.draw(IconKt.painterResource(R.drawable.play, composer6, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer6.consume(LocalColors.local)), composer6, 440, 0);
                }
                return Unit.INSTANCE;
            // Shuffle icon in the same 28-size accent form as kind 5.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.shuffle, composer7, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer7.consume(LocalColors.local)), composer7, 440, 0);
                }
                return Unit.INSTANCE;
            // Share icon in the same 28-size accent form as kind 5.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.share, composer8, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer8.consume(LocalColors.local)), composer8, 440, 0);
                }
                return Unit.INSTANCE;
            // Kind 8 breaks the run of accent icons: playlist_play uses the plain 24-size form
            // with color 0L.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (!composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.playlist_play, composer9, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer9, 440, 8);
                }
                return Unit.INSTANCE;
            // Kinds 9, 10 and 11 repeat kinds 5, 6 and 7 exactly (play, shuffle and share at 28
            // with the accent color), so either number gives the same output.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (!composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.play, composer10, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer10.consume(LocalColors.local)), composer10, 440, 0);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (!composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.shuffle, composer11, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer11.consume(LocalColors.local)), composer11, 440, 0);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (!composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.share, composer12, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), app.core3.TextColorsKt.accent((ColorScheme) composer12.consume(LocalColors.local)), composer12, 440, 0);
                }
                return Unit.INSTANCE;
            // Warning icon in the plain 24-size form.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (!composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.warning, composer13, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer13, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from report_artist with the plain text arguments.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.report_artist, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // insert_photo icon in the plain 24-size form.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (!composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.insert_photo, composer15, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer15, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from choose_from_library with the plain text arguments.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (!composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.choose_from_library, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Delete icon in the plain 24-size form.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (!composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.delete, composer17, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer17, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from remove_custom_image with the plain text arguments.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (!composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.remove_custom_image, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Offline icon in the plain 24-size form.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (!composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.offline, composer19, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer19, 440, 8);
                }
                return Unit.INSTANCE;
            // Kind 19 colors its text: the third argument is the error entry of the current
            // ColorScheme instead of 0L. The final argument is 262138 rather than 262142, and kind
            // 22 shows the same pairing of changes.
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (!composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.remove_download, composer20), null, app.core3.TextColorsKt.error((ColorScheme) composer20.consume(LocalColors.local)), null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            // Text from downloading_to_device with the plain text arguments; no icon kind sits
            // directly before it.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (!composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.downloading_to_device, composer21), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Info icon in the plain 24-size form.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (!composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    composer22.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.info, composer22, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer22, 440, 8);
                }
                return Unit.INSTANCE;
            // Same error-colored text form as kind 19, used for download_failed.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (!composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    composer23.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.download_failed, composer23), null, app.core3.TextColorsKt.error((ColorScheme) composer23.consume(LocalColors.local)), null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            // Download icon in the plain 24-size form.
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    composer24.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.download, composer24, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer24, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from download_video_to_device with the plain text arguments.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (!composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    composer25.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.download_video_to_device, composer25), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Output is identical to kind 23, the same download icon at size 24 with color 0L.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (!composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    composer26.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.download, composer26, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer26, 440, 8);
                }
                return Unit.INSTANCE;
            // Text from download_to_device with the plain text arguments.
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (!composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    composer27.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.download_to_device, composer27), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Kind 27 passes null for the modifier, 0L for the color, and 56 and 12 as the last
            // two arguments, so this code sets no size for the add icon.
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (!composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    composer28.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.add, composer28, 0), null, null, 0L, composer28, 56, 12);
                }
                return Unit.INSTANCE;
            // Text from import_playlist with the plain text arguments.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (!composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    composer29.skipToGroupEnd();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.import_playlist, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Handles 29 and every value outside 0 to 28, drawing the edit icon in the same
            // unsized form as kind 27.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (!composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    composer30.skipToGroupEnd();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.edit, composer30, 0), null, null, 0L, composer30, 56, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
