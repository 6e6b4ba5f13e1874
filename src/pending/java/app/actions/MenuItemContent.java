package app.actions;

import com.talvito.ellavan.R;

import androidx.compose.runtime.u_2;

import app.core3.Icon;
import app.core3.LocalColors;
import app.core3.TextColors;
import app.core3.TextKt;
import app.functions.SuspendFunction2;
import app.lang.Unit;
import app.layout.Dimensions;
import app.prefs.IconKt;
import app.prefs.StringResources;
import app.ui.ModifierCompanion;

/**
 * Each instance is one composable lambda chosen by kind: an icon or a text label for a menu entry.
 * The class is shared so many lambdas fit in one type, and kind picks which body runs on every
 * invoke.
 */
public final class MenuItemContent implements SuspendFunction2 {
    public final int kind;

    /**
     * The kind value is fixed at construction. Any value outside 0 to 28 falls through to the
     * default branch, which draws the edit icon, so a mistyped kind still draws something instead
     * of failing.
     */
    public MenuItemContent(int i) {
        this.kind = i;
    }

    /**
     * Takes the composer and a packed changed-flags Integer, and always returns Unit. The caller
     * must pass exactly these two types, or the casts throw ClassCastException.
     */
    @Override // SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each kind draws one menu icon or label; the composer skips drawing when nothing changed.
        switch (this.kind) {
            case 0:
                u_2 composer = (u_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bits 0 and 1 of the flags describe whether the parameters changed. The value 2
                // in those bits means nothing changed, so the composer may skip. Bit 0 is passed
                // as a separate flag alongside that test.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // When the composer declines, V skips the group so the previously drawn
                    // content stays, and nothing is recomposed.
                    composer.V();
                } else {
                    // Plain icons use size 24 with a zero colour, and the trailing 8 marks the
                    // tint argument as defaulted so the standard content colour applies.
                    Icon.draw(IconKt.painterResource(R.drawable.playlist_add, composer, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                }
                return Unit.INSTANCE;
            case 1:
                u_2 composer2 = (u_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                } else {
                    // The mask 262142 marks every optional text argument after the string as
                    // defaulted, so only the label comes from this call.
                    TextKt.text(StringResources.stringResource(R.string.add_to_playlist, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                u_2 composer3 = (u_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.artist, composer3, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer3, 440, 8);
                }
                return Unit.INSTANCE;
            case 3:
                u_2 composer4 = (u_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.view_artist, composer4), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 4:
                u_2 composer5 = (u_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.refetch, composer5), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                u_2 composer6 = (u_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.V();
                } else {
                    // The primary actions play, shuffle and share use a larger size of 28 and take
                    // the accent colour from LocalColors. The trailing 0 means no arguments are
                    // defaulted, so the explicit tint is used.
                    Icon.draw(IconKt.painterResource(R.drawable.play, composer6, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer6.j(LocalColors.local)).accent, composer6, 440, 0);
                }
                return Unit.INSTANCE;
            case 6:
                u_2 composer7 = (u_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!composer7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer7.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.shuffle, composer7, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer7.j(LocalColors.local)).accent, composer7, 440, 0);
                }
                return Unit.INSTANCE;
            case 7:
                u_2 composer8 = (u_2) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!composer8.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.share, composer8, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer8.j(LocalColors.local)).accent, composer8, 440, 0);
                }
                return Unit.INSTANCE;
            case 8:
                u_2 composer9 = (u_2) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (!composer9.S(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.playlist_play, composer9, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer9, 440, 8);
                }
                return Unit.INSTANCE;
            case 9:
                u_2 composer10 = (u_2) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (!composer10.S(intValue10 & 1, (intValue10 & 3) != 2)) {
                    composer10.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.play, composer10, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer10.j(LocalColors.local)).accent, composer10, 440, 0);
                }
                return Unit.INSTANCE;
            case 10:
                u_2 composer11 = (u_2) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (!composer11.S(intValue11 & 1, (intValue11 & 3) != 2)) {
                    composer11.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.shuffle, composer11, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer11.j(LocalColors.local)).accent, composer11, 440, 0);
                }
                return Unit.INSTANCE;
            case 11:
                u_2 composer12 = (u_2) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (!composer12.S(intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.share, composer12, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 28), ((TextColors) composer12.j(LocalColors.local)).accent, composer12, 440, 0);
                }
                return Unit.INSTANCE;
            case 12:
                u_2 composer13 = (u_2) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (!composer13.S(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.warning, composer13, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer13, 440, 8);
                }
                return Unit.INSTANCE;
            case 13:
                u_2 composer14 = (u_2) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!composer14.S(intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.report_artist, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                u_2 composer15 = (u_2) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (!composer15.S(intValue15 & 1, (intValue15 & 3) != 2)) {
                    composer15.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.insert_photo, composer15, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer15, 440, 8);
                }
                return Unit.INSTANCE;
            case 15:
                u_2 composer16 = (u_2) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (!composer16.S(intValue16 & 1, (intValue16 & 3) != 2)) {
                    composer16.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.choose_from_library, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                u_2 composer17 = (u_2) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (!composer17.S(intValue17 & 1, (intValue17 & 3) != 2)) {
                    composer17.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.delete, composer17, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer17, 440, 8);
                }
                return Unit.INSTANCE;
            case 17:
                u_2 composer18 = (u_2) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (!composer18.S(intValue18 & 1, (intValue18 & 3) != 2)) {
                    composer18.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.remove_custom_image, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                u_2 composer19 = (u_2) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (!composer19.S(intValue19 & 1, (intValue19 & 3) != 2)) {
                    composer19.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.offline, composer19, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer19, 440, 8);
                }
                return Unit.INSTANCE;
            case 19:
                u_2 composer20 = (u_2) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (!composer20.S(intValue20 & 1, (intValue20 & 3) != 2)) {
                    composer20.V();
                } else {
                    // This label passes the error colour as the third argument. The mask is
                    // therefore 262138, which clears bit 2 from 262142 so that colour is not
                    // treated as defaulted.
                    TextKt.text(StringResources.stringResource(R.string.remove_download, composer20), null, ((TextColors) composer20.j(LocalColors.local)).error, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 20:
                u_2 composer21 = (u_2) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (!composer21.S(intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.downloading_to_device, composer21), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 21:
                u_2 composer22 = (u_2) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (!composer22.S(intValue22 & 1, (intValue22 & 3) != 2)) {
                    composer22.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.info, composer22, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer22, 440, 8);
                }
                return Unit.INSTANCE;
            case 22:
                u_2 composer23 = (u_2) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (!composer23.S(intValue23 & 1, (intValue23 & 3) != 2)) {
                    composer23.V();
                } else {
                    // The failure label also uses the error colour, with the same 262138 mask as
                    // the remove-download label.
                    TextKt.text(StringResources.stringResource(R.string.download_failed, composer23), null, ((TextColors) composer23.j(LocalColors.local)).error, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 23:
                u_2 composer24 = (u_2) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!composer24.S(intValue24 & 1, (intValue24 & 3) != 2)) {
                    composer24.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.download, composer24, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer24, 440, 8);
                }
                return Unit.INSTANCE;
            case 24:
                u_2 composer25 = (u_2) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (!composer25.S(intValue25 & 1, (intValue25 & 3) != 2)) {
                    composer25.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.download_video_to_device, composer25), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                u_2 composer26 = (u_2) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (!composer26.S(intValue26 & 1, (intValue26 & 3) != 2)) {
                    composer26.V();
                } else {
                    Icon.draw(IconKt.painterResource(R.drawable.download, composer26, 0), null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer26, 440, 8);
                }
                return Unit.INSTANCE;
            case 26:
                u_2 composer27 = (u_2) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (!composer27.S(intValue27 & 1, (intValue27 & 3) != 2)) {
                    composer27.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.download_to_device, composer27), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 27:
                u_2 composer28 = (u_2) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (!composer28.S(intValue28 & 1, (intValue28 & 3) != 2)) {
                    composer28.V();
                } else {
                    // No modifier or tint is given, so the mask 12 defaults both and the icon uses
                    // its intrinsic size. That differs from the fixed 24 or 28 used elsewhere.
                    Icon.draw(IconKt.painterResource(R.drawable.add, composer28, 0), null, null, 0L, composer28, 56, 12);
                }
                return Unit.INSTANCE;
            case 28:
                u_2 composer29 = (u_2) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (!composer29.S(intValue29 & 1, (intValue29 & 3) != 2)) {
                    composer29.V();
                } else {
                    TextKt.text(StringResources.stringResource(R.string.import_playlist, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                u_2 composer30 = (u_2) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (!composer30.S(intValue30 & 1, (intValue30 & 3) != 2)) {
                    composer30.V();
                } else {
                    // The default branch matches case 27: an unsized, untinted icon, here showing
                    // the edit drawable.
                    Icon.draw(IconKt.painterResource(R.drawable.edit, composer30, 0), null, null, 0L, composer30, 56, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
