/*
 * Composable body for one navigation entry. It first checks whether any given navigation item has
 * a route equal to the route of the current back stack entry, then keeps two click lambdas in the
 * composer's remembered slots, rebuilding each only when one of its inputs changes, and passes
 * both plus a content lambda to DetailComponents.combinedClickableItem. The match result feeds all
 * three lambdas, so it decides both how the entry reacts and what it shows.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import app.ui.DetailComponents;
import app.ui.SortMenuLambda;
import app.ui2.TabItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Renders a clickable entry that is marked as selected when a navigation item matches the current route. */
public final class NavigationIconContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * Items whose routes are compared with the current destination; order only affects where the
     * scan stops.
     */
    public final List<TabItem> $navItems;
    public final androidx.compose.runtime.MutableState $state;
    public final Function1 $onNavigate;
    public final androidx.navigation.NavHostController $navController;
    public final CoroutineScope $scope;
    public final androidx.compose.material3.DrawerState $visibleState;
    /**
     * Holds the current NavBackStackEntry or null; read again on every loop pass.
     */
    public final androidx.compose.runtime.MutableState $currentDestination;
    public final androidx.compose.ui.focus.FocusRequester $focusOne;
    public final androidx.compose.ui.focus.FocusRequester $focusTwo;
    public final androidx.compose.ui.focus.FocusRequester $focusThree;
    public final androidx.compose.ui.focus.FocusRequester $focusFour;

    public NavigationIconContent(List<TabItem> list, androidx.compose.runtime.MutableState mutableState, Function1 function1,
            androidx.navigation.NavHostController $navController, CoroutineScope $scope, androidx.compose.material3.DrawerState $visibleState,
            androidx.compose.runtime.MutableState mutableState2, androidx.compose.ui.focus.FocusRequester $focusOne, androidx.compose.ui.focus.FocusRequester $focusTwo, androidx.compose.ui.focus.FocusRequester $focusThree,
            androidx.compose.ui.focus.FocusRequester $focusFour) {
        this.$navItems = list;
        this.$state = mutableState;
        this.$onNavigate = function1;
        this.$navController = $navController;
        this.$scope = $scope;
        this.$visibleState = $visibleState;
        this.$currentDestination = mutableState2;
        this.$focusOne = $focusOne;
        this.$focusTwo = $focusTwo;
        this.$focusThree = $focusThree;
        this.$focusFour = $focusFour;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer $composer, Integer num) {
        int it = num;
        int stable = MainActivity.$stable;
        // The body runs unless the low two flag bits equal 2 and shouldExecute allows skipping.
        if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
            List<TabItem> navItems = this.$navItems;
            // Linear scan: isExpanded becomes true at the first item whose route equals the
            // current route, and stays false for an empty list.
            int size = navItems.size();
            int index = 0;
            boolean isExpanded;
            while (true) {
                if (index >= size) {
                    isExpanded = false;
                    break;
                }
                String route = navItems.get(index).route;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) this.$currentDestination.getValue();
                androidx.navigation.NavDestination destination;
                String currentRoute;
                if (entry != null && (destination = entry.getDestination()) != null) {
                    currentRoute = (String) destination.getRoute();
                } else {
                    currentRoute = null;
                }
                // With routes library and home and current route home, index 0 fails, index 1
                // matches and the loop stops with isExpanded true. A null entry or destination
                // gives a null current route, which no route equals; a null item route would throw
                // here.
                if (route.equals(currentRoute)) {
                    isExpanded = true;
                    break;
                }
                index++;
            }
            // The changed checks run in a fixed order because the composer reads its slots sequentially.
            androidx.compose.runtime.MutableState state = this.$state;
            boolean stateChanged = $composer.changed(state);
            Function1 onNavigate = this.$onNavigate;
            // Bitwise | instead of || so every changed call runs, since each one reads and records
            // a slot; short-circuiting would leave later slots out of step.
            boolean invalid = stateChanged | $composer.changed(onNavigate) | $composer.changed(isExpanded);
            androidx.navigation.NavHostController navController = this.$navController;
            invalid = invalid | $composer.changedInstance(navController);
            CoroutineScope scope = this.$scope;
            invalid = invalid | $composer.changedInstance(scope);
            androidx.compose.material3.DrawerState visibleState = this.$visibleState;
            invalid = invalid | $composer.changed(visibleState);
            Object rememberedClick = $composer.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.p_2.a;
            // A new click lambda is built and stored on the first pass, when the remembered slot
            // holds androidx.compose.runtime.p_2.a, or after any input changes; otherwise the
            // earlier one is reused.
            if (invalid || rememberedClick == empty) {
                DismissLambda clickAction = new DismissLambda(onNavigate, isExpanded, navController, scope,
                        state, visibleState, 0);
                $composer.updateRememberedValue(clickAction);
                rememberedClick = clickAction;
            }
            Function0 onClick = (Function0) rememberedClick;
            // The second lambda depends on fewer inputs, so a change to onNavigate, scope or
            // visibleState alone keeps the remembered one.
            boolean secondInvalid = $composer.changed(state) | $composer.changed(isExpanded) | $composer.changedInstance(navController);
            Object rememberedValue = $composer.rememberedValue();
            if (secondInvalid || rememberedValue == empty) {
                rememberedValue = new ConditionalActionLambda(isExpanded, navController, state, 0);
                $composer.updateRememberedValue(rememberedValue);
            }
            // isExpanded and the four focus requesters go into SortMenuLambda, wrapped by j1.h_2.d
            // with a fixed key before the call.
            DetailComponents.combinedClickableItem(onClick, (Function0) rememberedValue, null, false, null, null,
                    j1.h_2.d(-1038906754, new SortMenuLambda(isExpanded, this.$focusOne, state, this.$focusTwo,
                            this.$focusThree, this.$focusFour), $composer),
                    $composer, 1572864, 60);
        } else {
            // Nothing changed and skipping is allowed, so the composer keeps this group's previous
            // output.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
