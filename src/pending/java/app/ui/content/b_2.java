/*
 * Captures the arguments of one of three composable calls and replays them when the Compose
 * runtime invokes it with a composer and a changed value. The same fields hold different types
 * depending on kind, so invoke casts c, y, z, e, r and v back to the types of the chosen branch.
 * Kind 0 calls nj.g_2.b, kind 1 calls nj.g_2.c, and every other kind calls g6_2.a. Each branch
 * returns Unit.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Shape;

import app.flow2.v1_2;

import app.core3.g6_2;

/**
 * Restartable composable lambda; kind picks which composable is re-invoked with the captured
 * arguments.
 */
public final class b_2 implements Function2 {
    public final Object r;
    public final PaddingValues d;
    public final Object y;
    public final Object z;
    public final Object e;
    public final boolean f;
    public final Function v;
    public final Modifier b;
    /**
     * w is the caller's changed bitmask, which invoke re-flags before use; x is passed through
     * unchanged.
     */
    public final int w;
    public final int x;
    public final Object c;
    /**
     * Taken from the first constructor's kind argument and fixed at 2 by the second constructor.
     * invoke treats any value other than 0 or 1 like 2.
     */
    public final int a;

    /**
     * Callers must pass kind 0 or 1 here. With any other value, invoke takes the default branch
     * and casts the a0_2 in c to Function0, which throws ClassCastException. Kind 0 expects param1
     * as b0.i_2 and param2 as Alignment.Horizontal. Kind 1 expects b0.g_2 and Alignment.Vertical.
     * Wrong types fail only when invoke runs, not here.
     */
    public b_2(Modifier modifier, a0_2 targetState, PaddingValues spec, Object param1, Object param2, v1_2 param3, boolean enabled, v.i_2 param4, Function1 callback, int changed, int changedFlags, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = targetState;
        this.d = spec;
        this.y = param1;
        this.z = param2;
        this.e = param3;
        this.f = enabled;
        this.r = param4;
        this.v = callback;
        this.w = changed;
        this.x = changedFlags;
    }

    /**
     * Always builds the kind 2 capture, so invoke reaches the g6_2.a branch.
     */
    public b_2(Function0 targetCallback, Modifier modifier, boolean enabled, Shape param1, x0.p_2 param2, x0.t_2 param3, v.t_2 param4, PaddingValues spec, Function3 callback, int changed, int changedFlags) {
        this.a = 2;
        this.c = targetCallback;
        this.b = modifier;
        this.f = enabled;
        this.y = param1;
        this.z = param2;
        this.e = param3;
        this.r = param4;
        this.d = spec;
        this.v = callback;
        this.w = changed;
        this.x = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.a) {
            case 0: {
                a0_2 rowContent = (a0_2) this.c;
                b0.i_2 roundCorners = (b0.i_2) this.y;
                androidx.compose.ui.Alignment.Horizontal cropAnchor = (androidx.compose.ui.Alignment.Horizontal) this.z;
                v1_2 border = (v1_2) this.e;
                v.i_2 decoBlur = (v.i_2) this.r;
                Function1 shadow = (Function1) this.v;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Sets bit 0 of the changed flags, marking the call as a forced recompose, before
                // passing them on.
                int delta = androidx.compose.runtime.v_2.U(this.w | 1);
                nj.g_2.b(this.b, rowContent, this.d, roundCorners, cropAnchor, border, this.f, decoBlur, shadow, composer, delta, this.x);
                break;
            }
            case 1: {
                a0_2 rowContent = (a0_2) this.c;
                b0.g_2 roundCorners = (b0.g_2) this.y;
                androidx.compose.ui.Alignment.Vertical cropAnchor = (androidx.compose.ui.Alignment.Vertical) this.z;
                v1_2 border = (v1_2) this.e;
                v.i_2 decoBlur = (v.i_2) this.r;
                Function1 shadow = (Function1) this.v;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Same forced-recompose flag handling as case 0.
                int delta = androidx.compose.runtime.v_2.U(this.w | 1);
                nj.g_2.c(this.b, rowContent, this.d, roundCorners, cropAnchor, border, this.f, decoBlur, shadow, composer, delta, this.x);
                break;
            }
            default: {
                Function0 action = (Function0) this.c;
                Shape paddingValues = (Shape) this.y;
                x0.p_2 itemSelection = (x0.p_2) this.z;
                x0.t_2 itemSelector = (x0.t_2) this.e;
                v.t_2 coroutineHandle = (v.t_2) this.r;
                Function3 function3 = (Function3) this.v;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Same forced-recompose flag handling for the g6_2 call.
                int chunks = androidx.compose.runtime.v_2.U(this.w | 1);
                // Here the modifier is the second argument and the padding spec the eighth. In the
                // nj.g_2 calls the modifier comes first and the spec third.
                g6_2.a(action, this.b, this.f, paddingValues, itemSelection, itemSelector, coroutineHandle, this.d, function3, composer, chunks, this.x);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
