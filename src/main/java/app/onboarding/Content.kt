package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.prefs.PageViewModel

/**
 * An onboarding page as a route shows it, in the lowered form ComposeSwitchLambda kind 24 calls it (navController,
 * scrollBehavior, PageViewModel, composer, changed): the page's buttons ([ActionButtons]); either one leaves the page.
 * Missing from the code, written from that call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun Content(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: PageViewModel, composer: Composer, changed: Int) =
    ActionButtons({ navController.popBackStack() }, { navController.popBackStack() }, Modifier.fillMaxWidth().padding(16.dp), composer, changed)
