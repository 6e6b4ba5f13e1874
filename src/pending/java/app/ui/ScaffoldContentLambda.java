/*
 * Composable callback that builds a panel in two layers chosen by mode. Mode 0 draws a padded
 * Surface whose shape and container colour come from DialogTokens, and whose content is a new
 * instance of this class with mode 1. Mode 1 lays out an outer column. Inside it sits an inner
 * column that holds either the slot row or the label title, then the colors content. Below that is
 * a full-width row with icon buttons for the optional leading and trailing actions and the primary
 * action. Each layout node is opened and closed on the composer in strict order.
 */
package app.ui;

import p1.ModifierCompanion;

import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.SurfaceKt;
import app.core3.TextKt;

public final class ScaffoldContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * When slot is non-null it replaces the label in the inner column and is invoked with
     * RowScope.INSTANCE inside its own row node.
     */
    public final kotlin.jvm.functions.Function3 slot;
    /**
     * label is drawn only when slot is null; a null label leaves the title area empty.
     */
    public final String label;

    /**
     * colors is always invoked as the inner column's content, after the slot or label, with
     * ColumnScope.INSTANCE.
     */
    public final j1.g_2 colors;

    /**
     * leadingAction and trailingAction are optional; a null one emits only an empty replace group
     * and no button.
     */
    public final kotlin.jvm.functions.Function0 leadingAction;

    public final kotlin.jvm.functions.Function0 trailingAction;

    /**
     * primaryAction has no null check; its button is emitted on every executed composition of mode
     * 1.
     */
    public final kotlin.jvm.functions.Function0 primaryAction;

    /**
     * 0 selects the Surface wrapper and any other value selects the body; the wrapper always
     * builds the body with 1.
     */
    public final int mode;

    public ScaffoldContentLambda(kotlin.jvm.functions.Function3 slot, String label,
                                  j1.g_2 colors,
                                  kotlin.jvm.functions.Function0 leadingAction, kotlin.jvm.functions.Function0 trailingAction,
                                  kotlin.jvm.functions.Function0 primaryAction, int mode) {
        this.mode = mode;
        this.slot = slot;
        this.label = label;
        this.colors = colors;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.primaryAction = primaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // shouldExecute gets false as its first argument when the low two bits of changed
                // are 2, as with changed = 2 or 6. When it returns false, the group is skipped
                // with skipToGroupEnd instead of being redrawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The Surface modifier is 24 of padding applied to rememberDownloadModifier(0,
                    // composer). Shape and container colour are looked up from DialogTokens
                    // through the composer, so they follow the current composition.
                    androidx.compose.ui.Modifier paddedModifier = layout.LayoutKt.padding(UiComponentsKt.rememberDownloadModifier(0, composer), 24);
                    float tonalElevation = app.core3.DialogDefaults.tonalElevation;
                    // The content lambda is registered under the fixed key -1358709310 and
                    // captures all six fields unchanged, so the body sees the same slot, label,
                    // colors and actions as the wrapper.
                    SurfaceKt.Surface(paddedModifier, app.core3.Shapes.fromToken(tokens.DialogTokens.containerShape, composer),
                            app.core3.LocalColors.fromToken(tokens.DialogTokens.containerColor, composer), 0L, tonalElevation, 0.0f, null,
                            lambdas.ComposableLambdas.create(-1358709310, new ScaffoldContentLambda(this.slot, this.label, this.colors, this.leadingAction, this.trailingAction, this.primaryAction, 1), composer), composer, 12582912, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                uikit.VerticalAlignment top = uikit.Alignment.top;
                // Both slot and colors are invoked with 6 as their changed argument, whatever
                // changed value was passed here.
                int scopeChanged = 6;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The outer column has 24 of padding and the inner column below adds another
                    // 12; both use the same top arrangement and start alignment.
                    androidx.compose.ui.Modifier outerPadding = layout.LayoutKt.padding(companion, 24);
                    layout.VerticalArrangement columnArrangement = layout.ArrangementKt.top;
                    uikit.HorizontalAlignment columnAlignment = uikit.Alignment.start;
                    layout.ColumnMeasurePolicy outerPolicy = layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier outerModifier = uikit.ModifierUtils.materialize(composer, outerPadding);
                    node.Compositions.Companion.getClass();
                    node.Appliers nodeConstructor = node.NodeFactories.constructor;
                    // Every node follows the same sequence. It calls startReusableNode, then
                    // createNode while inserting or useNode when reusing. Next come the measure
                    // policy, composition locals, key hash and modifier setters, and finally a
                    // matching endNode. The setters act on the node just opened, so they must come
                    // after this step.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    node.NodeSetter setMeasurePolicy = node.NodeFactories.setMeasurePolicy;
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, outerPolicy);
                    node.NodeSetter setLocalMap = node.NodeFactories.setLocalMap;
                    androidx.compose.runtime.v_2.Q(setLocalMap, composer, outerLocals);
                    int outerHash = outerKeyHash;
                    node.NodeSetter setKeyHash = node.NodeFactories.setKeyHash;
                    androidx.compose.runtime.v_2.A(composer, Integer.valueOf(outerHash), setKeyHash);
                    node.NodeInit initNode = node.NodeFactories.initNode;
                    androidx.compose.runtime.v_2.M(initNode, composer);
                    node.NodeSetter setModifier = node.NodeFactories.setModifier;
                    androidx.compose.runtime.v_2.Q(setModifier, composer, outerModifier);
                    androidx.compose.ui.Modifier innerPadding = layout.LayoutKt.padding(companion, 12);
                    layout.ColumnMeasurePolicy innerPolicy = layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier innerModifier = uikit.ModifierUtils.materialize(composer, innerPadding);
                    // This is the inner column node. It is closed by the endNode after colors is
                    // invoked, before the actions row starts.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy);
                    androidx.compose.runtime.v_2.Q(setLocalMap, composer, innerLocals);
                    composition.NodeUpdates.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, initNode);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, innerModifier);
                    kotlin.jvm.functions.Function3 slot = this.slot;
                    if (slot != null) {
                        // Each branch uses its own replace group key, so switching between slot,
                        // label and nothing replaces the previous content instead of being matched
                        // against it.
                        composer.startReplaceGroup(-1267077186);
                        layout.RowMeasurePolicy slotPolicy = layout.RowKt.rowMeasurePolicy(layout.ArrangementKt.start, top, composer, 0);
                        int slotKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap slotLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier slotModifier = uikit.ModifierUtils.materialize(composer, companion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, slotPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, slotLocals);
                        composition.NodeUpdates.applyKeyHash(slotKeyHash, composer, setKeyHash, composer, initNode);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, slotModifier);
                        // The slot row uses start arrangement and top alignment with a plain
                        // modifier. The slot's content is composed inside this row node, which
                        // endNode closes right after.
                        slot.invoke(layout.RowScope.INSTANCE, composer, Integer.valueOf(scopeChanged));
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        String label = this.label;
                        if (label != null) {
                            composer.startReplaceGroup(-1266927952);
                            // The title shows at most one line, styled from the Typography in the
                            // composition.
                            TextKt.Text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 2,
                                    false, 1, 0, null, ((Typography) composer.consume(
                                            AppColorsKey.current)).titleStyle, composer, 0, 24960, 110590);
                            // A Spacer of height 16 separates the title from the colors content,
                            // and it is emitted only together with the label.
                            layout.LayoutKt.Spacer(composer, b0.Dimensions.height(companion, 16));
                        } else {
                            // With no slot and no label, an empty group with its own key is still
                            // started and ended, which keeps the group structure balanced.
                            composer.startReplaceGroup(-1274355180);
                        }
                        composer.endReplaceGroup();
                    }
                    // This runs on every executed composition of the inner column, after the
                    // optional header.
                    this.colors.invoke(layout.ColumnScope.INSTANCE, composer, Integer.valueOf(scopeChanged));
                    composer.endNode();
                    // The actions row fills the full width and uses spaceBetween with top
                    // alignment. It is a sibling of the inner column inside the outer column.
                    layout.MaterialTheme rowArrangement = layout.ArrangementKt.spaceBetween;
                    java.lang.Object empty = androidx.compose.runtime.p_2.a;
                    androidx.compose.ui.Modifier fullWidth = b0.Dimensions.fillMaxWidth(companion, 1.0f);
                    layout.RowMeasurePolicy actionsPolicy = layout.RowKt.rowMeasurePolicy(rowArrangement, top, composer, 6);
                    int actionsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier actionsModifier = uikit.ModifierUtils.materialize(composer, fullWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, actionsPolicy);
                    androidx.compose.runtime.v_2.Q(setLocalMap, composer, actionsLocals);
                    composition.NodeUpdates.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, initNode);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, actionsModifier);
                    kotlin.jvm.functions.Function0 function0 = this.leadingAction;
                    if (function0 != null) {
                        composer.startReplaceGroup(1723490579);
                        // The weight is the constant 1.0, so this check passes and LayoutWeight is
                        // built with 1.0f and true.
                        if (!(1.0F > 0.0)) {
                            checks.Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        layout.LayoutWeight layoutWeight = new layout.LayoutWeight(1.0f, true);
                        layout.RowMeasurePolicy leadingPolicy = layout.RowKt.rowMeasurePolicy(layout.ArrangementKt.start, top, composer, 0);
                        int leadingKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
                        // The leading button sits in its own row node whose modifier is the
                        // weight, making it the only action with a wrapping node; endNode closes
                        // that row after the button.
                        androidx.compose.ui.Modifier leadingModifier = uikit.ModifierUtils.materialize(composer, layoutWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, leadingPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, leadingLocals);
                        composition.NodeUpdates.applyKeyHash(leadingKeyHash, composer, setKeyHash, composer, initNode);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, leadingModifier);
                        // The click wrapper is rebuilt and stored only when composer.changed
                        // reports a different leadingAction or the remembered value is the object
                        // held in empty. Otherwise the remembered instance is reused, so
                        // IconButton gets the same object across recompositions.
                        boolean leadingChanged = composer.changed(function0);
                        Object leadingClick = composer.rememberedValue();
                        if (leadingChanged || leadingClick == empty) {
                            leadingClick = new androidx.datastore.preferences.core.a_2(4, function0);
                            composer.updateRememberedValue(leadingClick);
                        }
                        app.core3.Divider.IconButton((kotlin.jvm.functions.Function0) leadingClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaI, composer, 805306368, 510);
                        composer.endNode();
                    } else {
                        // Leading and trailing use the same key 1715455782 for their empty groups
                        // when the action is null.
                        composer.startReplaceGroup(1715455782);
                    }
                    composer.endReplaceGroup();
                    kotlin.jvm.functions.Function0 function02 = this.trailingAction;
                    if (function02 != null) {
                        composer.startReplaceGroup(1723867446);
                        boolean trailingChanged = composer.changed(function02);
                        Object trailingClick = composer.rememberedValue();
                        if (trailingChanged || trailingClick == empty) {
                            // The trailing and primary buttons are emitted directly into the
                            // actions row, with no wrapping node. Each wrapper gets its own first
                            // argument: 4, 5 and 6 for leading, trailing and primary.
                            trailingClick = new androidx.datastore.preferences.core.a_2(5, function02);
                            composer.updateRememberedValue(trailingClick);
                        }
                        app.core3.Divider.IconButton((kotlin.jvm.functions.Function0) trailingClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaJ, composer, 805306368, 510);
                    } else {
                        composer.startReplaceGroup(1715455782);
                    }
                    composer.endReplaceGroup();
                    kotlin.jvm.functions.Function0 function03 = this.primaryAction;
                    boolean primaryChanged = composer.changed(function03);
                    Object primaryClick = composer.rememberedValue();
                    if (primaryChanged || primaryClick == empty) {
                        primaryClick = new androidx.datastore.preferences.core.a_2(6, function03);
                        composer.updateRememberedValue(primaryClick);
                    }
                    app.core3.Divider.IconButton((kotlin.jvm.functions.Function0) primaryClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaK, composer, 805306368, 510);
                    // The first endNode closes the actions row and the second closes the outer
                    // column; removing either leaves the composer's node stack unbalanced.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping keeps the nodes emitted by the last executed composition.
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
