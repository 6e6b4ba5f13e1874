/*
 * Each instance wraps one composable call, fixed by the constructor. invoke receives the Composer
 * and a boxed changed-flags Integer, then switches on a. Most cases cast the three object slots d,
 * b and e to the types that case expects and pass them, with a flags value built from c, to a
 * single function elsewhere. Case 3 draws a progress bar and a size label itself, inside balanced
 * replace groups. A slot whose object does not match its case's cast fails with a
 * ClassCastException when invoke runs, not when the instance is built.
 */
package androidx.compose.foundation.lazy.layout;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableLongState;

import app.settings.s4;
import app.settings.w3_2;

import com.talvito.ellavan.R;

import java.util.List;

import app.prefs.d8_2;
import app.prefs.q8_2;
import app.prefs.u8_2;

import app.core3.a8_2;
import app.core3.c6_2;
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.g6_2;
import app.core3.l9_2;
import app.core3.w9_2;

// Composable lambda shared by several call sites; field a selects which body runs.
public final class m0_2 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body run by invoke; any value above 17, such as the 18 set by the w9_2
     * constructor, uses the default branch.
     */
    public final int a;
    /**
     * Usually the changed flags for the wrapped call; case 3 treats it as a count that gates the
     * usage row, and cases 0, 2, 6, 10 and 15 pass it as a plain argument.
     */
    public final int c;
    /**
     * First object slot; every constructor stores its first object argument here.
     */
    public final Object d;
    /**
     * Second object slot, filled from the second object argument, or from limit or holder in the
     * typed constructors.
     */
    public final Object b;
    /**
     * Third object slot; it holds usedSize for case 3 and the trailing content or callback for
     * most other cases.
     */
    public final Object e;

    /**
     * Always selects case 3; the bar and text are drawn only when count is positive.
     */
    public m0_2(int count, State state, ma.f_2 limit, MutableLongState usedSize) {
        a = 3;
        this.c = count;
        // The slots are filled in the order that case 3 reads them back: d as the State, b as the
        // ma.f_2 limit, e as the MutableLongState.
        this.d = state;
        this.b = limit;
        this.e = usedSize;
    }

    /**
     * Every path returns lh.a0_2.a. Case 3 returns it directly and all other cases break to the
     * shared return at the end.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 17 each have a case. Any other value, including 18 and negative numbers,
        // runs the default branch.
        switch (this.a) {
            case 0:
                {
                    n0_2 content = (n0_2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming changed value is unboxed only to check its type and is then
                    // ignored; U is always given 1 here.
                    int flags = androidx.compose.runtime.v_2.U(1);
                    // c goes in as an ordinary argument, and the flags are fixed to U(1).
                    o_2.d(content, this.b, this.c, this.e, composer, flags);
                    break;
                }
            case 1:
                {
                    r1_2 holder = (r1_2) this.d;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The lowest bit is set on c before the call, so c = 0 becomes 1 and c = 6
                    // becomes 7. holder.e takes b before the content from e, not in slot order.
                    int flags = androidx.compose.runtime.v_2.U(this.c | 1);
                    holder.e(this.b, content, composer, flags);
                    break;
                }
            case 2:
                {
                    w3_2 item = (w3_2) this.d;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.b;
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Unlike most cases, c is not used for the flags. It is passed as a sixth
                    // argument after U(1).
                    ce.l_2.c(item, callback, focusRequester, composer, androidx.compose.runtime.v_2.U(1), this.c);
                    break;
                }
            case 3:
                {
                    State state = (State) this.d;
                    ma.f_2 limit = (ma.f_2) this.b;
                    MutableLongState usedSize = (MutableLongState) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Case 3 is the only case that reads the incoming flags; every other case
                    // unboxes obj2 and discards it.
                    int changed = (Integer) obj2;
                    // Using the well-known Compose rule, the first argument is false only when the
                    // two low bits of changed equal 2. For example, changed = 2 lets the composer
                    // skip, while changed = 0 or 1 gives true and the body runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Zero or a negative count draws nothing, but the empty group is still
                        // opened so the p(false) below stays matched.
                        if (this.c > 0) {
                            composer.startReplaceGroup(-1099140252);
                            boolean stateChanged = composer.changed(state);
                            Object cached = composer.rememberedValue();
                            // The progress lambda is rebuilt only when state changes or on first
                            // composition.
                            if (stateChanged || cached == androidx.compose.runtime.p_2.a) {
                                // The new s4 is stored with updateRememberedValue, so later
                                // recompositions read it back from rememberedValue and do not
                                // allocate a new one.
                                cached = new s4(state, 0);
                                composer.updateRememberedValue(cached);
                            }
                            kotlin.jvm.functions.Function0 progress = (kotlin.jvm.functions.Function0) cached;
                            // p1.o_2.b is the base modifier for both the bar and the label. Only
                            // the bar's chain is first passed through b0.e2_2.d with 1.0F.
                            androidx.compose.ui.Modifier modifier = p1.o_2.b;
                            androidx.compose.ui.Modifier fillModifier = b0.e2_2.d(modifier, 1.0F);
                            float startPadding = 4;
                            float topPadding = 2;
                            float bottomPadding = 6;
                            androidx.compose.ui.Modifier paddedModifier = b0.d_2.E(fillModifier, startPadding, topPadding, 0.0F, bottomPadding, 4);
                            StaticProvidableCompositionLocal colorsLocal = x0.w0_2.a;
                            // The ColorScheme is consumed twice from the same local, once for each
                            // of the two colors passed to c6_2.c.
                            c6_2.c(progress, paddedModifier, x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)),
                                    x0.V0_2Kt.color_r((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)), 1, 0.0F, null, composer, 48, 96);
                            // The label combines the used size and limit.a, each formatted by
                            // ge.p_2.h. Unlike l0_2 case 3, limit.a is passed without multiplying
                            // by 1024 * 1024.
                            String text = q8_2.a0(R.string.size_used,
                                    new Object[]{android.support.v4.media.session.a_2.o(ge.p_2.h(usedSize.getLongValue()), " / ",
                                    ge.p_2.h(limit.a))}, composer);
                            androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getBodyMedium();
                            // The label reuses the padding floats from the bar but not the width
                            // modifier, so only the bar is stretched.
                            l9_2.b(text, b0.d_2.E(modifier, startPadding, topPadding, 0.0F, bottomPadding, 4), 0L, null, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
                        } else {
                            // Because this key differs from the one the drawing branch opens, the
                            // composer treats switching between a positive and a non-positive
                            // count as different groups and does not reuse state across them.
                            composer.startReplaceGroup(-1114412371);
                        }
                        // Closes whichever group was opened above, keeping start/end calls
                        // balanced on both paths.
                        composer.endReplaceGroup();
                    } else {
                        // This branch runs when the composer may skip. It jumps past the whole
                        // group, so the remembered lambda and the drawn content from the last
                        // composition stay as they were.
                        composer.skipToGroupEnd();
                    }
                    return lh.a0_2.a;
                }
            case 4:
                {
                    j0.t1_2 holder = (j0.t1_2) this.d;
                    Object[] inputs = (Object[]) this.b;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // The slots go to the callee in d, b, e order, matching its first three
                    // parameters, and the flags are built from c with the low bit set.
                    holder.b(inputs, callback, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 5:
                {
                    j1.g_2 lambda = (j1.g_2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // As in l0_2 case 9, 1 is OR-ed after U and not into c before it.
                    int flags = androidx.compose.runtime.v_2.U(this.c) | 1;
                    // The lambda gets two object arguments, b then e. d is used only to hold the
                    // lambda itself.
                    lambda.f(this.b, this.e, composer, flags);
                    break;
                }
            case 6:
                {
                    ke.i_2 holder = (ke.i_2) this.d;
                    Context context = (Context) this.b;
                    String text = (String) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Fixed flags U(36225); c is passed as a plain argument.
                    int flags = androidx.compose.runtime.v_2.U(36225);
                    // c sits between the Context from b and the text from e. The flags passed are
                    // independent of c.
                    holder.d(context, this.c, text, composer, flags);
                    break;
                }
            case 7:
                {
                    m1.d_2 holder = (m1.d_2) this.d;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.v_2.U(this.c | 1);
                    // As in case 1, b comes before the content from e.
                    holder.e(this.b, content, composer, flags);
                    break;
                }
            case 8:
                {
                    m0.g_2 first = (m0.g_2) this.d;
                    q0.d_2 second = (q0.d_2) this.b;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // Three objects of different types are cast and passed on in slot order. The
                    // changed value from obj2 is not used for the flags.
                    o0.l_2.c(first, second, action, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 9:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.d;
                    androidx.compose.runtime.t1_2 state = (androidx.compose.runtime.t1_2) this.b;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The Modifier here is in the first slot d, while in cases 9 and 16 the slot
                    // position of Modifier differs. Check each case's casts before reusing a
                    // constructor.
                    d8_2.d(modifier, state, content, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 10:
                {
                    nd.f_2 item = (nd.f_2) this.d;
                    qd.b0_2 holder = (qd.b0_2) this.b;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.v_2.U(1);
                    // c is the leading plain argument, not flags.
                    qd.a0_2.a(this.c, item, holder, modifier, composer, flags);
                    break;
                }
            case 11:
                {
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.d;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.b;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The dismiss action, modifier and callback are read from d, b and e, the same
                    // order as the parameters of qd.u1_2.r.
                    qd.u1_2.r(onDismiss, modifier, callback, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 12:
                {
                    androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) this.d;
                    List items = (List) this.b;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // The RowScope in d is the receiver scope of the row this content is placed
                    // in, and it is passed first.
                    qd.i1_2.P(scope, items, action, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 13:
                {
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) this.d;
                    r5.b_2 holder = (r5.b_2) this.b;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // The lifecycle owner, holder and callback are forwarded unchanged. The flags
                    // come only from c with the low bit set.
                    d8_2.b(owner, holder, callback, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 14:
                {
                    u0.i_2 holder = (u0.i_2) this.d;
                    androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.b;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Here the Alignment is read from b and placed second, between the holder and
                    // the content lambda.
                    u8_2.a(holder, alignment, content, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 15:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.d;
                    w.c_2 holder = (w.c_2) this.b;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // c goes last as a separate argument after fixed flags U(1).
                    w.g_2.b(modifier, holder, callback, composer, androidx.compose.runtime.v_2.U(1), this.c);
                    // Unlike case 16, which calls w.g_2.a with flags built from c, this case
                    // passes c separately after fixed flags.
                    break;
                }
            case 16:
                {
                    w.c_2 holder = (w.c_2) this.d;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.b;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    w.g_2.a(holder, modifier, content, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            case 17:
                {
                    a8_2 holder = (a8_2) this.d;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.b;
                    kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The content here is a Function3, unlike the two-argument content lambdas in
                    // the nearby cases, and it is cast from e.
                    g6_2.c(holder, modifier, content, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
            default:
                {
                    w9_2 holder = (w9_2) this.d;
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.b;
                    j1.g_2 content = (j1.g_2) this.e;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The default branch expects the exact slot types set by the constructor that
                    // fixes a to 18. Other constructors given an unlisted classId also reach this
                    // branch, and their slots must match these casts.
                    y0.i_2.d(holder, state, content, composer, androidx.compose.runtime.v_2.U(this.c | 1));
                    break;
                }
        }
        // This is the shared exit for every case that breaks, and it returns the same value as the
        // early return in case 3.
        return lh.a0_2.a;
    }

    /**
     * Always selects case 10; changed is not stored.
     */
    public m0_2(int value, nd.f_2 item, qd.b0_2 holder, androidx.compose.ui.Modifier modifier, int changed) {
        a = 10;
        // In case 10, value is read back from c and passed as the first argument to qd.a0_2.a.
        this.c = value;
        this.d = item;
        this.b = holder;
        this.e = modifier;
    }

    /**
     * The int is the second parameter but is stored in c. The three objects fill d, b and e in
     * order, and classId picks the case.
     */
    public m0_2(Object first, int value, Object second, Object third, int classId) {
        a = classId;
        d = first;
        b = second;
        e = third;
        c = value;
    }

    /**
     * changed is dropped; value becomes c.
     */
    public m0_2(Object first, Object second, int value, Object third, int changed, int classId) {
        a = classId;
        d = first;
        b = second;
        c = value;
        e = third;
    }

    /**
     * The int named ignored is dropped; value becomes c.
     */
    public m0_2(Object first, Object second, Object third, int ignored, int value, int classId) {
        a = classId;
        d = first;
        b = second;
        e = third;
        c = value;
    }

    /**
     * Sets a to 18, which no case matches, so the default branch runs.
     */
    public m0_2(w9_2 holder, androidx.compose.runtime.MutableState state, j1.g_2 content, int value) {
        a = 18;
        this.d = holder;
        this.b = state;
        this.e = content;
        // The default branch passes c with the low bit set. For example, value 0 reaches U as 1.
        this.c = value;
    }
}
