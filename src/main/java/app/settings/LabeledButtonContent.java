/*
 * Renders one settings toggle row, picked by variant, bound to the $active flag and the $onToggle
 * callback. Variants 0 to 18 call DetailComponents.showCheckboxItem with a pair of composable
 * lambdas from ButtonMapperScreensKt, and some of them also pass a description string resource.
 * Any other variant builds a full ShareLinks colour set from the current theme and passes it,
 * together with the toggle, to ShareSection.show. Each branch first asks the Composer whether it
 * must run and otherwise skips its group, returning the shared Unit either way.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.core3.ContentColors;
import app.core3.LocalColors;
import app.core3.ShareLinks;
import app.core3.ShareSection;
import androidx.compose.material3.ColorScheme;
import app.prefs.StringResources;
import app.ui.DetailComponents;
import w1.Color2;
import app.ui.graphics.ColorBlending;
import app.ui.theme.ButtonTheme;
import com.talvito.ellavan.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonContent implements Function2 {
    // Selects which toggle row is rendered.
    public final int variant;
    /**
     * The checked state shown by whichever row the variant selects; it is passed straight through
     * and never changed here.
     */
    public final boolean $active;
    /**
     * Called by the rendered row when the user toggles it; the same callback serves every variant.
     */
    public final Function1 $onToggle;

  /**
   * The argument order (variant, callback, flag) differs from the field order, so callers must
   * pass the Function1 before the boolean.
   */
  public /* synthetic */ LabeledButtonContent(int i, Function1 function1, boolean z) {
    this.variant = i;
    this.$active = z;
    this.$onToggle = function1;
  }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Held once so every branch can return the same Unit instance.
        Unit unit = Unit.INSTANCE;
    // Cases do not follow ButtonMapperScreensKt numbering: case 3 uses lambda027/028, case 10 uses
    // lambda023/024 and case 15 uses lambda025/026, so look rows up by variant and not by lambda
    // number.
    switch (this.variant) {
            case 0:
                Composer composerImpl = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer lets
                // the group skip; bit 0 is passed through to shouldExecute.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The changed mask 3072|48, which is 3120, is the same for every checkbox row;
                    // the last argument is 69 here because the description is null, whereas rows
                    // that pass a description use 65, the two differing only in bit 2 (69 - 65 =
                    // 4).
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda010, (String) null, ButtonMapperScreensKt.lambda011, this.$active, this.$onToggle, false, composerImpl, 3072 | 48, 69);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composerImpl2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Same row shape as case 0, with lambda019 and lambda020 and no description.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda019, (String) null, ButtonMapperScreensKt.lambda020, this.$active, this.$onToggle, false, composerImpl2, 3072 | 48, 69);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composerImpl3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Same row shape as case 0, with lambda021 and lambda022.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda021, (String) null, ButtonMapperScreensKt.lambda022, this.$active, this.$onToggle, false, composerImpl3, 3072 | 48, 69);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composerImpl4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Same row shape as case 0, with lambda027 and lambda028.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda027, (String) null, ButtonMapperScreensKt.lambda028, this.$active, this.$onToggle, false, composerImpl4, 3072 | 48, 69);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composerImpl5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composerImpl5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Same row shape as case 0, with lambda029 and lambda030.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda029, (String) null, ButtonMapperScreensKt.lambda030, this.$active, this.$onToggle, false, composerImpl5, 3072 | 48, 69);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composerImpl6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // The first row with a description: stringResource is resolved through the
                    // Composer on every run of this branch, and because the third argument is no
                    // longer defaulted the last mask drops from 69 to 65.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda035, StringResources.stringResource(R.string.recognize_music_fab_desc, composerImpl6), ButtonMapperScreensKt.lambda036, this.$active, this.$onToggle, false, composerImpl6, 3072 | 48, 65);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composerImpl7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composerImpl7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    // Same described-row shape as case 5, with lambda039/040 and the genres-row
                    // description string.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda039, StringResources.stringResource(R.string.show_genres_row_desc, composerImpl7), ButtonMapperScreensKt.lambda040, this.$active, this.$onToggle, false, composerImpl7, 3072 | 48, 65);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composerImpl8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composerImpl8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    // Same described-row shape as case 5, with lambda041/042.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda041, StringResources.stringResource(R.string.show_statuses_row_desc, composerImpl8), ButtonMapperScreensKt.lambda042, this.$active, this.$onToggle, false, composerImpl8, 3072 | 48, 65);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composerImpl9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composerImpl9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    // Same described-row shape as case 5, with lambda043/044.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda043, StringResources.stringResource(R.string.hide_text_status_desc, composerImpl9), ButtonMapperScreensKt.lambda044, this.$active, this.$onToggle, false, composerImpl9, 3072 | 48, 65);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composerImpl10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composerImpl10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Same described-row shape as case 5, with lambda045/046.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda045, StringResources.stringResource(R.string.hide_image_status_desc, composerImpl10), ButtonMapperScreensKt.lambda046, this.$active, this.$onToggle, false, composerImpl10, 3072 | 48, 65);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composerImpl11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composerImpl11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    // Back to the undescribed shape with mask 69, using lambda023/024.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda023, (String) null, ButtonMapperScreensKt.lambda024, this.$active, this.$onToggle, false, composerImpl11, 3072 | 48, 69);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composerImpl12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composerImpl12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    // Undescribed row with lambda047/048.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda047, (String) null, ButtonMapperScreensKt.lambda048, this.$active, this.$onToggle, false, composerImpl12, 3072 | 48, 69);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composerImpl13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composerImpl13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // Undescribed row with lambda049/050.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda049, (String) null, ButtonMapperScreensKt.lambda050, this.$active, this.$onToggle, false, composerImpl13, 3072 | 48, 69);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composerImpl14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composerImpl14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    // Undescribed row with lambda051/052.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda051, (String) null, ButtonMapperScreensKt.lambda052, this.$active, this.$onToggle, false, composerImpl14, 3072 | 48, 69);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composerImpl15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composerImpl15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    // Undescribed row with lambda053/054.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda053, (String) null, ButtonMapperScreensKt.lambda054, this.$active, this.$onToggle, false, composerImpl15, 3072 | 48, 69);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composerImpl16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composerImpl16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // Undescribed row with lambda025/026.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda025, (String) null, ButtonMapperScreensKt.lambda026, this.$active, this.$onToggle, false, composerImpl16, 3072 | 48, 69);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composerImpl17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composerImpl17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    // Described row with mask 65, using lambda031/032.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda031, StringResources.stringResource(R.string.floating_mini_player_desc, composerImpl17), ButtonMapperScreensKt.lambda032, this.$active, this.$onToggle, false, composerImpl17, 3072 | 48, 65);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composerImpl18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composerImpl18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    // Described row with mask 65, using lambda033/034.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda033, StringResources.stringResource(R.string.hide_player_thumbnail_desc, composerImpl18), ButtonMapperScreensKt.lambda034, this.$active, this.$onToggle, false, composerImpl18, 3072 | 48, 65);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composerImpl19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composerImpl19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    // Described row with mask 65 and lambda037/038; this is the last checkbox
                    // variant, so 19 and every higher or negative value reach the default branch.
                    DetailComponents.showCheckboxItem((Modifier) null, ButtonMapperScreensKt.lambda037, StringResources.stringResource(R.string.crop_album_art_desc, composerImpl19), ButtonMapperScreensKt.lambda038, this.$active, this.$onToggle, false, composerImpl19, 3072 | 48, 65);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit;
            // Any variant not listed above renders the share section instead of a checkbox row.
            default:
                Composer composerImpl20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composerImpl20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    float colorStyle = ContentColors.BlackColor;
                    // The colour scheme is read through composerImpl20.consume on each use, so the
                    // primary and secondary colours follow the theme currently provided to this
                    // composition.
                    long primaryColor = app.core3.TextColorsKt.primary((ColorScheme) composerImpl20.consume(LocalColors.colors));
                    // The copy call keeps the primary colour and replaces its alpha with 0.3; the
                    // mask 14 (binary 1110) marks the three trailing zero arguments as defaulted,
                    // so only the alpha is applied.
                    long primaryFaded = Color2.copy(app.core3.TextColorsKt.primary((ColorScheme) composerImpl20.consume(LocalColors.colors)), 0.3f, 0.0f, 0.0f, 0.0f, 14);
                    long secondaryColor = app.core3.TextColorsKt.secondary((ColorScheme) composerImpl20.consume(LocalColors.colors));
                    long secondaryFaded = Color2.copy(app.core3.TextColorsKt.secondary((ColorScheme) composerImpl20.consume(LocalColors.colors)), 0.3f, 0.0f, 0.0f, 0.0f, 14);
                    long blue = Color2.Blue;
                    // The next three theme colours are resolved and passed to ShareLinks as they
                    // are, with no alpha change or blending.
                    long resolve = LocalColors.resolve(ButtonTheme.primaryColor, composerImpl20);
                    long resolve2 = LocalColors.resolve(ButtonTheme.onPrimaryColor, composerImpl20);
                    long resolve3 = LocalColors.resolve(ButtonTheme.outlineColor, composerImpl20);
                    // Each state colour from here on follows the same steps: resolve the
                    // ButtonTheme colour, replace its alpha with the matching ButtonTheme alpha,
                    // then composite it over LocalColors.overlay, which gives an opaque colour
                    // from a translucent tint.
                    long containerTint = Color2.copy(LocalColors.resolve(ButtonTheme.containerColor, composerImpl20), ButtonTheme.containerAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long containerOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor = ColorBlending.compositeOver(containerTint, containerOverlay);
                    long borderTint = Color2.copy(LocalColors.resolve(ButtonTheme.borderColor, composerImpl20), ButtonTheme.borderAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long borderOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor2 = ColorBlending.compositeOver(borderTint, borderOverlay);
                    long hoverTint = Color2.copy(LocalColors.resolve(ButtonTheme.hoverColor, composerImpl20), ButtonTheme.hoverAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long hoverOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor3 = ColorBlending.compositeOver(hoverTint, hoverOverlay);
                    long pressedTint = Color2.copy(LocalColors.resolve(ButtonTheme.pressedColor, composerImpl20), ButtonTheme.pressedAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long pressedOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor4 = ColorBlending.compositeOver(pressedTint, pressedOverlay);
                    // Focus and disabled tints reuse ButtonTheme.borderAlpha and have no alpha of
                    // their own, so changing borderAlpha changes three colours.
                    long focusTint = Color2.copy(LocalColors.resolve(ButtonTheme.focusColor, composerImpl20), ButtonTheme.borderAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long focusOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor5 = ColorBlending.compositeOver(focusTint, focusOverlay);
                    long disabledTint = Color2.copy(LocalColors.resolve(ButtonTheme.disabledColor, composerImpl20), ButtonTheme.borderAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long disabledOverlay = LocalColors.overlay(composerImpl20);
                    long buttonColor6 = ColorBlending.compositeOver(disabledTint, disabledOverlay);
                    long textTint = Color2.copy(LocalColors.resolve(ButtonTheme.textColor, composerImpl20), ButtonTheme.textAlpha, 0.0f, 0.0f, 0.0f, 14);
                    long textOverlay = LocalColors.overlay(composerImpl20);
                    // Argument order in ShareLinks matters: Blue fills both the third and the
                    // eleventh slot, and the text colour is blended inline as the last argument;
                    // the unused colorStyle local plays no part.
                    ShareSection.show(this.$active, this.$onToggle, null, null, false, new ShareLinks(primaryColor, primaryFaded, blue, resolve, secondaryColor, secondaryFaded, resolve2, resolve3, buttonColor, buttonColor2, blue, buttonColor3, buttonColor4, buttonColor5, buttonColor6, ColorBlending.compositeOver(textTint, textOverlay)), composerImpl20, 0, 92);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return unit;
        }
    }
}
