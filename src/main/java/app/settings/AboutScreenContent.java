/*
 * Composable content for an about screen, with kind choosing the branch. Kind 0 hands
 * AboutKt.AppLogo a kind-1 copy of this object, built from the same fields, as its content. Kind 1
 * emits the layout itself: an outer node holding a shaped logo item, an inner node with the app
 * name and tagline, a link button that runs OpenLinkAction kind 2, and a further node with a
 * button whose click runs a ClickHandler built from enabled, navigator, context and state. Both
 * kinds return Unit and skip their body when the composer reports that the call can be skipped.
 */
package app.settings;

import android.content.Context;

import com.talvito.ellavan.R;

import app.core.ClickHandler;
import app.input.LambdaDispatcher;
import app.prefs.StringResources;
import app.ui.UiComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both branches of invoke expect a Composer as the first argument and a boxed Integer of change
 * flags as the second; any other types fail at the casts.
 */
public final class AboutScreenContent implements Function2 {
    /**
     * Value 0 selects the wrapper branch in invoke, and every other value selects the layout
     * branch, so only 0 and 1 are told apart.
     */
    public final int kind;
    public final androidx.compose.ui.platform.UriHandler uriHandler;
    public final boolean enabled;
    public final LambdaDispatcher navigator;
    public final Context context;
    /**
     * Passed unchanged into ClickHandler; the composer never compares it when deciding whether to
     * rebuild that handler.
     */
    public final androidx.compose.runtime.MutableIntState state;

    public AboutScreenContent(androidx.compose.ui.platform.UriHandler uriHandler, boolean enabled, LambdaDispatcher navigator, Context context, androidx.compose.runtime.MutableIntState state, int i) {
        this.kind = i;
        this.uriHandler = uriHandler;
        this.enabled = enabled;
        this.navigator = navigator;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                // shouldExecute decides from the flag bits whether this group must run again. When
                // it declines, skipToGroupEnd moves past the group's stored content so the
                // composer's slots stay aligned with the groups.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The kind-1 instance is built from the same fields, so the logo wrapper and
                    // the layout it wraps always see the same handler, flags, navigator, context
                    // and state. j1.h_2.d receives it together with a fixed key and the composer.
                    AboutKt.AppLogo((kotlin.jvm.functions.Function2) j1.h_2.d(-1179443667, new AboutScreenContent(this.uriHandler, this.enabled, this.navigator, this.context, this.state, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    float contentPadded = 20;
                    androidx.compose.ui.Modifier paddedModifier = b0.d_2.B(p1.o_2.b, contentPadded, contentPadded);
                    androidx.compose.ui.Modifier paddedContent = b0.e2_2.d(paddedModifier, 1.0F);
                    // This is the first of three layout nodes. The key hash, the composition
                    // locals and the modifier are read from the composer before startReusableNode,
                    // and are then written into the node once it exists.
                    androidx.compose.ui.layout.MeasurePolicy colPolicy = b0.y_2.a(b0.j_2.i(10), p1.c_2.B, composer2, 54);
                    int hash2 = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composer2, paddedContent);
                    p2.h_2.p.getClass();
                    // The constructor and the four setters fetched below are reused by all three
                    // nodes in this branch.
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    composer2.startReusableNode();
                    // While inserting, constructor creates the node; on recomposition the existing
                    // node is reused. The setter calls that follow run in both cases, so a reused
                    // node is brought up to date.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasure = p2.g_2.f;
                    androidx.compose.runtime.v_2.Q(setMeasure, composer2, colPolicy);
                    kotlin.jvm.functions.Function2 setLocals = p2.g_2.e;
                    androidx.compose.runtime.v_2.Q(setLocals, composer2, locals);
                    Integer hashBox = Integer.valueOf(hash2);
                    kotlin.jvm.functions.Function2 setKey = p2.g_2.g;
                    androidx.compose.runtime.v_2.A(composer2, hashBox, setKey);
                    kotlin.jvm.functions.Function1 setApplier = p2.g_2.h;
                    androidx.compose.runtime.v_2.M(setApplier, composer2);
                    kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                    androidx.compose.runtime.v_2.Q(setModifier, composer2, materialized);
                    // The logo item uses the theme's extraLarge shape, cast to RoundedCornerShape,
                    // and a colour read from the colour scheme that w1.t_2.b adjusts with 0.7.
                    // ButtonMapperScreensKt.lambda001 supplies the item's content.
                    androidx.compose.ui.Modifier logo = b0.e2_2.l(p1.o_2.b, 68);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = (androidx.compose.foundation.shape.RoundedCornerShape) ((androidx.compose.material3.Shapes) composer2.consume(x0.w6_2.a)).getExtraLarge();
                    androidx.compose.runtime.StaticProvidableCompositionLocal colors = x0.w0_2.a;
                    androidx.compose.material3.ColorScheme colorInfo = (androidx.compose.material3.ColorScheme) composer2.consume(colors);
                    long baseColor = x0.V0_2Kt.color_r(colorInfo);
                    long alphaVal = w1.t_2.b(baseColor, 0.7F, 0.0F, 0.0F, 0.0F, 14);
                    x0.q8_2.a(logo, shape, alphaVal, 0L, 0, 0.0F, null, ButtonMapperScreensKt.lambda001, composer2, 12607494, 104);
                    androidx.compose.ui.Modifier weighted = b0.e2_2.d(p1.o_2.b, 1.0F);
                    // The second node is nested inside the first because the first has not been
                    // ended yet. It closes at the first endNode below.
                    androidx.compose.ui.layout.MeasurePolicy colPolicy2 = b0.y_2.a(b0.j_2.i(4), p1.c_2.B, composer2, 54);
                    int hash3 = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized2 = p1.a_2.c(composer2, weighted);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasure, composer2, colPolicy2);
                    androidx.compose.runtime.v_2.Q(setLocals, composer2, locals2);
                    // Takes the same key hash, setKey and setApplier that the outer node applies
                    // in separate steps.
                    s.x0_2.p(hash3, composer2, setKey, composer2, setApplier);
                    androidx.compose.runtime.v_2.Q(setModifier, composer2, materialized2);
                    UiComponentsKt.AppNameText(null, null, null, null, composer2, 0, 15);
                    // The tagline comes from a string resource and gets its colour from a second
                    // colour-scheme read. It is passed together with a j0.e_2 built from 8, 14 and
                    // 0.5.
                    String tag = StringResources.getString(R.string.about_tagline, composer2);
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer2.consume(x0.da_2.a)).getBodyMedium();
                    androidx.compose.material3.ColorScheme info = (androidx.compose.material3.ColorScheme) composer2.consume(colors);
                    long secondary = x0.V0_2Kt.color_s_3(info);
                    long minSize = je.d8_2.A(8);
                    long maxSize = je.d8_2.A(14);
                    long stepSize = je.d8_2.z(0.5d);
                    j0.e_2 autoSize = new j0.e_2(minSize, maxSize, stepSize);
                    androidx.compose.ui.Modifier tagMod = b0.e2_2.d(p1.o_2.b, 1.0F);
                    androidx.compose.ui.text.style.TextAlign alignment = l3.k.box(3);
                    x0.l9_2.b(tag, tagMod, secondary, autoSize, 0L, null, null, 0L, alignment, 0L, 0, false, 1, 0, null, textStyle, composer2, 48, 24576, 113648);
                    // Closes the name-and-tagline node, so the link button and the third node that
                    // follow are children of the outer node.
                    composer2.endNode();
                    androidx.compose.material3.ChipColors buttonColors = AboutKt.buttonColors(composer2);
                    androidx.compose.ui.platform.UriHandler handler = this.uriHandler;
                    // The OpenLinkAction is cached in the composer's slot. It is rebuilt only when
                    // the uriHandler instance changes or the slot still holds the sentinel in
                    // empty, so recompositions keep passing the same click lambda.
                    boolean uriChanged = composer2.changedInstance(handler);
                    Object rememberedValue = composer2.rememberedValue();
                    java.lang.Object empty = androidx.compose.runtime.p_2.a;
                    if (uriChanged || rememberedValue == empty) {
                        // Kind 2 of OpenLinkAction selects which fixed page this button opens.
                        rememberedValue = new OpenLinkAction(handler, 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    x0.s0_2.b((Function0) rememberedValue, ButtonMapperScreensKt.lambda002, null, false, ButtonMapperScreensKt.lambda003, null, null, buttonColors, null, null, null, composer2, 24624, 0, 1900);
                    androidx.compose.ui.Modifier bigWeight = b0.e2_2.d(p1.o_2.b, 1.0F);
                    // The third node is built from its own policy and holds only the second
                    // button.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.e, false);
                    int hash4 = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap locals3 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized3 = p1.a_2.c(composer2, bigWeight);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasure, composer2, boxPolicy);
                    androidx.compose.runtime.v_2.Q(setLocals, composer2, locals3);
                    s.x0_2.p(hash4, composer2, setKey, composer2, setApplier);
                    androidx.compose.runtime.v_2.Q(setModifier, composer2, materialized3);
                    // The three change checks are combined with non-short-circuit OR, so every
                    // field is compared on every pass. Each changed call must run to keep the
                    // composer's record of earlier values in step.
                    boolean enabledChanged = composer2.changed(this.enabled);
                    boolean navChanged = enabledChanged | composer2.changed(this.navigator);
                    boolean ctxChanged = navChanged | composer2.changedInstance(this.context);
                    Object rememberedAction = composer2.rememberedValue();
                    if (ctxChanged || rememberedAction == empty) {
                        // state is handed over here but is not among the compared values, so a new
                        // state object on its own does not rebuild the handler.
                        rememberedAction = new ClickHandler(this.enabled, this.navigator, this.context, this.state);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    x0.s0_2.b((Function0) rememberedAction, ButtonMapperScreensKt.lambda004, null, false, null, null, null, null, null, null, null, composer2, 48, 0, 2044);
                    // These two endNode calls close the third node and then the outer node,
                    // matching the three startReusableNode calls in this branch.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
