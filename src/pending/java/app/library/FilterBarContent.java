/*
 * Function2 that takes a Composer and an int and calls FilterBarKt.FilterBar with the
 * NavHostController, the Function0 and the a5_2 captured at construction. Both branches of the
 * $r8$classId switch make the same call, so the id does not change the result.
 */
package app.library;

import androidx.compose.runtime.Composer;

import app.prefs.a5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the filter bar composable on recomposition.
public final class FilterBarContent implements Function2 {
    public final int $r8$classId;
    public final Function0 onSelect;
    public final androidx.navigation.NavHostController viewModel;
    public final a5_2 settings;

    public FilterBarContent(androidx.navigation.NavHostController navController, Function0 function0, a5_2 syncViewModel, int i, int i2) {
        this.$r8$classId = i2;
        this.viewModel = navController;
        this.onSelect = function0;
        this.settings = syncViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // The incoming int is read and then dropped; whatever the caller passed, the flags
                // argument always comes from U(1).
                int changedFlags = androidx.compose.runtime.v_2.U(1);
                FilterBarKt.FilterBar(this.viewModel, this.onSelect, this.settings, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.v_2.U(1);
                FilterBarKt.FilterBar(this.viewModel, this.onSelect, this.settings, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
