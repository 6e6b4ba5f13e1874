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
 * Compose content for the about screen. Kind 0 draws the logo frame and passes it a kind 1
 * instance that draws the inner content.
 */
public final class AboutScreenContent implements Function2 {
    public final int kind;
    public final androidx.compose.ui.platform.UriHandler uriHandler;
    public final boolean enabled;
    public final LambdaDispatcher navigator;
    public final Context context;
    public final androidx.compose.runtime.w2_2 state;

    public AboutScreenContent(androidx.compose.ui.platform.UriHandler uriHandler, boolean enabled, LambdaDispatcher navigator, Context context, androidx.compose.runtime.w2_2 state, int i) {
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
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int flags = (Integer) obj2;
                // Low bits of flags tell whether this group changed. When nothing changed and
                // skipping is allowed, the body is skipped and the group is reused.
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    // The nested instance copies every captured field so the inner content sees
                    // the same handler, navigator, context and state.
                    AboutKt.AppLogo(j1.h_2.d(-1179443667, new AboutScreenContent(this.uriHandler, this.enabled, this.navigator, this.context, this.state, 1), composer), composer, 6);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.S(flags2 & 1, (flags2 & 3) != 2)) {
                    float contentPadded = 20;
                    p1.r_2 paddedModifier = b0.d_2.B(p1.o_2.b, contentPadded, contentPadded);
                    p1.r_2 paddedContent = b0.e2_2.d(paddedModifier, 1.0F);
                    // Outer column with 10 spacing between children. It holds the logo, the name
                    // and tagline column, and the button boxes.
                    b0.a0_2 colPolicy = b0.y_2.a(b0.j_2.i(10), p1.c_2.B, composer2, 54);
                    int hash2 = Long.hashCode(composer2.T);
                    androidx.compose.runtime.q1_2 locals = composer2.l();
                    p1.r_2 materialized = p1.a_2.c(composer2, paddedContent);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    composer2.g0();
                    // A new node is created only while the composer is inserting. Otherwise the
                    // existing node is reused and only its properties are updated.
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.q0();
                    }
                    kotlin.jvm.functions.Function2 setMeasure = p2.g_2.f;
                    // Measure policy, locals, key and modifier are applied in the same order for
                    // every node. The later nodes repeat this order.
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
                    p1.r_2 logo = b0.e2_2.l(p1.o_2.b, 68);
                    i0.d_2 shape = ((x0.v6_2) composer2.j(x0.w6_2.a)).e;
                    androidx.compose.runtime.k3_2 colors = x0.w0_2.a;
                    x0.v0_2 colorInfo = (x0.v0_2) composer2.j(colors);
                    long baseColor = colorInfo.r;
                    // Tints the logo background with the base color at 70% alpha.
                    long alphaVal = w1.t_2.b(baseColor, 0.7F, 0.0F, 0.0F, 0.0F, 14);
                    x0.q8_2.a(logo, shape, alphaVal, 0L, 0, 0.0F, null, ButtonMapperScreensKt.lambda001, composer2, 12607494, 104);
                    p1.r_2 weighted = b0.e2_2.d(p1.o_2.b, 1.0F);
                    // Inner column with 4 spacing for the app name and tagline.
                    b0.a0_2 colPolicy2 = b0.y_2.a(b0.j_2.i(4), p1.c_2.B, composer2, 54);
                    int hash3 = Long.hashCode(composer2.T);
                    androidx.compose.runtime.q1_2 locals2 = composer2.l();
                    p1.r_2 materialized2 = p1.a_2.c(composer2, weighted);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.q0();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasure, composer2, colPolicy2);
                    androidx.compose.runtime.v_2.Q(setLocals, composer2, locals2);
                    s.x0_2.p(hash3, composer2, setKey, composer2, setApplier);
                    androidx.compose.runtime.v_2.Q(setModifier, composer2, materialized2);
                    UiComponentsKt.AppNameText(null, null, null, null, composer2, 0, 15);
                    String tag = StringResources.getString(R.string.about_tagline, composer2);
                    androidx.compose.ui.text.TextStyle textStyle = ((x0.ca_2) composer2.j(x0.da_2.a)).k;
                    x0.v0_2 info = (x0.v0_2) composer2.j(colors);
                    long secondary = info.s_3;
                    long minSize = je.d8_2.A(8);
                    long maxSize = je.d8_2.A(14);
                    long stepSize = je.d8_2.z(0.5d);
                    // Tagline text auto-sizes from 8 to 14 in 0.5 steps, so it can fit on one
                    // line.
                    j0.e_2 autoSize = new j0.e_2(minSize, maxSize, stepSize);
                    p1.r_2 tagMod = b0.e2_2.d(p1.o_2.b, 1.0F);
                    androidx.compose.ui.text.style.TextAlign alignment = l3.k.box(3);
                    // The 1 here limits the tagline to a single line, which is why auto-sizing is
                    // used.
                    x0.l9_2.b(tag, tagMod, secondary, autoSize, 0L, null, null, 0L, alignment, 0L, 0, false, 1, 0, null, textStyle, composer2, 48, 24576, 113648);
                    // Closes the inner column before the buttons are added to the outer column.
                    composer2.p(true);
                    x0.d0_2 buttonColors = AboutKt.buttonColors(composer2);
                    androidx.compose.ui.platform.UriHandler handler = this.uriHandler;
                    boolean uriChanged = composer2.h(handler);
                    Object rememberedValue = composer2.P();
                    androidx.compose.runtime.i_2 empty = androidx.compose.runtime.p_2.a;
                    // The link action is built again only when the uri handler changes or nothing
                    // has been remembered yet. This keeps the same lambda across recompositions.
                    if (uriChanged || rememberedValue == empty) {
                        // Kind 2 opens the team page.
                        rememberedValue = new OpenLinkAction(handler, 2);
                        composer2.n0(rememberedValue);
                    }
                    x0.s0_2.b((Function0) rememberedValue, ButtonMapperScreensKt.lambda002, null, false, ButtonMapperScreensKt.lambda003, null, null, buttonColors, null, null, null, composer2, 24624, 0, 1900);
                    p1.r_2 bigWeight = b0.e2_2.d(p1.o_2.b, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.e, false);
                    int hash4 = Long.hashCode(composer2.T);
                    androidx.compose.runtime.q1_2 locals3 = composer2.l();
                    p1.r_2 materialized3 = p1.a_2.c(composer2, bigWeight);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.q0();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasure, composer2, boxPolicy);
                    androidx.compose.runtime.v_2.Q(setLocals, composer2, locals3);
                    s.x0_2.p(hash4, composer2, setKey, composer2, setApplier);
                    androidx.compose.runtime.v_2.Q(setModifier, composer2, materialized3);
                    // Each changed-check must run on every pass so the composer's slot reads stay
                    // aligned. That is why the checks are combined with | and not short-circuited.
                    boolean enabledChanged = composer2.g(this.enabled);
                    boolean navChanged = enabledChanged | composer2.f(this.navigator);
                    boolean ctxChanged = navChanged | composer2.h(this.context);
                    Object rememberedAction = composer2.P();
                    if (ctxChanged || rememberedAction == empty) {
                        rememberedAction = new ClickHandler(this.enabled, this.navigator, this.context, this.state);
                        composer2.n0(rememberedAction);
                    }
                    x0.s0_2.b((Function0) rememberedAction, ButtonMapperScreensKt.lambda004, null, false, null, null, null, null, null, null, null, composer2, 48, 0, 2044);
                    // These two calls close the box and then the outer column, in the reverse
                    // order they were opened.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
