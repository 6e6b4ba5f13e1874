package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.database.migration.AppDatabase
import app.genre.MusicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The view model the Hilt graph binds as `ui.ArtistReleasesViewModel` (SwitchingProvider case 40), built from the
 * context, the catalog repository and the library database. No screen of the code looks it up by this name and no
 * file reads a member of it, so it holds only what it is built from.
 */
@HiltViewModel
class ArtistReleasesViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel()
