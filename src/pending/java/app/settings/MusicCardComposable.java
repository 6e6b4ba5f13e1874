/*
 * Composable lambda that, depending on mode, renders PageState.content for the given
 * NavHostController, action and title, shows UiComponentsKt.ShowUpdateDialog, or builds a
 * clickable layout node hosting a nested instance of this class. The constructors differ in how
 * mode is set: the Function0-first one sets 1, the NavHostController-first one sets 3, and the
 * five-argument one takes its last int. Mode 1 nests a mode 3 instance, whose default branch skips
 * when the composer allows and otherwise calls PageState.content with flags 0. Modes 0 and 2 have
 * no skip test and pass v_2.U(1) as flags.
 */
package app.settings;

import java.lang.Object;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.ui.UiComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core3.q8_2;
import app.core3.v6_2;
import app.core3.w6_2;

public final class MusicCardComposable implements Function2 {
    /**
     * Set by the constructor to 1, 3 or the caller's int; values other than 0, 1 and 2 all run the
     * default branch.
     */
    public final int mode;
    /**
     * Forwarded to PageState.content, ShowUpdateDialog or the click handler, depending on mode.
     */
    public final Function0 onAction;
    public final androidx.navigation.NavHostController viewModel;
    public final String title;

    /**
     * Function0-first argument order sets mode 1, the branch that builds the clickable layout
     * node.
     */
    public MusicCardComposable(Function0 function0, androidx.navigation.NavHostController musicRecognitionViewModel, String string) {
        this.mode = 1;
        this.onAction = function0;
        this.viewModel = musicRecognitionViewModel;
        this.title = string;
    }

    /**
     * Argument order androidx.navigation.NavHostController first selects mode 3, which runs the default branch.
     */
    public MusicCardComposable(androidx.navigation.NavHostController musicRecognitionViewModel, Function0 function0, String string) {
        this.mode = 3;
        this.viewModel = musicRecognitionViewModel;
        this.onAction = function0;
        this.title = string;
    }

    /**
     * Mode comes from n2; for example n2 = 2 selects ShowUpdateDialog and n2 = 0 the
     * PageState.content call without a skip test.
     */
    public MusicCardComposable(androidx.navigation.NavHostController musicRecognitionViewModel, Function0 function0, String string, int n, int n2) {
        this.mode = n2;
        this.viewModel = musicRecognitionViewModel;
        this.onAction = function0;
        this.title = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            default: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Flags of 0 are passed down, whatever flags this call received.
                PageState.content(this.viewModel, this.onAction, this.title, $composer, 0);
                return Unit.INSTANCE;
            }
            case 0: {
                Composer $composer = (Composer)object;
                ((Integer)object2).getClass();
                // The boxed flags were only null-checked by getClass above and their value is not
                // read; this branch has no skip test, so it runs on every invocation.
                int $dirty2 = v_2.U(1);
                PageState.content(this.viewModel, this.onAction, this.title, $composer, $dirty2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)object;
                int $dirty = (Integer)object2;
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                androidx.compose.ui.Modifier fillSize = b0.e2_2.c;
                StaticProvidableCompositionLocal colorsLocal = x0.w0_2.a;
                // Reads the ColorScheme from x0.w0_2.a; the same local is read again further down
                // for the nested content.
                androidx.compose.ui.Modifier backgroundModifier = v.n_2.f(fillSize, w1.t_2.b(x0.V0_2Kt.color_C((androidx.compose.material3.ColorScheme)$composer.consume(colorsLocal)), 0.4F, 0.0F, 0.0F, 0.0F, 14), w1.a0_2.b);
                Object rememberedSource = $composer.rememberedValue();
                Object empty = p_2.a;
                // The interaction source comes from the remembered slot unless the slot holds the
                // p_2.a marker, in which case s.x0_2.m creates one.
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource)(rememberedSource == empty ? s.x0_2.m($composer) : rememberedSource);
                Function0 action = this.onAction;
                boolean actionChanged = $composer.changed(action);
                Object clickHandler = $composer.rememberedValue();
                // Recreate the click handler only when the action changed.
                if (actionChanged || clickHandler == empty) {
                    clickHandler = new androidx.datastore.preferences.core.a_2(3, action);
                    $composer.updateRememberedValue(clickHandler);
                }
                androidx.compose.ui.Modifier clickableModifier = v.n_2.l(backgroundModifier, interactionSource, null, false, null, null, (Function0)clickHandler, 28);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.q_2.d(p1.c_2.b, false);
                int compositeKeyHash = Long.hashCode($composer.getCompoundKeyHash());
                CompositionLocalMap currentCompositeLocalMap = $composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = p1.a_2.c($composer, clickableModifier);
                p2.h_2.p.getClass();
                kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                // Emit the layout node and apply its properties.
                $composer.startReusableNode();
                // On first composition the node is created with the constructor from p2.g_2.b; on
                // later passes the existing node is reused.
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                v_2.Q(p2.g_2.f, $composer, measurePolicy);
                v_2.Q(p2.g_2.e, $composer, currentCompositeLocalMap);
                v_2.A($composer, compositeKeyHash, p2.g_2.g);
                v_2.M(p2.g_2.h, $composer);
                v_2.Q(p2.g_2.d, $composer, modifier);
                // Used as both the first and third of the four float values (16, 72, 16, 0.0F)
                // given to b0.d_2.E.
                float horizontal = 16;
                // The inner content uses the androidx.navigation.NavHostController-first constructor, mode 3, so it runs the
                // default branch rather than re-entering this one.
                q8_2.a(t1.g_2.c(b0.d_2.E(b0.e2_2.d(UiComponentsKt.rememberDownloadModifier(1, $composer), 1.0F), horizontal, 72, horizontal, 0.0F, 8), i0.e_2.b(28)), ((v6_2)$composer.consume(w6_2.a)).d, x0.V0_2Kt.color_p((androidx.compose.material3.ColorScheme)$composer.consume(colorsLocal)), 0L, 8, 0.0F, null, j1.h_2.d(1403536185, new MusicCardComposable(this.viewModel, action, this.title), $composer), $composer, 12607488, 104);
                // Closes the node opened by startReusableNode; any return added between the two
                // would leave the node group open.
                $composer.endNode();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer)object;
                ((Integer)object2).getClass();
                // As in case 0, the flags are only null-checked and v_2.U(1) is passed instead.
                int $dirty2 = v_2.U(1);
                // This mode shows the update dialog rather than page content; it is reached only
                // through the five-argument constructor with n2 = 2.
                UiComponentsKt.ShowUpdateDialog(this.viewModel, this.onAction, this.title, $composer, $dirty2);
                return Unit.INSTANCE;
            }
        }
    }
}
