package app.settings;

import android.content.Context;

import com.talvito.ellavan.R;

import app.prefs.q8_2;

import app.core3.ca_2;
import app.core3.da_2;
import app.core3.l9_2;
import app.core3.x8_2;

/**
 * One callable that stands in for several composable lambdas; kind picks the branch in invoke, and
 * the constructor used fixes which objects land in first, second, third and fourth.
 */
public final class SyncScreenLambda implements ai.e_2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Generic constructor: the kind comes from the last argument, and the int before it is
     * ignored.
     */
    public SyncScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flag = z;
    }

    public SyncScreenLambda(mi.e0_2 coroutineScope, boolean z, androidx.compose.runtime.d1_2 mutableState, androidx.compose.runtime.d1_2 mutableState2, androidx.compose.runtime.d1_2 mutableState3) {
        this.kind = 0;
        this.first = coroutineScope;
        this.flag = z;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    @Override // ai.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the changed flags is passed through, and the body is skipped only when
                // bits 0-1 equal 2, meaning nothing changed; in that case the composer skips the
                // group instead.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    p1.r_2 rowModifier = b0.e2_2.d(p1.o_2.b, 1.0f);
                    j1.g_2 lambda = IconSet.O3;
                    j1.g_2 titleLambda = j1.h_2.d(-905202870, new StateContentLambda((androidx.compose.runtime.d1_2) this.second, 7), composer);
                    boolean changedScope = composer.h((mi.e0_2) this.first);
                    boolean z = this.flag;
                    boolean changed = changedScope | composer.g(z);
                    Object remembered = composer.P();
                    // The click handler is rebuilt only when the scope or flag changed, or on
                    // first composition when nothing is remembered yet; otherwise the cached
                    // instance is reused so the entry does not recompose needlessly.
                    if (changed || remembered == androidx.compose.runtime.p_2.a) {
                        androidx.compose.runtime.d1_2 mutableState = (androidx.compose.runtime.d1_2) this.third;
                        androidx.compose.runtime.d1_2 mutableState2 = (androidx.compose.runtime.d1_2) this.second;
                        androidx.compose.runtime.d1_2 mutableState3 = (androidx.compose.runtime.d1_2) this.fourth;
                        // Argument order differs from the fields: second goes before the flag and
                        // third after it.
                        remembered = new PlaylistViewModel((mi.e0_2) this.first, mutableState2, z, mutableState, mutableState3, 0);
                        composer.n0(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(rowModifier, lambda, null, titleLambda, null, (ai.a_2) remembered, false, composer, 24630, 172);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            case 1:
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).getClass();
                // The child gets fixed changed flags rather than the caller's, so it always
                // re-evaluates its inputs.
                app.player.DownloadScreens.DownloadItemCard((app.status.StatusDownload) this.first, this.flag, (ai.a_2) this.second, (ai.a_2) this.third, (p1.r_2) this.fourth, composer2, androidx.compose.runtime.v_2.U(24577));
                return lh.a0_2.a;
            case 2:
                androidx.compose.runtime.u_2 composer3 = (androidx.compose.runtime.u_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (this.flag) {
                        // Distinct group keys for the two flag branches keep the slot table
                        // consistent when the flag flips between compositions.
                        composer3.c0(205595719);
                        p1.o_2 modifierCompanion = p1.o_2.b;
                        b0.c_2 arrangement = b0.j_2.a;
                        androidx.compose.ui.Alignment.Vertical alignment = p1.c_2.x;
                        b0.a2_2 rowPolicy = b0.z1_2.a(arrangement, alignment, composer3, 0);
                        int hash = Long.hashCode(composer3.T);
                        androidx.compose.runtime.q1_2 localMap = composer3.l();
                        p1.r_2 modifier = p1.a_2.c(composer3, b0.d_2.B(modifierCompanion, 40, 16));
                        p2.h_2.p.getClass();
                        composer3.g0();
                        // While inserting, a new node is created; otherwise the existing node is
                        // reused before its policy, locals, key hash and modifier are set.
                        if (composer3.S) {
                            composer3.k(p2.g_2.b);
                        } else {
                            composer3.q0();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, rowPolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap);
                        kotlin.jvm.functions.Function2 keyHashSetter = p2.g_2.g;
                        Integer valueOf = Integer.valueOf(hash);
                        androidx.compose.runtime.v_2.A(composer3, valueOf, keyHashSetter);
                        kotlin.jvm.functions.Function1 nodeUpdater = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(nodeUpdater, composer3);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier);
                        b0.a0_2 columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer3, 0);
                        int hash2 = Long.hashCode(composer3.T);
                        androidx.compose.runtime.q1_2 localMap2 = composer3.l();
                        p1.r_2 modifier2 = p1.a_2.c(composer3, modifierCompanion);
                        composer3.g0();
                        if (composer3.S) {
                            composer3.k(p2.g_2.b);
                        } else {
                            composer3.q0();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, columnPolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap2);
                        s.x0_2.p(hash2, composer3, keyHashSetter, composer3, nodeUpdater);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier2);
                        l9_2.b(q8_2.Z(R.string.sync_playlist, composer3), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ca_2) composer3.j(da_2.a)).g, composer3, 0, 0, 131070);
                        l9_2.b(q8_2.Z(R.string.allows_for_sync_witch_youtube, composer3), b0.e2_2.d(modifierCompanion, 0.7f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ca_2) composer3.j(da_2.a)).l, composer3, 48, 0, 131068);
                        composer3.p(true);
                        // The weight must be positive; 1.0 always passes, so the check never fires
                        // here.
                        if (!(1.0f > 0.0d)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        b0.a2_2 rowPolicy2 = b0.z1_2.a(b0.j_2.b, alignment, composer3, 6);
                        int hash3 = Long.hashCode(composer3.T);
                        androidx.compose.runtime.q1_2 localMap3 = composer3.l();
                        p1.r_2 modifier3 = p1.a_2.c(composer3, new b0.k1_2(1.0f, true));
                        composer3.g0();
                        if (composer3.S) {
                            composer3.k(p2.g_2.b);
                        } else {
                            composer3.q0();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, rowPolicy2);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap3);
                        s.x0_2.p(hash3, composer3, keyHashSetter, composer3, nodeUpdater);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier3);
                        boolean readBooleanState = app.ui.UiComponentsKt.readBooleanState((androidx.compose.runtime.d1_2) this.second);
                        // Keyed on both state objects and the context, so a new context or state
                        // produces a fresh toggle handler.
                        boolean changed2 = composer3.f((androidx.compose.runtime.j3) this.first) | composer3.h((Context) this.third) | composer3.f((androidx.compose.runtime.j3) this.fourth);
                        Object remembered2 = composer3.P();
                        if (changed2 || remembered2 == androidx.compose.runtime.p_2.a) {
                            remembered2 = new DispatchingSuspendLambda((Context) this.third, (androidx.compose.runtime.j3) this.first, (androidx.compose.runtime.d1_2) this.second, (androidx.compose.runtime.j3) this.fourth);
                            composer3.n0(remembered2);
                        }
                        x8_2.a(readBooleanState, (ai.c_2) remembered2, null, null, false, null, composer3, 0, 124);
                        // Closes the inner row, the outer row and the flag group in that order,
                        // matching the three groups opened above.
                        v0.a_2.d(composer3, true, true, false);
                    } else {
                        composer3.c0(202025046);
                        // The empty branch still opens and closes a group so the group structure
                        // stays balanced.
                        composer3.p(false);
                    }
                } else {
                    composer3.V();
                }
                return lh.a0_2.a;
            case 3:
                androidx.compose.runtime.u_2 composer4 = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).getClass();
                app.player2.PlayerComponents.PlayerScreen((app.ui.FastScrollState) this.first, (k8.y_2) this.second, (p1.r_2) this.third, this.flag, (Boolean) this.fourth, composer4, androidx.compose.runtime.v_2.U(196609));
                return lh.a0_2.a;
            case 4:
                androidx.compose.runtime.u_2 composer5 = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).getClass();
                app.library.LibraryPages.LibraryPage((k8.y_2) this.first, (j1.g_2) this.second, (je.p4) this.third, (je.f4_2) this.fourth, this.flag, composer5, androidx.compose.runtime.v_2.U(49));
                return lh.a0_2.a;
            default:
                androidx.compose.runtime.u_2 composer6 = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).getClass();
                app.library.LibraryScreens.AutoPlaylistItem((String) this.first, (String) this.second, (ai.a_2) this.third, (p1.r_2) this.fourth, this.flag, composer6, androidx.compose.runtime.v_2.U(196657));
                return lh.a0_2.a;
        }
    }

    /**
     * Note the crossed mapping: the first state goes into first, the second into fourth and the
     * third into second; case 2 reads them by those slots.
     */
    public SyncScreenLambda(boolean z, androidx.compose.runtime.d1_2 mutableState, Context context, androidx.compose.runtime.d1_2 mutableState2, androidx.compose.runtime.d1_2 mutableState3) {
        this.kind = 2;
        this.flag = z;
        this.first = mutableState;
        this.third = context;
        this.fourth = mutableState2;
        this.second = mutableState3;
    }

    /**
     * The trailing int is ignored and not stored.
     */
    public SyncScreenLambda(app.ui.FastScrollState fastScrollState, k8.y_2 navController, p1.r_2 modifier, boolean z, Boolean bool, int i) {
        this.kind = 3;
        this.first = fastScrollState;
        this.second = navController;
        this.third = modifier;
        this.flag = z;
        this.fourth = bool;
    }

    public SyncScreenLambda(app.status.StatusDownload statusDownload, boolean z, ai.a_2 function0, ai.a_2 function02, p1.r_2 modifier, int i) {
        this.kind = 1;
        this.first = statusDownload;
        this.flag = z;
        this.second = function0;
        this.third = function02;
        this.fourth = modifier;
    }
}
