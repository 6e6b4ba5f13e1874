/*
 * Composes a Box that holds a toggle chip for a download item and, in some states, a hint
 * indicator on top. The Box node is created or reused and given its measure policy, locals, key
 * hash and modifier. The chip and the optional hint are then emitted as its children before the
 * node is closed.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;

import app.lang.UnitValue;

import layout.BoxLayouts;
import layout.BoxScopes;
import b0.Dimensions;

import measure.LayoutPolicy;

import model.AlbumItem2;
import model.DownloadItem;

import node.Appliers;
import node.NodeFactories;

import shapes.ChipState;
import shapes.ChipStates;

import theme.ThemeColors;

import ui.Alignments;
import p1.ModifierCompanion;
import ui.ModifierUtils;
import ui.UiModifier;

public final class ChipToggleContent implements Function2 {
    public final DownloadItem item;
    public final boolean selected;
    public final boolean enabled;
    public final boolean compact;
    public final boolean showHint;

    public ChipToggleContent(DownloadItem downloadItem, boolean selected, boolean enabled, boolean compact, boolean showHint) {
        this.item = downloadItem;
        this.selected = selected;
        this.enabled = enabled;
        this.compact = compact;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // Skips everything when the changed flags and composer allow it; otherwise emits the whole
        // Box.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Emits the enclosing Box node with its measure policy, locals and modifier.
            LayoutPolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its two halves.
            int packedValue = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier materialized = ModifierUtils.materialize(composer, modifierCompanion);
            Appliers constructor = NodeFactories.constructor;
            // A new node is created only while the composer is inserting; on recomposition the
            // existing one is reused, and endNode at the end closes either.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            v_2.Q(NodeFactories.setMeasurePolicy, composer, measurePolicy);
            v_2.Q(NodeFactories.setLocalMap, composer, localMap);
            v_2.A(composer, packedValue, NodeFactories.setCompositeKeyHash);
            v_2.M(NodeFactories.initNode, composer);
            v_2.Q(NodeFactories.setModifier, composer, materialized);
            DownloadItem downloadItem = this.item;
            String title = downloadItem.getTitle();
            // Album items get a circle chip; every other item gets corners rounded by
            // ThemeColors.cornerRadius.
            ChipState shape = downloadItem instanceof AlbumItem2 ? ChipStates.circle : ChipStates.rounded(ThemeColors.cornerRadius);
            UiModifier modifier = Dimensions.size(modifierCompanion, ThemeColors.itemSize);
            boolean z2 = this.selected;
            Chips.toggleChip(title, z2, this.enabled, shape, modifier, null, this.compact, 0.0F, composer, 24576, 128);
            // The hint shows only when showHint is set and the chip is not selected; the empty
            // else group with its own key keeps the two cases in separate slots.
            if (this.showHint && !z2) {
                composer.startReplaceGroup(-1861442546);
                Chips.hintIndicator(BoxScopes.INSTANCE, composer, 54);
            } else {
                composer.startReplaceGroup(-1892297249);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
