/*
 * Composable body with two modes chosen by kind. Kind 0 draws a rounded container coloured from
 * the dialog container token, and its content is another ContentLambda of kind 1. Any other kind
 * emits a row node that holds the song detail sheet. The nested instance gets the same song,
 * navController and sheetState, so the outer and inner parts share one state. The sheet's callback
 * is a remembered ResetStateAction bound to sheetState.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import com.obdenix.innertube.models.SongItem;
import app.actions.SongScreens;
import app.ui.UiComponentsKt;
import kotlin.Unit;
import app.core3.q8_2;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the outer container, anything else for the row with the
     * detail sheet.
     */
    public final int kind;
    public final SongItem song;
    public final androidx.navigation.NavHostController navController;
    public final MutableState sheetState;

    public ContentLambda(SongItem songItem, androidx.navigation.NavHostController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.song = songItem;
        this.navController = navController;
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sheetState;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                int i = MainActivity.D;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier is built from rememberDownloadModifier(1, composer), and the
                    // shape is a RoundedCornerShape made from 16.
                    androidx.compose.ui.Modifier modifier = b0.d_2.A(UiComponentsKt.rememberDownloadModifier(1, composer), 24);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = i0.e_2.b(16);
                    float elevation = x0.a_2.a;
                    // On each run the content is a new ContentLambda of kind 1 that wraps this
                    // instance's song, navController and sheetState.
                    q8_2.a(modifier, shape, x0.w0_2.e(androidx.compose.material3.tokens.DialogTokens.INSTANCE.getContainerColor(), composer), 0L, x0.a_2.a, 0.0F, null,
                            j1.h_2.d(-1708332791, new ContentLambda(this.song, this.navController, mutableState, 1), composer),
                            composer, 12582912, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The default branch covers every kind other than 0, so kind 1 and any unexpected
            // value both render the row.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                int i = MainActivity.D;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Alignment alignment = p1.c_2.B;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = p1.a_2.c(composer, p1.o_2.b);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 factory = p2.g_2.b;
                    // The row node follows the same create-or-reuse pattern. It is built from
                    // factory on insertion and reused afterwards, configured with rowPolicy,
                    // locals, key hash and modifier, and closed by endNode after the sheet is
                    // emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap);
                    androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifier);
                    // The callback is remembered so the sheet receives the same Function0 instance
                    // across recompositions; it is built from sheetState with selector 1.
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new ResetStateAction(mutableState, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    SongScreens.SongDetailSheet(this.song, this.navController, function0, null, false, composer, 384, 24);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
