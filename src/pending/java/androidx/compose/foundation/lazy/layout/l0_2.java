/*
 * Packs many small composable bodies into one two-argument function object. The int a, fixed by
 * the constructor used, picks the branch, and c, d and b carry that branch's captured values.
 * invoke receives a Composer and an Integer of change flags, casts c and d to the types its branch
 * expects, and forwards them with b and a flags word to another composable function. Only branches
 * 0 and 3 read the incoming flags to decide whether to run or skip; every other branch calls
 * straight through. Every path returns the same lh.a0_2.a value.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.State;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableLongState;

import app.settings.s4;

import com.talvito.ellavan.R;
import com.talvito.ellavan.evvevel.LatestRelease;

import java.util.List;

import app.prefs.q8_2;

import app.ui.p7_2;

import app.ui2.u6_2;

import app.core3.c6_2;
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;

// Composable lambda shared by several call sites; field a selects which body runs.
public final class l0_2 implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector for the switch in invoke. Each constructor sets it once, either to a fixed
     * value (0, 3 or 12) or to its classId argument.
     */
    public final int a;
    /**
     * First captured value. Its type depends on a, and a mismatch only shows up as a
     * ClassCastException inside invoke.
     */
    public final Object c;
    /**
     * Captured int whose role depends on a. It is the limit in branch 3 and the leading argument
     * in branches 0, 4, 6, 7 and 12. It is the trailing argument in branches 10 and 13, and the
     * base of the flags word in all the others.
     */
    public final int b;
    /**
     * Second captured value, cast per branch in the same way as c.
     */
    public final Object d;

    /**
     * Builds branch 0, which hands index and key on to content.d.
     */
    public l0_2(int index, n0_2 content, Object key) {
        a = 0;
        this.c = content;
        this.b = index;
        this.d = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                {
                    n0_2 content = (n0_2) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // When the low two bits of changed equal 2, no parameter is reported as
                    // changed, so shouldExecute may decline. The else path then skips the group,
                    // so the output of the previous composition stays in place.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        content.d(this.b, this.d, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns early instead of breaking, but the value is the same one the
                    // method's last line returns.
                    return lh.a0_2.a;
                }
            case 1:
                {
                    androidx.appcompat.widget.w_2[] values = (androidx.appcompat.widget.w_2[]) this.c;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 of b is set before the U conversion. Most branches that forward b as
                    // flags repeat this b | 1 pattern.
                    androidx.compose.runtime.v_2.b(values, content, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 2:
                {
                    androidx.appcompat.widget.w_2 value = (androidx.appcompat.widget.w_2) this.c;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    androidx.compose.runtime.v_2.a(value, content, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 3:
                {
                    State state = (State) this.c;
                    MutableLongState usedSize = (MutableLongState) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        int limit = this.b;
                        // A limit of 0 opens an empty group, so nothing is drawn, yet
                        // composer.endReplaceGroup() below still closes it.
                        if (limit != 0) {
                            // Each layout mode opens its own group key. Switching between the
                            // used-only and used-with-limit modes therefore replaces the group's
                            // content instead of reusing its slots.
                            composer.startReplaceGroup(-1677884790);
                            androidx.compose.ui.Modifier modifier = p1.o_2.b;
                            // -1 means no limit: only the used size is shown
                            if (limit == -1) {
                                composer.startReplaceGroup(-1677880822);
                                // Formats only the used count through ge.p_2.h into size_used. The
                                // limited branch reuses the same string resource but fills it with
                                // a combined "used / limit" text.
                                String text = q8_2.a0(R.string.size_used, new Object[]{ge.p_2.h(usedSize.getLongValue())}, composer);
                                androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getBodyMedium();
                                // Passes the same padding numbers (4, 2, 0, 6, 4) that the limited
                                // branch names startPadding, topPadding and bottomPadding, so the
                                // text is placed alike in both modes.
                                l9_2.b(text, b0.d_2.E(modifier, 4, 2, 0.0F, 6, 4), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, textStyle, composer, 48, 0, 131068);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1677491338);
                                boolean stateChanged = composer.changed(state);
                                Object cached = composer.rememberedValue();
                                // The remembered lambda is rebuilt only when state differs from
                                // the last composition or the slot still holds p_2.a. Otherwise
                                // the same progress function object is handed to c6_2.c on every
                                // recomposition.
                                if (stateChanged || cached == androidx.compose.runtime.p_2.a) {
                                    cached = new s4(state, 1);
                                    composer.updateRememberedValue(cached);
                                }
                                kotlin.jvm.functions.Function0 progress = (kotlin.jvm.functions.Function0) cached;
                                // Only the indicator gets this extra e2_2.d(..., 1.0F) step. The
                                // text further down builds its padding directly on modifier.
                                androidx.compose.ui.Modifier fillModifier = b0.e2_2.d(modifier, 1.0F);
                                float startPadding = 4;
                                float bottomPadding = 6;
                                float topPadding = 2;
                                androidx.compose.ui.Modifier paddedModifier = b0.d_2.E(fillModifier, startPadding, topPadding, 0.0F, bottomPadding, 4);
                                StaticProvidableCompositionLocal colorsLocal = x0.w0_2.a;
                                c6_2.c(progress, paddedModifier, x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)),
                                        x0.V0_2Kt.color_r((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)), 1, 0.0F, null, composer, 48, 96);
                                // The limit is multiplied by 1024 twice before formatting. For
                                // example, a limit of 500 becomes 500 * 1024 * 1024 = 524,288,000,
                                // which ge.p_2.h formats after the used size and a " / "
                                // separator.
                                String text = q8_2.a0(R.string.size_used,
                                        new Object[]{android.support.v4.media.session.a_2.o(ge.p_2.h(usedSize.getLongValue()), " / ",
                                        ge.p_2.h(limit * 1024 * 1024L))}, composer);
                                androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getBodyMedium();
                                l9_2.b(text, b0.d_2.E(modifier, startPadding, topPadding, 0.0F, bottomPadding, 4), 0L, null, 0L,
                                        null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // Uses a key that differs from the non-zero branch. Moving between a
                            // zero and a non-zero limit therefore swaps groups rather than reusing
                            // their slots.
                            composer.startReplaceGroup(-1689425780);
                        }
                        // Closes whichever outer group was opened above, so start and end calls
                        // stay paired on every path through this branch.
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return lh.a0_2.a;
                }
            case 4:
                {
                    d0.k content = (d0.k) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Branches 4, 6 and 7 ignore the incoming flags. They always pass U(1) and
                    // give b as the first argument to content.d.
                    int flags = androidx.compose.runtime.v_2.U(1);
                    content.d(this.b, this.d, composer, flags);
                    break;
                }
            case 5:
                {
                    androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) this.c;
                    LatestRelease release = (LatestRelease) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    androidx.glance.appwidget.protobuf.c1_2.b(scope, release, composer,
                            androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 6:
                {
                    e0.j_2 content = (e0.j_2) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.v_2.U(1);
                    content.d(this.b, this.d, composer, flags);
                    break;
                }
            case 7:
                {
                    f0.s_2 content = (f0.s_2) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.v_2.U(1);
                    content.d(this.b, this.d, composer, flags);
                    break;
                }
            case 8:
                {
                    a3.h_2 text = (a3.h_2) this.c;
                    List items = (List) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    j0.d_2.a(text, items, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 9:
                {
                    j1.g_2 lambda = (j1.g_2) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // Unlike the b | 1 branches, this one sets bit 0 on U's result rather than on
                    // its input.
                    int flags = androidx.compose.runtime.v_2.U(this.b) | 1;
                    lambda.c(this.d, composer, flags);
                    break;
                }
            case 10:
                {
                    androidx.navigation.NavHostController controller = (androidx.navigation.NavHostController) this.c;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Here b goes last, after the fixed U(1) flags. Branch 13 uses the same order
                    // but with U(7).
                    qd.i1_2.b(controller, modifier, composer, androidx.compose.runtime.v_2.U(1), this.b);
                    break;
                }
            case 11:
                {
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.c;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    qd.i1_2.a(onDismiss, callback, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 12:
                {
                    List items = (List) this.c;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Flags are the fixed U(49), and b goes first. The composer comes ahead of
                    // items and modifier, so the order differs from how c and d are stored.
                    int flags = androidx.compose.runtime.v_2.U(49);
                    qd.i1_2.x(this.b, flags, composer, items, modifier);
                    break;
                }
            case 13:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.c;
                    String text = (String) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    p7_2.a(modifier, text, composer, androidx.compose.runtime.v_2.U(7), this.b);
                    break;
                }
            case 14:
                {
                    t.r1_2 transition = (t.r1_2) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int flags = androidx.compose.runtime.v_2.U(this.b | 1);
                    transition.a(this.d, composer, flags);
                    break;
                }
            case 15:
                {
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) this.c;
                    androidx.lifecycle.u_2 observer = (androidx.lifecycle.u_2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    ud.a0_2.d(owner, observer, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 16:
                {
                    String title = (String) this.c;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    u6_2.d(title, onClick, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
            case 17:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.c;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // v.n_2.b takes the flags first and the modifier last, the reverse of the
                    // order in which c and d are stored.
                    v.n_2.b(androidx.compose.runtime.v_2.U(this.b | 1), callback, composer, modifier);
                    break;
                }
            default:
                {
                    androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.c;
                    j1.g_2 content = (j1.g_2) this.d;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Any a not matched above lands here, including any value past 17. This branch
                    // treats c as a TextStyle and d as a j1.g_2.
                    l9_2.a(textStyle, content, composer, androidx.compose.runtime.v_2.U(this.b | 1));
                    break;
                }
        }
        // Branches that break reach this line. The value matches the early returns of branches 0
        // and 3.
        return lh.a0_2.a;
    }

    /**
     * Builds branch 3. Here limit chooses among three layouts: the empty group at 0, used size
     * only at -1, and used size with limit for any other value.
     */
    public l0_2(int limit, State state, MutableLongState usedSize) {
        a = 3;
        this.b = limit;
        this.c = state;
        this.d = usedSize;
    }

    /**
     * Stores content, index and key in c, b and d, matching the content.d(b, d, ...) calls of
     * branches 4, 6 and 7. The branch itself comes from classId.
     */
    public l0_2(n0_2 content, int index, Object key, int changed, int classId) {
        a = classId;
        c = content;
        b = index;
        d = key;
    }

    /**
     * General form: classId picks the branch, the two objects fill c and d in order, and value
     * goes to b.
     */
    public l0_2(Object first, Object second, int value, int classId) {
        a = classId;
        c = first;
        d = second;
        b = value;
    }

    /**
     * Stores the same fields as the four-argument form, and only value reaches b.
     */
    public l0_2(Object first, Object second, int ignored, int value, int classId) {
        a = classId;
        c = first;
        d = second;
        b = value;
    }

    /**
     * Builds branch 12, which hands b to qd.i1_2.x ahead of the flags.
     */
    public l0_2(List items, androidx.compose.ui.Modifier modifier, int value, int changed) {
        a = 12;
        this.c = items;
        this.d = modifier;
        this.b = value;
    }
}
