/*
 * Composable callback that draws a genre row from a fixed list, controller and modifier. Flag 0
 * selects the podcast genre row and any other flag selects the plain genre row. Each call passes
 * along the composer from its first argument and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import modifier.Modifier;
import androidx.navigation.NavHostController;

public final class ContentSection implements Function2 {
    public final int $flags;
    public final List items;
    public final Modifier modifier;
    public final NavHostController viewModel;

    public ContentSection(List list, NavHostController navController, Modifier modifier, int changed, int flags) {
        this.$flags = flags;
        this.items = list;
        this.viewModel = navController;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        switch (this.$flags) {
            case 0:
                HomeComposables.showPodcastGenreRow(this.items, this.viewModel, this.modifier, composer, v_2.U(1));
                break;
            default:
                HomeComposables.showGenreRow(this.items, this.viewModel, this.modifier, composer, v_2.U(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
