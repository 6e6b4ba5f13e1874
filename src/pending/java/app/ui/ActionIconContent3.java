/*
 * Draws one of several paired icons, text labels or status pills for a toggle state when Compose
 * invokes the lambda with a composer and changed flags. A variant from 0 to 11 selects a branch,
 * and any other value draws the favorite icon. Each branch first decides whether it may skip. It
 * then chooses between two resources by selected and emits an Icon, a text label or a status pill.
 * Variant 9 and the default branch also read a tint from a composition local inside a keyed
 * replace group.
 */
package app.ui;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import w1.Color2;

import app.lang.UnitValue;

import b0.Dimensions;

import material.ColorPalette;
import app.core3.Icon;
import material.IconSizes;
import app.core3.LocalColors;
import material.LocalTint;
import material.TextComponents;

import androidx.compose.ui.graphics.painter.Painter;

import app.prefs.IconKt;
import app.prefs.StringResources;

import strings.StringResolver;

import p1.ModifierCompanion;
import ui.UiModifier;

/**
 * Kotlin Function2, so an instance can be passed as composable content; Compose calls invoke with
 * the composer and an Integer of changed flags.
 */
public final class ActionIconContent3 implements Function2 {
    // Selects which icon or label is drawn for the given state.
    public final int variant;
    /**
     * Picks the second resource of each pair when true, for example check over close in variant 0
     * or podcast over album in variant 5.
     */
    public final boolean selected;

    /**
     * Arguments come as selected then variant, the reverse of the field order.
     */
    public ActionIconContent3(boolean selected, int variant) {
        this.variant = variant;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // Every case, including default, runs its own skip check first, so a skipped invocation
        // emits nothing and returns Unit.
        switch (this.variant) {
            case 0:
                // shouldExecute gets whether the low two bits of $changed differ from 2, plus bit
                // 0; when it returns false, skipToGroupEnd jumps over the lambda's group so the
                // slot table stays aligned.
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                Painter painter = IconKt.painterFor(this.selected ? R.drawable.check : R.drawable.close, composer, 0);
                // Variant 0 sizes the icon with IconSizes.standard, while variants 3, 5, 8 and the
                // default use a literal size of 24.
                UiModifier sizeModifier = Dimensions.size(ModifierCompanion.INSTANCE, IconSizes.standard);
                Icon.draw(painter, null, sizeModifier, 0L, composer, 56, 8);
                return UnitValue.INSTANCE;
            case 1:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Variants 1 and 2 draw the same deselect or select_all icon with a null modifier.
                Painter painter2 = IconKt.painterFor(this.selected ? R.drawable.deselect : R.drawable.select_all, composer, 0);
                Icon.draw(painter2, null, null, 0L, composer, 56, 12);
                return UnitValue.INSTANCE;
            case 2:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                Painter painter3 = IconKt.painterFor(this.selected ? R.drawable.deselect : R.drawable.select_all, composer, 0);
                Icon.draw(painter3, null, null, 0L, composer, 56, 12);
                return UnitValue.INSTANCE;
            case 3:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Variant 3 toggles between library_add_check and library_add; variant 8 below
                // shows replay when selected and check otherwise.
                int iconRes = this.selected ? R.drawable.library_add_check : R.drawable.library_add;
                UiModifier s = Dimensions.size(ModifierCompanion.INSTANCE, 24);
                Icon.draw(IconKt.painterFor(iconRes, composer, 0), null, s, 0L, composer, 440, 8);
                return UnitValue.INSTANCE;
            case 4:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Text variants 4, 6 and 7 resolve a string resource through the composer and show
                // it with every other text parameter left at null or zero.
                int stringRes = this.selected ? R.string.remove_from_library : R.string.add_to_library;
                String label = StringResources.resolve(stringRes, composer);
                TextComponents.text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return UnitValue.INSTANCE;
            case 5:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                Painter painter4 = IconKt.painterFor(this.selected ? R.drawable.podcast : R.drawable.album, composer, 0);
                Icon.draw(painter4, null, Dimensions.size(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                return UnitValue.INSTANCE;
            case 6:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                int stringRes3 = this.selected ? R.string.view_podcast : R.string.view_album;
                String label2 = StringResources.resolve(stringRes3, composer);
                TextComponents.text(label2, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return UnitValue.INSTANCE;
            case 7:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                int stringRes5 = this.selected ? R.string.mark_as_unplayed : R.string.mark_as_played;
                String label3 = StringResources.resolve(stringRes5, composer);
                TextComponents.text(label3, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return UnitValue.INSTANCE;
            case 8:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                int iconRes2 = this.selected ? R.drawable.replay : R.drawable.check;
                UiModifier s2 = Dimensions.size(ModifierCompanion.INSTANCE, 24);
                Icon.draw(IconKt.painterFor(iconRes2, composer, 0), null, s2, 0L, composer, 440, 8);
                return UnitValue.INSTANCE;
            case 9:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                boolean selected = this.selected;
                int iconRes3 = selected ? R.drawable.bookmark_filled : R.drawable.bookmark;
                Painter icon = IconKt.painterFor(iconRes3, composer, 0);
                long tint;
                // Each branch opens a replace group with its own key before reading LocalColors,
                // so flipping selected swaps groups instead of reusing the other branch's slots;
                // endReplaceGroup after the if closes whichever one was opened.
                if (selected) {
                    composer.startReplaceGroup(1607508323);
                    // Selected bookmarks are tinted primary, unselected ones unselectedTint.
                    tint = ((ColorPalette) composer.consume(LocalColors.provider)).primary;
                } else {
                    composer.startReplaceGroup(1607509580);
                    tint = ((ColorPalette) composer.consume(LocalColors.provider)).unselectedTint;
                }
                composer.endReplaceGroup();
                Icon.draw(icon, null, null, tint, composer, 56, 4);
                return UnitValue.INSTANCE;
            case 10:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // The group key passed along with the label changes with selected, keeping the two
                // labels in separate groups.
                int groupKey = this.selected ? -677865190 : -677862692;
                int labelRes = this.selected ? R.string.sync_account_active : R.string.sync_account_optional;
                // The pill receives the resolved label and also selected itself.
                DetailComponents.showStatusPill(StringResolver.resolveInGroup(composer, groupKey, labelRes, composer, false), this.selected, null, composer, 0);
                return UnitValue.INSTANCE;
            case 11:
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                int groupKey2 = this.selected ? -1210658928 : -1210656718;
                int labelRes2 = this.selected ? R.string.onboarding_status_done : R.string.onboarding_status_needed;
                DetailComponents.showStatusPill(StringResolver.resolveInGroup(composer, groupKey2, labelRes2, composer, false), this.selected, null, composer, 0);
                return UnitValue.INSTANCE;
            // Handles any variant outside 0 to 11, including negatives, by drawing favorite or
            // favorite_border.
            default:
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    int bit = this.selected ? R.drawable.favorite : R.drawable.favorite_border;
                    Painter icon2 = IconKt.painterFor(bit, composer, 0);
                    long tint2;
                    // A selected favorite takes favoriteTint from LocalColors; an unselected one
                    // takes the current LocalTint value, so it follows the surrounding tint.
                    if (this.selected) {
                        composer.startReplaceGroup(223086918);
                        tint2 = ((ColorPalette) composer.consume(LocalColors.provider)).favoriteTint;
                    } else {
                        composer.startReplaceGroup(223087848);
                        tint2 = ((Color2) composer.consume(LocalTint.provider)).value;
                    }
                    composer.endReplaceGroup();
                    UiModifier other = Dimensions.size(ModifierCompanion.INSTANCE, 24);
                    Icon.draw(icon2, null, other, tint2, composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
