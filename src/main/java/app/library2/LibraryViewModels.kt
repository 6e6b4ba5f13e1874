package app.library2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.prefs.DownloadStatusViewModel
import app.status.DownloadManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view models of the library and downloads routes, for the NavHost (ArtistDetailsAction) to hand to their
 * screens. The screens take them from hiltViewModel() by default; while the Hilt view-model component is not in the
 * build, each is built here as app.core4.HomeTabScreen builds its own: with the arguments its SwitchingProvider case
 * gives it, from the singleton component's providers, in the back-stack entry's ViewModelStore.
 */
@Composable
fun downloadStatusViewModel(): DownloadStatusViewModel {
    val context = LocalContext.current.applicationContext
    return viewModel(factory = viewModelFactory { initializer { downloadStatusViewModel(context) } })
}

/** DownloadStatusViewModel as SwitchingProvider builds it: the context, the database and the status saver. */
private fun downloadStatusViewModel(context: Context): DownloadStatusViewModel {
    val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return DownloadStatusViewModel(
        context,
        component.databaseProvider.get() as AppDatabase,
        component.prefsRepositoryProvider.get() as DownloadManager,
    )
}
