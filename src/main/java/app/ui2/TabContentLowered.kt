package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import app.prefs.SeeAllRoutes
import app.prefs.SeeAllSection

/**
 * The see-all screen ([TabContent]) in its lowered form as ComposeSwitchLambda kind 10 calls it: a home video section
 * ([SeeAllRoutes]) shows as the [SeeAllSection] its "home_see_all/..." route names.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun TabContent(navController: k8.y_2, scrollBehavior: TopAppBarScrollBehavior, route: SeeAllRoutes, composer: Composer, changed: Int) =
    lowered.Fm.run(composer) { TabContent(navController, scrollBehavior, SeeAllSection.of(route.route.substringAfter("home_see_all/"))!!) }
