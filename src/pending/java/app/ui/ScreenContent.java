/*
 * Composes a search screen inside a column layout node. It pads with the PaddingValues held by
 * titleState, builds text-field colors from the current color scheme, and passes the stored query
 * value, callbacks, slots and focus requesters to SearchBarKt.SearchBarSuggestions. While
 * progressState is above zero, a second column node follows with an alpha modifier, an x0.g6_2.g
 * call and the stored dialogContent. The body runs only when composer.shouldExecute allows it;
 * otherwise the composer skips to the end of the group.
 */
package app.ui;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.text.input.TextFieldValue viewState;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function2 content;
    public final androidx.compose.foundation.interaction.MutableInteractionSource scrollState;
    /**
     * Despite their names, primaryColors and secondaryColors are FocusRequesters; they are passed
     * to SearchBarSuggestions after scrollState, in that order.
     */
    public final androidx.compose.ui.focus.FocusRequester primaryColors;
    public final androidx.compose.ui.focus.FocusRequester secondaryColors;
    /**
     * Must hold PaddingValues, and progressState must hold a Number, because invoke casts both
     * values directly.
     */
    public final androidx.compose.runtime.State titleState;
    public final androidx.compose.runtime.State progressState;
    public final x0.q6_2 shape;
    public final j1.g_2 dialogContent;

    public ScreenContent(androidx.compose.ui.text.input.TextFieldValue viewState, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSelect, boolean enabled, kotlin.jvm.functions.Function1 onDismiss, boolean expanded, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function2 content, androidx.compose.foundation.interaction.MutableInteractionSource scrollState, androidx.compose.ui.focus.FocusRequester primaryColors, androidx.compose.ui.focus.FocusRequester secondaryColors, androidx.compose.runtime.State titleState, androidx.compose.runtime.State progressState, x0.q6_2 shape, j1.g_2 dialogContent) {
        this.viewState = viewState;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.scrollState = scrollState;
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.titleState = titleState;
        this.progressState = progressState;
        this.shape = shape;
        this.dialogContent = dialogContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the int decide whether skipping is allowed. With a value of 2 (e.g.
        // 6 & 3 = 2) the first argument is false, and the composer may go straight to
        // skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = b0.j_2.c;
            androidx.compose.ui.Alignment alignmentVertical = p1.c_2.A;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.y_2.a(columnArrangement, alignmentVertical, composer, 0);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its halves, e.g.
            // 0x1_0000_0002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
            androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composer, modifierCompanion);
            p2.h_2.p.getClass();
            kotlin.jvm.functions.Function0 nodeFactories = p2.g_2.b;
            // On first composition getInserting is true and a node is made from nodeFactories; on
            // recomposition useNode reuses the existing one. Each startReusableNode here is closed
            // by an endNode at the end of its block.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactories);
            } else {
                composer.useNode();
            }
            // Once the node is open, the measure policy, composition locals, key hash and
            // materialized modifier go to it through the p2.g_2 functions, before any child
            // content is composed.
            kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, measurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
            androidx.compose.runtime.v_2.Q(setLocalMap, composer, localMap);
            kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
            androidx.compose.runtime.v_2.A(composer, Integer.valueOf(compositeKeyHash), setKeyHash);
            kotlin.jvm.functions.Function1 nodeUpdater = p2.g_2.h;
            androidx.compose.runtime.v_2.M(nodeUpdater, composer);
            kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
            androidx.compose.runtime.v_2.Q(setModifier, composer, materializedModifier);
            // The padding applies to the modifier given to SearchBarSuggestions, not to the outer
            // column, whose modifier is the bare p1.o_2.b.
            androidx.compose.ui.Modifier paddedModifier = b0.d_2.z(modifierCompanion, (androidx.compose.foundation.layout.PaddingValues) this.titleState.getValue());
            x0.b9_2 textFieldDefaults = x0.b9_2.a;
            androidx.compose.runtime.StaticProvidableCompositionLocal compositionLocal = x0.w0_2.a;
            long textColor = x0.V0_2Kt.color_q((androidx.compose.material3.ColorScheme) composer.consume(compositionLocal));
            long unfocusedTextColor = x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer.consume(compositionLocal));
            long transparent = w1.t_2.f;
            // Several color slots receive the value stored as transparent. The color scheme from
            // x0.w0_2.a supplies two text colors and one more slot, and the remaining long
            // arguments are left at 0L.
            x0.y8_2 colors = x0.b9_2.c(textColor, unfocusedTextColor, 0L, transparent, transparent, transparent, x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composer.consume(compositionLocal)), null, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477132, 4095);
            SearchBarKt.SearchBarSuggestions(this.viewState, this.onRefresh, this.onSelect, this.enabled, this.onDismiss, paddedModifier, this.expanded, this.header, this.footer, this.content, colors, this.scrollState, this.primaryColors, this.secondaryColors, composer, 0);
            // A second column, faded by the progress value, is only shown while that value is above zero
            if (((Number) this.progressState.getValue()).floatValue() > 0.0f) {
                composer.startReplaceGroup(311783056);
                // For example, a value of 0.4 builds this second column with 0.4 given to
                // t1.g_2.a, while 0.0 or a negative value takes the else branch.
                androidx.compose.ui.Modifier alphaModifier = t1.g_2.a(modifierCompanion, ((Number) this.progressState.getValue()).floatValue());
                androidx.compose.ui.layout.MeasurePolicy progressMeasurePolicy = b0.y_2.a(columnArrangement, alignmentVertical, composer, 0);
                int progressKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap progressLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier progressModifier = p1.a_2.c(composer, alphaModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactories);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, progressMeasurePolicy);
                androidx.compose.runtime.v_2.Q(setLocalMap, composer, progressLocalMap);
                s.x0_2.p(progressKeyHash, composer, setKeyHash, composer, nodeUpdater);
                androidx.compose.runtime.v_2.Q(setModifier, composer, progressModifier);
                x0.g6_2.g(null, 0.0f, this.shape.b, composer, 0, 3);
                // dialogContent receives ColumnScope.a, the composer and 6, and it is composed
                // inside this second column after the x0.g6_2.g call.
                this.dialogContent.invoke(androidx.compose.foundation.layout.ColumnScope.a, composer, 6);
                composer.endNode();
            } else {
                // The else branch still opens a replace group with its own key, so the shared
                // endReplaceGroup below has a group to close, and each branch stays under a
                // separate key.
                composer.startReplaceGroup(301958722);
            }
            composer.endReplaceGroup();
            // Closes the outer column node opened at the top, after the replace group has ended,
            // which keeps the start and end calls nested.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
