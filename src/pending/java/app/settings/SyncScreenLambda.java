/*
 * Bundles a kind code, a flag and up to four untyped values into a two-argument Compose callback.
 * invoke receives a Composer and a changed mask, and it either draws one screen piece inline or
 * forwards the stored values to a composable elsewhere. Each constructor decides which field holds
 * which value, and invoke casts the fields back by kind. A constructor that fills the fields in
 * another order therefore breaks the casts or silently swaps states. Kinds 0, 1, 2 and 3 have
 * dedicated constructors; kind 4 and the default branch are reached only through the general one.
 */
package app.settings;

import android.content.Context;

import com.talvito.ellavan.R;

import app.prefs.q8_2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;
import app.core3.x8_2;

public final class SyncScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Reads the kind from the last argument. This is the only way to build kind 4 or any higher
     * kind.
     */
    public SyncScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flag = z;
    }

    /**
     * For kind 0, second holds the state shown as the entry title, and third and fourth are two
     * further states handed to the click object.
     */
    public SyncScreenLambda(kotlinx.coroutines.CoroutineScope coroutineScope, boolean z, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.kind = 0;
        this.first = coroutineScope;
        this.flag = z;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is always the Composer and obj2 the boxed changed mask that Compose passes to a
        // composable lambda.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the mask's low two bits equal 2, the composer may skip the body; for
                // example, a mask of 2 gives false and usually leads to skipToGroupEnd. Bit 0 is
                // passed on as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Modifier rowModifier = b0.e2_2.d(p1.o_2.b, 1.0f);
                    j1.g_2 lambda = IconSet.O3;
                    // The title content is a keyed composable wrapping the state in second, built
                    // with kind 7.
                    j1.g_2 titleLambda = j1.h_2.d(-905202870, new StateContentLambda((androidx.compose.runtime.MutableState) this.second, 7), composer);
                    boolean changedScope = composer.changedInstance((kotlinx.coroutines.CoroutineScope) this.first);
                    boolean z = this.flag;
                    // The non-short-circuit | makes both changed calls run on every pass. Each
                    // call reads and updates its own remembered slot, so skipping one would shift
                    // the slots on the next recomposition.
                    boolean changed = changedScope | composer.changed(z);
                    Object remembered = composer.rememberedValue();
                    // Builds a new PlaylistViewModel only when the scope instance or the flag
                    // changed, or when the slot still holds the p_2.a value. Otherwise the
                    // remembered one is reused, so the entry keeps one stable callback object
                    // across recompositions.
                    if (changed || remembered == androidx.compose.runtime.p_2.a) {
                        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.third;
                        androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.second;
                        androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.fourth;
                        remembered = new PlaylistViewModel((kotlinx.coroutines.CoroutineScope) this.first, mutableState2, z, mutableState, mutableState3, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(rowModifier, lambda, null, titleLambda, null, (kotlin.jvm.functions.Function0) remembered, false, composer, 24630, 172);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                app.player.DownloadScreens.DownloadItemCard((app.status.StatusDownload) this.first, this.flag, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (androidx.compose.ui.Modifier) this.fourth, composer2, androidx.compose.runtime.v_2.U(24577));
                return lh.a0_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Each branch opens a replace group with its own key. Toggling the flag
                    // therefore swaps the whole group instead of reusing slots from the other
                    // branch. When the flag is false the group is empty and nothing is drawn.
                    if (this.flag) {
                        composer3.startReplaceGroup(205595719);
                        androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.j_2.a;
                        androidx.compose.ui.Alignment.Vertical alignment = p1.c_2.x;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.z1_2.a(arrangement, alignment, composer3, 0);
                        int hash = Long.hashCode(composer3.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = p1.a_2.c(composer3, b0.d_2.B(modifierCompanion, 40, 16));
                        p2.h_2.p.getClass();
                        // The node pattern repeats for each layout level. On first composition a
                        // node is created; on later passes the existing one is reused. The node
                        // then receives the measure policy, the current composition local map, the
                        // compound key hash and the modifier.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(p2.g_2.b);
                        } else {
                            composer3.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, rowPolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap);
                        kotlin.jvm.functions.Function2 keyHashSetter = p2.g_2.g;
                        Integer valueOf = Integer.valueOf(hash);
                        androidx.compose.runtime.v_2.A(composer3, valueOf, keyHashSetter);
                        kotlin.jvm.functions.Function1 nodeUpdater = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(nodeUpdater, composer3);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier);
                        // A column is nested inside the outer row to stack the two texts.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer3, 0);
                        int hash2 = Long.hashCode(composer3.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier2 = p1.a_2.c(composer3, modifierCompanion);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(p2.g_2.b);
                        } else {
                            composer3.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, columnPolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap2);
                        s.x0_2.p(hash2, composer3, keyHashSetter, composer3, nodeUpdater);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier2);
                        // The title text uses the theme's titleLarge style and the description
                        // uses bodySmall, both taken from the Typography composition local.
                        l9_2.b(q8_2.Z(R.string.sync_playlist, composer3), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(da_2.a)).getTitleLarge(), composer3, 0, 0, 131070);
                        l9_2.b(q8_2.Z(R.string.allows_for_sync_witch_youtube, composer3), b0.e2_2.d(modifierCompanion, 0.7f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(da_2.a)).getBodySmall(), composer3, 48, 0, 131068);
                        // Closes the column so that the following row becomes its sibling inside
                        // the outer row.
                        composer3.endNode();
                        if (!(1.0f > 0.0d)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = b0.z1_2.a(b0.j_2.b, alignment, composer3, 6);
                        int hash3 = Long.hashCode(composer3.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                        // The inner row gets weight 1 with fill enabled, so it takes the outer
                        // row's remaining width after the text column has been measured.
                        androidx.compose.ui.Modifier modifier3 = p1.a_2.c(composer3, new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true));
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(p2.g_2.b);
                        } else {
                            composer3.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer3, rowPolicy2);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer3, localMap3);
                        s.x0_2.p(hash3, composer3, keyHashSetter, composer3, nodeUpdater);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer3, modifier3);
                        // The toggle value comes from the state stored in second, which is the
                        // last argument of the kind 2 constructor.
                        boolean readBooleanState = app.ui.UiComponentsKt.readBooleanState((androidx.compose.runtime.MutableState) this.second);
                        // The toggle handler is rebuilt when either state or the Context changes.
                        // The same non-short-circuit | ensures all three changed slots are
                        // consulted on every pass.
                        boolean changed2 = composer3.changed((androidx.compose.runtime.State) this.first) | composer3.changedInstance((Context) this.third) | composer3.changed((androidx.compose.runtime.State) this.fourth);
                        Object remembered2 = composer3.rememberedValue();
                        if (changed2 || remembered2 == androidx.compose.runtime.p_2.a) {
                            remembered2 = new DispatchingSuspendLambda((Context) this.third, (androidx.compose.runtime.State) this.first, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.runtime.State) this.fourth);
                            composer3.updateRememberedValue(remembered2);
                        }
                        x8_2.a(readBooleanState, (kotlin.jvm.functions.Function1) remembered2, null, null, false, null, composer3, 0, 124);
                        v0.a_2.d(composer3, true, true, false);
                    } else {
                        // The empty replace group keeps a group present under its own key when the
                        // flag is off.
                        composer3.startReplaceGroup(202025046);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // fourth is a boxed Boolean, separate from the primitive flag, and is passed
                // through as is.
                app.player2.PlayerComponents.PlayerScreen((app.ui.FastScrollState) this.first, (androidx.navigation.NavHostController) this.second, (androidx.compose.ui.Modifier) this.third, this.flag, (Boolean) this.fourth, composer4, androidx.compose.runtime.v_2.U(196609));
                return lh.a0_2.a;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 reaches here only through the general constructor, with the fields cast
                // in the order that constructor stored them.
                app.library.LibraryPages.LibraryPage((androidx.navigation.NavHostController) this.first, (j1.g_2) this.second, (je.p4) this.third, (je.f4_2) this.fourth, this.flag, composer5, androidx.compose.runtime.v_2.U(49));
                return lh.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Any kind of 5 or above falls into this branch.
                app.library.LibraryScreens.AutoPlaylistItem((String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (androidx.compose.ui.Modifier) this.fourth, this.flag, composer6, androidx.compose.runtime.v_2.U(196657));
                return lh.a0_2.a;
        }
    }

    /**
     * The fields are not filled in argument order. first gets the second argument, fourth the
     * fourth, and second the last. invoke reads second as the toggle value and passes first and
     * fourth to the handler, so swapping these arguments changes which state drives the switch.
     */
    public SyncScreenLambda(boolean z, androidx.compose.runtime.MutableState mutableState, Context context, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.kind = 2;
        this.flag = z;
        this.first = mutableState;
        this.third = context;
        this.fourth = mutableState2;
        this.second = mutableState3;
    }

    /**
     * Stores the values for kind 3 in the order PlayerScreen expects when invoke forwards them.
     */
    public SyncScreenLambda(app.ui.FastScrollState fastScrollState, androidx.navigation.NavHostController navController, androidx.compose.ui.Modifier modifier, boolean z, Boolean bool, int i) {
        this.kind = 3;
        this.first = fastScrollState;
        this.second = navController;
        this.third = modifier;
        this.flag = z;
        this.fourth = bool;
    }

    /**
     * Stores the values for kind 1. first is the download, and second and third are two callbacks
     * forwarded to DownloadItemCard in that order.
     */
    public SyncScreenLambda(app.status.StatusDownload statusDownload, boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.first = statusDownload;
        this.flag = z;
        this.second = function0;
        this.third = function02;
        this.fourth = modifier;
    }
}
