/*
 * Composable content objects whose four constructors each fix kind and load first, second, third
 * and enabled with different types, which invoke then casts back by kind. Kind 0 shows a checkbox
 * item whose change handler is a remembered ActionLambda over a callback, a view model and pop-up
 * state. Kind 1 shows the song picker dialog from MenuDialogs, kind 2 the player screen from
 * PlayerComponents, and kind 3 the onboarding filters screen. Kinds 1 to 3 call their target with
 * no skip check.
 */
package app.settings;

import com.talvito.ellavan.R;

import app.actions.MenuDialogs;
import app.cast.PlayerViewModel;
import app.input.LambdaDispatcher;
import app.onboarding.OnboardingFiltersKt;
import app.player2.PlayerComponents;
import app.prefs.AuthViewModel;
import app.prefs.StringResources;
import app.ui.DetailComponents;
import app.ui.FastScrollState;
import app.ui.content.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    /**
     * Set only by the constructors, never from an argument; the trailing int that three of the
     * constructors take is ignored.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * first, second and third change type with kind, so a value stored by one constructor is valid
     * only under that constructor's kind; the casts in invoke rely on that pairing.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogContent(Function0 function0, Function0 onDismissRequest, AuthViewModel authVm, boolean enabled, int i) {
        this.kind = 3;
        this.first = function0;
        this.second = onDismissRequest;
        this.third = authVm;
        this.enabled = enabled;
    }

    public DialogContent(FastScrollState scrollState, androidx.navigation.NavHostController navController, boolean stateBrightness, Boolean restoreCenter, int i) {
        this.kind = 2;
        this.first = scrollState;
        this.second = navController;
        // Here enabled carries the stateBrightness flag and third the boxed restoreCenter value,
        // which stays a Boolean and can hold null.
        this.enabled = stateBrightness;
        this.third = restoreCenter;
    }

    public DialogContent(boolean enabled, Function1 onSelected, String selectorHandler, Function0 onDismissRequest, int i) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = onSelected;
        this.second = selectorHandler;
        this.third = onDismissRequest;
    }

    public DialogContent(boolean enabled, LambdaDispatcher callback, PlayerViewModel navigator, androidx.compose.runtime.MutableState popUp) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = callback;
        this.second = navigator;
        this.third = popUp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LambdaDispatcher callback = (LambdaDispatcher) this.first;
                PlayerViewModel viewModel = (PlayerViewModel) this.second;
                androidx.compose.runtime.MutableState popUp = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    j1.g_2 title = ButtonMapperScreensKt.lambda190;
                    String description = StringResources.getString(R.string.enable_casting_description, composer);
                    j1.g_2 icon = ButtonMapperScreensKt.lambda191;
                    // Non-short-circuit OR, so both change checks run. popUp is not compared, so
                    // only a new callback or a new view model rebuilds the ActionLambda.
                    boolean inputsChanged = composer.changed(callback) | composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new ActionLambda(3, callback, viewModel, popUp);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    // enabled is the checkbox state; the description is read from resources on
                    // each pass.
                    DetailComponents.showCheckboxItem(null, title, description, icon, this.enabled, onCheckedChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                boolean value = this.enabled;
                Function1 action = (Function1) this.first;
                String current = (String) this.second;
                Function0 function0 = (Function0) this.third;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Each forwarding branch passes, as the last argument of its target, a value that
                // v_2.U produces from a fixed constant.
                int i = androidx.compose.runtime.v_2.U(1);
                MenuDialogs.showSongPickerDialog(value, action, current, function0, composer2, i);
                break;
            case 2:
                FastScrollState scrollState = (FastScrollState) this.first;
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.second;
                boolean boolValue = this.enabled;
                Boolean bool = (Boolean) this.third;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = androidx.compose.runtime.v_2.U(196609);
                androidx.compose.ui.Modifier modifier = p1.o_2.b;
                // The call inserts p1.o_2.b as the third argument, so enabled becomes the fourth
                // argument and the Boolean from third the fifth.
                PlayerComponents.PlayerScreen(scrollState, navController, modifier, boolValue, bool, composer3, i2);
                break;
            default:
                Function0 n = (Function0) this.first;
                boolean b = this.enabled;
                Function0 function02 = (Function0) this.second;
                AuthViewModel vm = (AuthViewModel) this.third;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = androidx.compose.runtime.v_2.U(3073);
                // The arguments are reordered: first and second lead, the AuthViewModel follows,
                // and enabled comes last.
                OnboardingFiltersKt.OnboardingFiltersScreen(n, function02, vm, b, composer4, i3);
                break;
        }
        // Kinds 1 to 3 break out of the switch to this shared return, while kind 0 returns from
        // inside its case.
        return Unit.INSTANCE;
    }
}
