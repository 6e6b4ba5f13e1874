/*
 * Composable body that lays out two independently animated regions: the first is shown or hidden
 * by visibleState, the second by loadingState or the showOverride flag. Each region gets enter and
 * exit transitions built from remembered functions and joined with a second transition through
 * plus. Its content is an AnimatedVisibilityContent or AnimatedVisibilityContent2 object. Both
 * content objects receive the same items, loadingState, onAction, navController, scope,
 * snackbarState and dialogState, so changes made through one region are seen by the other.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import app.ui.FastScrollState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.core3.MappingFunction1;

public final class ScreenContent2 implements Function2 {
    public final boolean showOverride;
    public final MutableState visibleState;
    public final androidx.compose.foundation.layout.WindowInsets scaffoldState;
    public final TopAppBarScrollBehavior controller;
    public final Integer titleRes;
    public final MainActivity activity;
    public final CoroutineScope scope;
    public final List items;
    public final MutableState loadingState;
    public final Function1 onAction;
    public final androidx.navigation.NavHostController navController;
    public final androidx.compose.material3.DrawerState snackbarState;
    public final MutableState dialogState;
    public final androidx.compose.ui.focus.FocusRequester leadingIcon;
    public final androidx.compose.ui.focus.FocusRequester trailingIcon;
    public final androidx.compose.ui.focus.FocusRequester topIcon;
    public final androidx.compose.ui.focus.FocusRequester bottomIcon;
    public final boolean isDark;
    public final FastScrollState controller2;
    public final androidx.compose.ui.focus.FocusRequester contentStart;
    public final androidx.compose.foundation.layout.BoxScope paddingValues;
    public final boolean isLandscape;
    public final androidx.compose.ui.text.input.TextFieldValue density;
    public final Function1 onClickFirst;
    public final Function1 onClickSecond;
    public final androidx.compose.ui.focus.FocusRequester fabIcon;
    public final androidx.compose.ui.focus.FocusRequester menuIcon;

    /**
     * Arguments are stored in order without checks; as the parameter types show, scaffoldState
     * holds WindowInsets, controller a TopAppBarScrollBehavior, paddingValues a BoxScope and
     * density a TextFieldValue.
     */
    public ScreenContent2(boolean z, MutableState mutableState, androidx.compose.foundation.layout.WindowInsets scaffoldState, TopAppBarScrollBehavior sliderState, Integer num, MainActivity mainActivity, CoroutineScope coroutineScope, List list, MutableState mutableState2, Function1 function1, androidx.navigation.NavHostController navController, androidx.compose.material3.DrawerState snackbarState, MutableState mutableState3, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester focusRequester2, androidx.compose.ui.focus.FocusRequester focusRequester3, androidx.compose.ui.focus.FocusRequester focusRequester4, boolean z2, FastScrollState fastScrollState, androidx.compose.ui.focus.FocusRequester focusRequester5, androidx.compose.foundation.layout.BoxScope constraintsScope, boolean z3, androidx.compose.ui.text.input.TextFieldValue textValue, Function1 function12, Function1 function13, androidx.compose.ui.focus.FocusRequester focusRequester6, androidx.compose.ui.focus.FocusRequester focusRequester7) {
        this.showOverride = z;
        this.visibleState = mutableState;
        this.scaffoldState = scaffoldState;
        this.controller = sliderState;
        this.titleRes = num;
        this.activity = mainActivity;
        this.scope = coroutineScope;
        this.items = list;
        this.loadingState = mutableState2;
        this.onAction = function1;
        this.navController = navController;
        this.snackbarState = snackbarState;
        this.dialogState = mutableState3;
        this.leadingIcon = focusRequester;
        this.trailingIcon = focusRequester2;
        this.topIcon = focusRequester3;
        this.bottomIcon = focusRequester4;
        this.isDark = z2;
        this.controller2 = fastScrollState;
        this.contentStart = focusRequester5;
        this.paddingValues = constraintsScope;
        this.isLandscape = z3;
        this.density = textValue;
        this.onClickFirst = function12;
        this.onClickSecond = function13;
        this.fabIcon = focusRequester6;
        this.menuIcon = focusRequester7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        int i = MainActivity.D;
        // The body is skipped when the low two bits of changed equal 2 and the composer allows
        // skipping; for example changed 2 gives false as the first argument, while changed 3
        // forces execution. The else branch then has to call skipToGroupEnd so the previous output
        // is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Because the state is read during composition, a later change to visibleState makes
            // this lambda run again.
            boolean visible = (Boolean) this.visibleState.getValue();
            androidx.compose.animation.core.TweenSpec enterSpec = t.c_2.s(100, 6, null);
            Object rememberedValue = composer.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.p_2.a;
            // Each rememberedValue call consumes the next slot, so these functions are created
            // only on the first composition and the same instances come back on every later run.
            if (rememberedValue == empty) {
                rememberedValue = new MappingFunction1(18);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 enterOffset = (Function1) rememberedValue;
            androidx.compose.animation.core.TwoWayConverter animationDefault = s.m0_2.a;
            s.l0_2 enterSlide = new s.l0_2(0, enterOffset);
            // The enter transition wraps enterSlide and enterSpec and joins a second transition
            // through plus; the exit below mirrors it with exitSlide and exitSpec.
            androidx.compose.animation.EnterTransition enter = s.h1_2.b(new s.h1_2(null, new s.f1_2(enterSlide, enterSpec), null, null, null, 125))
                    .plus(s.m0_2.e(t.c_2.s(100, 6, null), 2));
            androidx.compose.animation.core.TweenSpec exitSpec = t.c_2.s(100, 6, null);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new MappingFunction1(19);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 exitOffset = (Function1) rememberedValue2;
            s.l0_2 exitSlide = new s.l0_2(2, exitOffset);
            // First region: its visibility follows the visibleState value read above, and its
            // content passes on the first group of shared fields, up to contentStart.
            s.w_2.c(visible, null, enter,
                    s.h1_2.c(new s.h1_2(null, new s.f1_2(exitSlide, exitSpec), null, null, null, 125))
                            .plus(s.m0_2.f(t.c_2.s(100, 6, null), 2)), null,
                    j1.h_2.d(1794468606, new AnimatedVisibilityContent(this.scaffoldState, this.controller, this.titleRes, this.activity, this.scope, this.items, this.loadingState, this.onAction, this.navController, this.snackbarState, this.dialogState, this.leadingIcon, this.trailingIcon, this.topIcon, this.bottomIcon, this.isDark, this.controller2, this.contentStart), composer),
                    composer, 196608, 18);
            // The second region is shown while loading is true or showOverride is set; for example
            // loading false with showOverride true still gives true.
            boolean zBooleanValue = (Boolean) this.loadingState.getValue() || this.showOverride;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new MappingFunction1(20);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Here the enter transition joins a transition built directly from the remembered
            // function with another through plus, instead of wrapping a separate slide object as
            // the first region does.
            androidx.compose.animation.EnterTransition barEnter = s.m0_2.l(1, (Function1) rememberedValue3).plus(s.m0_2.e(t.c_2.s(150, 6, null), 2));
            Object rememberedValue4 = composer.rememberedValue();
            // This is remembered in a second slot, even though it uses the same MappingFunction1(20) as the
            // enter, because slot order must match across recompositions.
            if (rememberedValue4 == empty) {
                rememberedValue4 = new MappingFunction1(20);
                composer.updateRememberedValue(rememberedValue4);
            }
            // The second region's content gets the layout, text and click fields plus the shared
            // state, including loadingState, which also decides this region's visibility.
            s.w_2.c(zBooleanValue, null, barEnter, s.m0_2.n(1, (Function1) rememberedValue4).plus(s.m0_2.f(t.c_2.s(100, 6, null), 2)), null,
                    j1.h_2.d(-2042105803, new AnimatedVisibilityContent2(this.paddingValues, this.isLandscape, this.density, this.onClickFirst, this.onClickSecond, this.onAction, this.fabIcon, this.menuIcon, this.loadingState, this.items, this.navController, this.scope, this.snackbarState, this.dialogState), composer),
                    composer, 200064, 18);
        } else {
            // On the skipped path the composer jumps past this group and keeps what it emitted
            // last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
