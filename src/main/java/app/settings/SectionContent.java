/*
 * Compose content lambdas that show one resource id, icon, in a style picked by kind. Each invoke
 * casts its arguments to the Composer and the change flags, asks the composer whether the body
 * must run, and either emits that style's content or calls skipToGroupEnd. Kinds 0 and 4 behave
 * the same, kind 3 builds Glance image content, kind 2 wraps its icon in a layout node of its own,
 * and the rest pass a Painter obtained for icon to x0.l2.a with different sizes and tints.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import com.talvito.ellavan.R;

import app.prefs.o8_2;
import app.prefs.q8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core3.l9_2;

public final class SectionContent implements Function2 {
    /**
     * Selects the branch in invoke; 0 through 6 have their own cases and any other value, for
     * example 7 or -1, takes the default branch.
     */
    public final int kind;
    /**
     * Resource id read on every invoke; kind 3 feeds it to AndroidResourceImageProvider, the
     * others pass it with the composer to q8_2.Z or o8_2.H.
     */
    public final int icon;

    public SectionContent(int icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                // The first argument is false only when the low two bits of changed are exactly 2:
                // changed = 2 or 6 gives false, while 0, 1 or 3 give true. When the body does not
                // run, skipToGroupEnd moves the composer past the content it recorded earlier.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(this.icon, composerImpl), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // 18 goes to b0.e2_2.l with the base modifier p1.o_2.b, and 0L sits where kind
                    // 2 passes its tint.
                    x0.l2.a(o8_2.H(this.icon, composerImpl, 0), null, b0.e2_2.l(p1.o_2.b, 18), 0L, composerImpl, 440, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Modifier modifier = p1.o_2.b;
                    // Modifiers are chained inside out: 40 through b0.e2_2.l, that through
                    // t1.g_2.c with i0.e_2.b(12), then v.n_2.f adds the background colour, so
                    // reordering the calls changes the chain.
                    androidx.compose.ui.Modifier clipped = t1.g_2.c(b0.e2_2.l(modifier, 40), i0.e_2.b(12));
                    androidx.compose.runtime.StaticProvidableCompositionLocal colorsLocal = x0.w0_2.a;
                    // Background and tint both start from the same ColorScheme entry read through
                    // colorsLocal; the background passes 0.1F and the tint 0.9F as the first float
                    // to w1.t_2.b.
                    androidx.compose.ui.Modifier background = v.n_2.f(clipped, w1.t_2.b(x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composerImpl.consume(colorsLocal)), 0.1F, 0.0F, 0.0F, 0.0F, 14), w1.a0_2.b);
                    // Inline layout node wrapping the tinted icon
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.q_2.d(p1.c_2.e, false);
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composerImpl, background);
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // startReusableNode, then createNode on first insertion or useNode on update,
                    // then the property setters, and endNode after the child icon; these calls
                    // must stay paired and in this order for the composer's node tracking to line
                    // up.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl, measurePolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl, localMap);
                    androidx.compose.runtime.v_2.A(composerImpl, keyHash, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl, materialized);
                    androidx.compose.ui.graphics.painter.Painter painter = o8_2.H(this.icon, composerImpl, 0);
                    long tint = w1.t_2.b(x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composerImpl.consume(colorsLocal)), 0.9F, 0.0F, 0.0F, 0.0F, 14);
                    x0.l2.a(painter, null, b0.e2_2.l(modifier, 24), tint, composerImpl, 440, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Glance branch: icon is loaded as an Android drawable resource and tinted
                    // with the widget_text_primary colour resource, with 22 passed to c_2.z for
                    // the modifier.
                    androidx.glance.AndroidResourceImageProvider image = new androidx.glance.AndroidResourceImageProvider(this.icon);
                    androidx.glance.GlanceModifier sizeModifier = android.support.v4.media.session.c_2.z(22);
                    androidx.glance.unit.ResourceColorProvider color = new androidx.glance.unit.ResourceColorProvider(R.color.widget_text_primary);
                    sa.g_2.b(image, null, sizeModifier, 0, new androidx.glance.ColorFilter(new androidx.glance.TintColorFilterParams(color)), composerImpl, 32816, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(this.icon, composerImpl), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Null modifier and 0L tint, with flags 56 and 12 instead of kind 1's 440 and
                    // 8.
                    x0.l2.a(o8_2.H(this.icon, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The tint comes from the current ColorScheme via x0.V0_2Kt.color_s_3, so a
                    // theme change recomposes this icon.
                    x0.l2.a(o8_2.H(this.icon, composerImpl, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composerImpl.consume(x0.w0_2.a)), composerImpl, 440, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerImpl = (Composer) composer;
                int changed = (Integer) changedFlags;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(this.icon, composerImpl, 0), null, b0.e2_2.l(p1.o_2.b, 32), 0L, composerImpl, 392, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
