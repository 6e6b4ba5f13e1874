package app.ui;

import uikit.ModifierCompanion;

import app.core3.AppColors;
import app.core3.AppColorsKey;
import app.core3.SurfaceKt;
import app.core3.TextKt;

/**
 * Dialog body content; mode 0 draws the outer surface and nests a mode 1 copy of this class as its
 * content, and mode 1 lays out the column, title and action row.
 */
public final class ScaffoldContentLambda implements functions.SuspendFunction2 {
    public final functions.SuspendFunction3 slot;
    public final String label;

    public final lambdas.ComposableLambda colors;

    public final functions.Function0 leadingAction;

    public final functions.Function0 trailingAction;

    public final functions.Function0 primaryAction;

    public final int mode;

    public ScaffoldContentLambda(functions.SuspendFunction3 slot, String label,
                                  lambdas.ComposableLambda colors,
                                  functions.Function0 leadingAction, functions.Function0 trailingAction,
                                  functions.Function0 primaryAction, int mode) {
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
        base.Unit unit = base.Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low bits of changed say whether this group may be skipped; when nothing
                // changed, V skips it and keeps the previous output.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The surface takes the dialog shape, color and tonal elevation from tokens,
                    // with 24 of padding around it.
                    uikit.Modifier paddedModifier = layout.LayoutKt.padding(UiComponentsKt.rememberDownloadModifier(0, composer), 24);
                    float tonalElevation = app.core3.DialogDefaults.tonalElevation;
                    SurfaceKt.Surface(paddedModifier, app.core3.Shapes.fromToken(tokens.DialogTokens.containerShape, composer),
                            app.core3.LocalColors.fromToken(tokens.DialogTokens.containerColor, composer), 0L, tonalElevation, 0.0f, null,
                            lambdas.ComposableLambdas.create(-1358709310, new ScaffoldContentLambda(this.slot, this.label, this.colors, this.leadingAction, this.trailingAction, this.primaryAction, 1), composer), composer, 12582912, 104);
                } else {
                    composer.V();
                }
                break;
            }
            default: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                uikit.VerticalAlignment top = uikit.Alignment.top;
                // 6 is passed to slot and colors as their changed mask because the scope argument
                // is a fixed singleton.
                int scopeChanged = 6;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    uikit.Modifier outerPadding = layout.LayoutKt.padding(companion, 24);
                    layout.VerticalArrangement columnArrangement = layout.ArrangementKt.top;
                    uikit.HorizontalAlignment columnAlignment = uikit.Alignment.start;
                    layout.ColumnMeasurePolicy outerPolicy = layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int outerKeyHash = Long.hashCode(composer.T);
                    androidx.compose.runtime.q1_2 outerLocals = composer.l();
                    uikit.Modifier outerModifier = uikit.ModifierUtils.materialize(composer, outerPadding);
                    node.Compositions.Companion.getClass();
                    node.Appliers nodeConstructor = node.NodeFactories.constructor;
                    // Every node here follows the same order: start the node, insert it when S
                    // holds or reuse it otherwise, then set policy, locals, key hash and modifier.
                    // Changing the order breaks node reuse.
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.q0();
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
                    // The inner column adds 12 more inside the outer 24 of padding.
                    uikit.Modifier innerPadding = layout.LayoutKt.padding(companion, 12);
                    layout.ColumnMeasurePolicy innerPolicy = layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int innerKeyHash = Long.hashCode(composer.T);
                    androidx.compose.runtime.q1_2 innerLocals = composer.l();
                    uikit.Modifier innerModifier = uikit.ModifierUtils.materialize(composer, innerPadding);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.q0();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy);
                    androidx.compose.runtime.v_2.Q(setLocalMap, composer, innerLocals);
                    composition.NodeUpdates.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, initNode);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, innerModifier);
                    functions.SuspendFunction3 slot = this.slot;
                    // A slot, when given, replaces the label; the label shows only when slot is
                    // null, and with neither the header is left empty.
                    if (slot != null) {
                        // Each branch opens a group with its own key, and each must be closed by
                        // p(false), so an added branch needs a distinct key and a matching close.
                        composer.c0(-1267077186);
                        layout.RowMeasurePolicy slotPolicy = layout.RowKt.rowMeasurePolicy(layout.ArrangementKt.start, top, composer, 0);
                        int slotKeyHash = Long.hashCode(composer.T);
                        androidx.compose.runtime.q1_2 slotLocals = composer.l();
                        uikit.Modifier slotModifier = uikit.ModifierUtils.materialize(composer, companion);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.q0();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, slotPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, slotLocals);
                        composition.NodeUpdates.applyKeyHash(slotKeyHash, composer, setKeyHash, composer, initNode);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, slotModifier);
                        slot.invoke(layout.RowScope.INSTANCE, composer, Integer.valueOf(scopeChanged));
                        // Closes the slot row node first and then its group.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        String label = this.label;
                        if (label != null) {
                            composer.c0(-1266927952);
                            // The title shows at most one line, styled from the AppColors in the
                            // composition.
                            TextKt.Text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 2,
                                    false, 1, 0, null, ((AppColors) composer.j(
                                            AppColorsKey.current)).titleStyle, composer, 0, 24960, 110590);
                            layout.LayoutKt.Spacer(composer, layout.Dimensions.height(companion, 16));
                        } else {
                            composer.c0(-1274355180);
                        }
                        composer.p(false);
                    }
                    // colors is called without a null check, so a null one would throw here.
                    this.colors.invoke(layout.ColumnScope.INSTANCE, composer, Integer.valueOf(scopeChanged));
                    composer.p(true);
                    // Space-between with the weighted leading cell pushes the trailing and primary
                    // buttons to the end of the row.
                    layout.MaterialTheme rowArrangement = layout.ArrangementKt.spaceBetween;
                    androidx.compose.runtime.i_2 empty = androidx.compose.runtime.p_2.a;
                    uikit.Modifier fullWidth = layout.Dimensions.fillMaxWidth(companion, 1.0f);
                    layout.RowMeasurePolicy actionsPolicy = layout.RowKt.rowMeasurePolicy(rowArrangement, top, composer, 6);
                    int actionsKeyHash = Long.hashCode(composer.T);
                    androidx.compose.runtime.q1_2 actionsLocals = composer.l();
                    uikit.Modifier actionsModifier = uikit.ModifierUtils.materialize(composer, fullWidth);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.q0();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, actionsPolicy);
                    androidx.compose.runtime.v_2.Q(setLocalMap, composer, actionsLocals);
                    composition.NodeUpdates.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, initNode);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, actionsModifier);
                    functions.Function0 function0 = this.leadingAction;
                    if (function0 != null) {
                        composer.c0(1723490579);
                        // This guard always passes because the weight is the constant 1.0; it only
                        // matters if the constant is changed.
                        if (!(1.0F > 0.0)) {
                            checks.Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The leading button fills the leftover width, and true makes the cell
                        // fill its share.
                        layout.LayoutWeight layoutWeight = new layout.LayoutWeight(1.0f, true);
                        layout.RowMeasurePolicy leadingPolicy = layout.RowKt.rowMeasurePolicy(layout.ArrangementKt.start, top, composer, 0);
                        int leadingKeyHash = Long.hashCode(composer.T);
                        androidx.compose.runtime.q1_2 leadingLocals = composer.l();
                        uikit.Modifier leadingModifier = uikit.ModifierUtils.materialize(composer, layoutWeight);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.q0();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, leadingPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, leadingLocals);
                        composition.NodeUpdates.applyKeyHash(leadingKeyHash, composer, setKeyHash, composer, initNode);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, leadingModifier);
                        // The click wrapper is remembered and rebuilt only when the action
                        // changes, so its identity stays stable across recompositions.
                        boolean leadingChanged = composer.f(function0);
                        Object leadingClick = composer.P();
                        if (leadingChanged || leadingClick == empty) {
                            leadingClick = new androidx.datastore.preferences.core.a_2(4, function0);
                            composer.n0(leadingClick);
                        }
                        app.core3.Divider.IconButton((functions.Function0) leadingClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaI, composer, 805306368, 510);
                        composer.p(true);
                    } else {
                        // The leading and trailing else branches share one key; they never run in
                        // the same position, so they do not clash.
                        composer.c0(1715455782);
                    }
                    composer.p(false);
                    functions.Function0 function02 = this.trailingAction;
                    if (function02 != null) {
                        composer.c0(1723867446);
                        boolean trailingChanged = composer.f(function02);
                        Object trailingClick = composer.P();
                        if (trailingChanged || trailingClick == empty) {
                            trailingClick = new androidx.datastore.preferences.core.a_2(5, function02);
                            composer.n0(trailingClick);
                        }
                        app.core3.Divider.IconButton((functions.Function0) trailingClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaJ, composer, 805306368, 510);
                    } else {
                        composer.c0(1715455782);
                    }
                    composer.p(false);
                    // The primary action has no null check and always draws a button.
                    functions.Function0 function03 = this.primaryAction;
                    boolean primaryChanged = composer.f(function03);
                    Object primaryClick = composer.P();
                    if (primaryChanged || primaryClick == empty) {
                        primaryClick = new androidx.datastore.preferences.core.a_2(6, function03);
                        composer.n0(primaryClick);
                    }
                    app.core3.Divider.IconButton((functions.Function0) primaryClick, null, false, null, null, null, UiComponentsKt.ComposeLambdaK, composer, 805306368, 510);
                    // These two closes end the action row and the outer column in reverse order of
                    // opening.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                break;
            }
        }
        return unit;
    }
}
