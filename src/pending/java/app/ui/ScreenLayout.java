/*
 * Draws a dialog-style screen in two layers selected by kind. Kind 0 paints a container using the
 * dialog shape and color from DialogTokens and places a copy of itself with kind 1 inside. Kind 1
 * emits a column capped at 90% of screen height, holding an optional icon, an optional title, a
 * weighted body in bodyMedium typography and optional buttons. Every optional slot opens a replace
 * group either way, keeping group structure stable when slots appear or disappear.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import p1.o_2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;
import app.core3.q8_2;

public final class ScreenLayout implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Alignment.Horizontal horizontalAlignment;
    public final kotlin.jvm.functions.Function2 icon;
    public final kotlin.jvm.functions.Function2 title;
    public final kotlin.jvm.functions.Function3 buttons;
    public final kotlin.jvm.functions.Function3 content;
    public final int kind;

    public ScreenLayout(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Horizontal horizontalAlignment, kotlin.jvm.functions.Function2 icon, kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function3 buttons, kotlin.jvm.functions.Function3 content, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.horizontalAlignment = horizontalAlignment;
        this.icon = icon;
        this.title = title;
        this.buttons = buttons;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the outer container; any other kind, including the 1 used below, renders
        // the inner column.
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The inner content is a fresh ScreenLayout with the same fields and kind 1,
                    // so the fields reach the column branch unchanged; 12582912 and 104 are passed
                    // through as the call's flags.
                    q8_2.a(b0.d_2.A(UiComponentsKt.rememberDownloadModifier(0, composer), 24), x0.w6_2.b(androidx.compose.material3.tokens.DialogTokens.INSTANCE.getContainerShape(), composer), x0.w0_2.e(androidx.compose.material3.tokens.DialogTokens.INSTANCE.getContainerColor(), composer), 0L, x0.a_2.a, 0.0f, null, j1.h_2.d(-1225302495, new ScreenLayout(this.modifier, this.horizontalAlignment, this.icon, this.title, this.buttons, this.content, 1), composer), composer, 12582912, 104);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    Configuration configuration = (Configuration) composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // limit the height to 90% of the screen
                    androidx.compose.ui.Modifier heightModifier = b0.e2_2.h(this.modifier, 0.0f, configuration.screenHeightDp * 0.9f, 1);
                    // The same 24 is used for the outer padding and again before the buttons.
                    float spacing = 24;
                    androidx.compose.ui.Modifier paddedModifier = b0.d_2.A(heightModifier, spacing);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = b0.y_2.a(b0.j_2.c, this.horizontalAlignment, composer2, 0);
                    int keyHash = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composer2, paddedModifier);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // On first insertion a new layout node is created from nodeFactory; on
                    // recomposition the existing node is reused. This node stays open until the
                    // final endNode, so the icon, title, body and buttons all become its children.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // These setters write the measure policy, locals, key hash, initializer and
                    // modifier into the current node; the key hash updater and initializer are
                    // kept in locals so the body node can reuse them.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer2, columnPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer2, localMap);
                    kotlin.jvm.functions.Function2 keyHashUpdater = p2.g_2.g;
                    androidx.compose.runtime.v_2.A(composer2, Integer.valueOf(keyHash), keyHashUpdater);
                    kotlin.jvm.functions.Function1 nodeInitializer = p2.g_2.h;
                    androidx.compose.runtime.v_2.M(nodeInitializer, composer2);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer2, materializedModifier);
                    androidx.compose.ui.Modifier modifierCompanion = o_2.b;
                    kotlin.jvm.functions.Function2 iconContent = this.icon;
                    if (iconContent != null) {
                        composer2.startReplaceGroup(1214706047);
                        androidx.compose.runtime.DynamicProvidableCompositionLocal contentColorLocal = x0.g1_2.a;
                        float elevation = x0.a_2.a;
                        // The icon is shown with the dialog icon color provided as the content
                        // color, then an element built from the base modifier and 16 is placed
                        // after it.
                        androidx.compose.runtime.v_2.a(v0.a_2.b(x0.w0_2.e(androidx.compose.material3.tokens.DialogTokens.INSTANCE.getIconColor(), composer2), contentColorLocal), j1.h_2.d(-503470542, new m1.a_2(1, iconContent), composer2), composer2, 56);
                        b0.d_2.g(composer2, b0.e2_2.f(modifierCompanion, 16));
                    } else {
                        // Empty branches for icon, title and buttons share this one key so the
                        // absent case always yields the same group.
                        composer2.startReplaceGroup(1210665259);
                    }
                    composer2.endReplaceGroup();
                    kotlin.jvm.functions.Function2 titleContent = this.title;
                    if (titleContent != null) {
                        composer2.startReplaceGroup(1215142651);
                        androidx.compose.runtime.DynamicProvidableCompositionLocal contentColorLocal2 = x0.g1_2.a;
                        float elevation2 = x0.a_2.a;
                        // The title uses the dialog headline color; NestedLayout receives both the
                        // icon and title lambdas.
                        androidx.compose.runtime.v_2.a(v0.a_2.b(x0.w0_2.e(androidx.compose.material3.tokens.DialogTokens.INSTANCE.getHeadlineColor(), composer2), contentColorLocal2), j1.h_2.d(1767274537, new NestedLayout(iconContent, titleContent, 1), composer2), composer2, 56);
                        b0.d_2.g(composer2, b0.e2_2.f(modifierCompanion, 16));
                    } else {
                        composer2.startReplaceGroup(1210665259);
                    }
                    composer2.endReplaceGroup();
                    // The weight is always 1.0f, so the zero check below never reports and the
                    // Float.MAX_VALUE clamp leaves it unchanged.
                    float weight = 1.0f > 0.0d ? 1.0f : 1.0f;
                    if (!(weight > 0.0f)) {
                        c0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The false argument gives the body its share of the remaining height without
                    // forcing it to fill that share.
                    androidx.compose.foundation.layout.LayoutWeightElement weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false);
                    androidx.compose.ui.layout.MeasurePolicy bodyPolicy = b0.y_2.a(b0.j_2.c, this.horizontalAlignment, composer2, 0);
                    int bodyKeyHash = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap bodyLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier bodyModifier = p1.a_2.c(composer2, weightModifier);
                    // The body is a second column nested inside the outer one, created or reused
                    // the same way and sharing its nodeFactory.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer2, bodyPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer2, bodyLocalMap);
                    s.x0_2.p(bodyKeyHash, composer2, keyHashUpdater, composer2, nodeInitializer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer2, bodyModifier);
                    // The caller's content is wrapped in ComposeBlock and rendered with the
                    // theme's bodyMedium style read from the da_2.a composition local.
                    l9_2.a(((Typography) composer2.consume(da_2.a)).getBodyMedium(), j1.h_2.d(1304192510, new ComposeBlock(this.content, 0), composer2), composer2, 48);
                    // Closing the body node here makes the buttons a sibling of the body in the
                    // outer column instead of part of the weighted area.
                    composer2.endNode();
                    kotlin.jvm.functions.Function3 buttonsContent = this.buttons;
                    if (buttonsContent != null) {
                        composer2.startReplaceGroup(1216355371);
                        b0.d_2.g(composer2, b0.e2_2.f(modifierCompanion, spacing));
                        androidx.compose.ui.Alignment centerAlignment = p1.c_2.C;
                        // Buttons, if given, follow an element built from the base modifier and
                        // spacing, and sit in a container aligned horizontally by centerAlignment,
                        // with their content wrapped in ComposeScreenContent.
                        b0.d_2.c(new androidx.compose.foundation.layout.HorizontalAlignElement(centerAlignment), null, null, null, 0, 0, j1.h_2.d(-1250748785, new app.settings.ComposeScreenContent(buttonsContent, 7), composer2), composer2, 1572864, 62);
                    } else {
                        composer2.startReplaceGroup(1210665259);
                    }
                    composer2.endReplaceGroup();
                    // Ends the outer column node opened before the icon.
                    composer2.endNode();
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
