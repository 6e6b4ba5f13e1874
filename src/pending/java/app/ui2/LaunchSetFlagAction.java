/*
 * Click action that sets a loading flag and then starts DialogCoroutine in the given
 * CoroutineScope. The coroutine receives the navigation controller, the context, the six
 * PreferenceState values and the same isLoading state, so the work and the loading flag go
 * together.
 */
package app.ui2;

import android.content.Context;
import androidx.navigation.NavHostController;
import app.artist.PreferenceState;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import app.settings.DialogCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSetFlagAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final NavHostController navController;
    public final Context context;
    public final MutableState queryState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState selectionState;
    public final MutableState pageState;
    public final MutableState scrollState;

    /**
     * Each PreferenceState is stored in a MutableState field, which compiles only because
     * PreferenceState is assignable to MutableState.
     */
    public LaunchSetFlagAction(CoroutineScope coroutineScope, MutableState mutableState, NavHostController navController, Context context, PreferenceState preferenceState, PreferenceState preferenceState2, PreferenceState preferenceState3, PreferenceState preferenceState4, PreferenceState preferenceState5, PreferenceState preferenceState6) {
        this.scope = coroutineScope;
        this.isLoading = mutableState;
        this.navController = navController;
        this.context = context;
        this.queryState = preferenceState;
        this.filterState = preferenceState2;
        this.sortState = preferenceState3;
        this.selectionState = preferenceState4;
        this.pageState = preferenceState5;
        this.scrollState = preferenceState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Set to TRUE before the launch call, so it reads true from this point on, whatever the
        // coroutine later does with the same state.
        this.isLoading.setValue(Boolean.TRUE);
        // The two nulls and 3 go straight through to CoroutineLauncher.launch. The trailing null
        // fills DialogCoroutine's last parameter.
        CoroutineLauncher.launch(this.scope, null, null, new DialogCoroutine(this.navController, this.context, this.queryState, this.filterState, this.sortState, this.selectionState, this.pageState, this.scrollState, this.isLoading, null), 3);
        return Unit.INSTANCE;
    }
}
