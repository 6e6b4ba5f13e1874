/*
 * Composable body for the main screen, invoked with a Composer and a changed-flags mask; it either
 * runs or skips its group. When it runs, it ties a focus effect to the drawer's open state. It
 * then hands x0.o6_2.a a modifier carrying the nested scroll connection of the top-bar scroll
 * behavior, plus three section lambdas: ScreenContent2, SelectionContent and TabRowContent. Fields
 * pass through unchanged, and several, such as navController, mutableState3, items and callback,
 * reach more than one section, so those sections share the same objects.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import app.prefs.HomeViewModel2;
import app.settings.StartScreen;
import androidx.compose.material3.TopAppBarScrollBehavior;
import app.ui.FastScrollState;
import app.ui.FocusRequesterKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Lays out the screen from its three composable sections inside a nested-scroll-aware container.
public final class ScreenContent implements Function2 {

    /**
     * This requester is used only by the focus effect. focusRequester3 and focusRequester4 go to
     * both ScreenContent2 and TabRowContent, and the other requesters go only to ScreenContent2.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * The drawer whose isOpen() drives the focus effect; it is also passed to ScreenContent2.
     */
    public final androidx.compose.material3.DrawerState themeState;
    /**
     * Its nested scroll connection is attached to the outer modifier. The same behavior object
     * also goes to ScreenContent2 and TabRowContent, so the container and those sections act on
     * one scroll behavior.
     */
    public final TopAppBarScrollBehavior sliderState;
    public final boolean flag;
    public final androidx.compose.runtime.MutableState mutableState;
    public final androidx.compose.foundation.layout.WindowInsets paddingValues;
    public final Integer number;
    public final MainActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final List items;
    public final androidx.compose.runtime.MutableState mutableState2;
    /**
     * Passed to both ScreenContent2 and SelectionContent.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.navigation.NavHostController navController;
    /**
     * Reaches all three sections, so a write made from one of them is seen by the other two.
     */
    public final androidx.compose.runtime.MutableState mutableState3;
    public final androidx.compose.ui.focus.FocusRequester focusRequester2;
    public final androidx.compose.ui.focus.FocusRequester focusRequester3;
    public final androidx.compose.ui.focus.FocusRequester focusRequester4;
    public final androidx.compose.ui.focus.FocusRequester focusRequester5;
    public final boolean flag2;
    /**
     * Shared by ScreenContent2 and SelectionContent.
     */
    public final FastScrollState fastScrollState;
    public final androidx.compose.ui.focus.FocusRequester focusRequester6;
    public final androidx.compose.foundation.layout.BoxScope constraintsScope;
    /**
     * Passed to both ScreenContent2 and SelectionContent.
     */
    public final boolean flag3;
    public final androidx.compose.ui.text.input.TextFieldValue annotatedText;
    public final kotlin.jvm.functions.Function1 callback2;
    public final kotlin.jvm.functions.Function1 callback3;
    public final androidx.compose.ui.focus.FocusRequester focusRequester7;
    public final androidx.compose.ui.focus.FocusRequester focusRequester8;
    /**
     * flag4, longValue, floatValue, floatValue2, flag5, state and items2 are used only by
     * SelectionContent.
     */
    public final boolean flag4;
    public final long longValue;
    public final float floatValue;
    public final float floatValue2;
    public final boolean flag5;
    public final androidx.compose.runtime.State state;
    public final List items2;
    /**
     * startScreen, startScreen2, sliderState2 and homeViewModel go only to TabRowContent.
     */
    public final StartScreen startScreen;
    public final StartScreen startScreen2;
    public final TopAppBarScrollBehavior sliderState2;
    public final HomeViewModel2 homeViewModel;

    /**
     * Arguments arrive in field order and are stored as given. Many neighbouring parameters share
     * a type: eight FocusRequesters, three MutableStates, five booleans and two StartScreens. A
     * swap among them still compiles, so the call site must be kept in step by hand.
     */
    public ScreenContent(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.material3.DrawerState themeState, TopAppBarScrollBehavior sliderState, boolean z4, androidx.compose.runtime.MutableState mutableState, androidx.compose.foundation.layout.WindowInsets paddingValues, Integer num, MainActivity mainActivity, kotlinx.coroutines.CoroutineScope coroutineScope, List list, androidx.compose.runtime.MutableState mutableState2, kotlin.jvm.functions.Function1 function1, androidx.navigation.NavHostController navController, androidx.compose.runtime.MutableState mutableState3, androidx.compose.ui.focus.FocusRequester focusRequester2, androidx.compose.ui.focus.FocusRequester focusRequester3, androidx.compose.ui.focus.FocusRequester focusRequester4, androidx.compose.ui.focus.FocusRequester focusRequester5, boolean z10, FastScrollState fastScrollState, androidx.compose.ui.focus.FocusRequester focusRequester6, androidx.compose.foundation.layout.BoxScope boxConstraintsScope, boolean z11, androidx.compose.ui.text.input.TextFieldValue annotatedText, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, androidx.compose.ui.focus.FocusRequester focusRequester7, androidx.compose.ui.focus.FocusRequester focusRequester8, boolean z12, long j10, float f8, float f10, boolean z13, androidx.compose.runtime.State state, List list2, StartScreen startScreen, StartScreen startScreen2, TopAppBarScrollBehavior sliderState2, HomeViewModel2 homeViewModel2) {
        this.focusRequester = focusRequester;
        this.themeState = themeState;
        this.sliderState = sliderState;
        this.flag = z4;
        this.mutableState = mutableState;
        this.paddingValues = paddingValues;
        this.number = num;
        this.activity = mainActivity;
        this.scope = coroutineScope;
        this.items = list;
        this.mutableState2 = mutableState2;
        this.callback = function1;
        this.navController = navController;
        this.mutableState3 = mutableState3;
        this.focusRequester2 = focusRequester2;
        this.focusRequester3 = focusRequester3;
        this.focusRequester4 = focusRequester4;
        this.focusRequester5 = focusRequester5;
        this.flag2 = z10;
        this.fastScrollState = fastScrollState;
        this.focusRequester6 = focusRequester6;
        this.constraintsScope = boxConstraintsScope;
        this.flag3 = z11;
        this.annotatedText = annotatedText;
        this.callback2 = function12;
        this.callback3 = function13;
        this.focusRequester7 = focusRequester7;
        this.focusRequester8 = focusRequester8;
        this.flag4 = z12;
        this.longValue = j10;
        this.floatValue = f8;
        this.floatValue2 = f10;
        this.flag5 = z13;
        this.state = state;
        this.items2 = list2;
        this.startScreen = startScreen;
        this.startScreen2 = startScreen2;
        this.sliderState2 = sliderState2;
        this.homeViewModel = homeViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i10 = MainActivity.FLAGS;
        // (intValue & 3) != 2 is true for any mask whose low two bits are not 2, which forces the
        // body to run. For a mask such as 2 (2 & 3 = 2), the composer decides and may skip.
        // intValue & 1 is passed along as the flags argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.material3.DrawerState themeState = this.themeState;
            // Active is read separately from the key array; both come from the same themeState.isOpen()
            // call result.
            boolean active = themeState.isOpen();
            FocusRequesterKt.FocusRequesterEffect(this.focusRequester, active, new Object[]{Boolean.valueOf(themeState.isOpen())}, composer, 6, 0);
            androidx.compose.ui.Modifier fillModifier = b0.e2_2.c;
            TopAppBarScrollBehavior sliderState = this.sliderState;
            // New ScreenContent2, SelectionContent and TabRowContent objects are built from the
            // current fields on every run of the body. TabRowContent is passed after six null or
            // zero arguments, so argument positions matter when editing this call.
            x0.o6_2.a(i2.f_2.a(fillModifier, (NestedScrollConnection) sliderState.getNestedScrollConnection(), null), j1.h_2.d(-205616602, new ScreenContent2(this.flag, this.mutableState, this.paddingValues, sliderState, this.number, this.activity, this.scope, this.items, this.mutableState2, this.callback, this.navController, themeState, this.mutableState3, this.focusRequester2, this.focusRequester3, this.focusRequester4, this.focusRequester5, this.flag2, this.fastScrollState, this.focusRequester6, this.constraintsScope, this.flag3, this.annotatedText, this.callback2, this.callback3, this.focusRequester7, this.focusRequester8), composer), j1.h_2.d(-961382425, new SelectionContent(this.fastScrollState, this.navController, this.flag3, this.flag4, this.longValue, this.floatValue, this.floatValue2, this.flag5, this.state, this.items2, this.callback, this.mutableState3), composer), null, null, 0, 0L, 0L, null, j1.h_2.d(-1847945679, new TabRowContent(this.focusRequester4, this.focusRequester3, this.startScreen, this.startScreen2, this.items, this.flag, sliderState, this.sliderState2, this.navController, this.activity, this.homeViewModel, this.mutableState3), composer), composer, 805306800, 504);
        } else {
            // When the body is skipped, the group keeps what it last emitted and none of the three
            // sections is rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
