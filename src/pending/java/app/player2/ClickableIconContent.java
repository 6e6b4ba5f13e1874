/*
 * Composable content with two modes, chosen by which constructor is used. Kind 0 forwards its
 * fields to the video mode selector. Kind 1 either wraps the album content in a row sized from
 * packedSize or, when no size is given, renders that content directly on the given modifier. In
 * both of those cases a remembered callback bound to the target state is rebuilt only when that
 * state instance changes.
 */
package app.player2;

import app.prefs.AlbumMapper;

public final class ClickableIconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * In kind 1, selects the row arrangement and is passed on as the content's enabled flag.
     */
    public final boolean enabled;
    /**
     * Base modifier: the row is sized on top of it, or the content uses it directly when no size
     * is given.
     */
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Width and height packed into one long and read back apart in kind 1.
     */
    public final long packedSize;
    // An kotlin.jvm.functions.Function1 callback for kind 0, a u0.i_2 for kind 1
    public final Object target;

    /**
     * Four-argument form always builds kind 1 around a state target.
     */
    public ClickableIconContent(long packedSize, boolean enabled, androidx.compose.ui.Modifier modifier, u0.i_2 target) {
        this.kind = 1;
        this.packedSize = packedSize;
        this.enabled = enabled;
        this.modifier = modifier;
        this.target = target;
    }

    /**
     * Five-argument form always builds kind 0 with a callback target.
     */
    public ClickableIconContent(boolean enabled, kotlin.jvm.functions.Function1 target, androidx.compose.ui.Modifier modifier, long packedSize, int i) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = target;
        this.modifier = modifier;
        this.packedSize = packedSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the changed-flags argument and passes a fixed value from the
                // runtime helper instead.
                VideoModeSelector.ModeSelector(this.enabled, (kotlin.jvm.functions.Function1) this.target, this.modifier, this.packedSize, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.v_2.U(1));
                return lh.a0_2.a;
            default:
                int intValue = (Integer) obj2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    long packedValue = this.packedSize;
                    boolean isEnabled = this.enabled;
                    u0.i_2 state = (u0.i_2) this.target;
                    androidx.compose.ui.Modifier baseModifier = this.modifier;
                    java.lang.Object composerEmpty = androidx.compose.runtime.p_2.a;
                    // Sentinel for an unspecified packed size
                    if (packedValue != 9205357640488583168L) {
                        // The two branches use separate group keys, which keeps their remembered
                        // slots apart when the size switches between given and unspecified.
                        composer.startReplaceGroup(3458246);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = isEnabled ? b0.d_2.b : b0.d_2.a;
                        float width = n3.h_2.b(packedValue);
                        float height = n3.h_2.a(packedValue);
                        androidx.compose.ui.Modifier sizedModifier = b0.e2_2.k(baseModifier, width, height, 0.0f, 0.0f, 12);
                        // Row measure policy built from the chosen arrangement.
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = b0.z1_2.a(arrangement, p1.c_2.x, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composer, sizedModifier);
                        p2.h_2.p.getClass();
                        kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                        // Create the node while inserting, reuse it otherwise, and close it with
                        // endNode before the replace group ends.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowMeasurePolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, compositionLocals);
                        androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
                        androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier);
                        boolean changed = composer.changedInstance(state);
                        Object remembered = composer.rememberedValue();
                        // The callback is recreated when the target state is a different instance
                        // or the slot is still empty, so recompositions with the same state reuse
                        // one object.
                        if (changed || remembered == composerEmpty) {
                            remembered = new u0.c_2(state, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // Inside the row the content gets the bare companion modifier, because the
                        // sizing already sits on the row.
                        AlbumMapper.Content(p1.o_2.b, (kotlin.jvm.functions.Function0) remembered, isEnabled, composer, 6);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Unspecified size: no row node is emitted, and the content takes the base
                        // modifier itself.
                        composer.startReplaceGroup(4389176);
                        boolean changed2 = composer.changedInstance(state);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == composerEmpty) {
                            // Same caching rule, but the callback is built with the second mode
                            // value 1.
                            remembered2 = new u0.c_2(state, 1);
                            composer.updateRememberedValue(remembered2);
                        }
                        AlbumMapper.Content(baseModifier, (kotlin.jvm.functions.Function0) remembered2, isEnabled, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
        }
    }
}
