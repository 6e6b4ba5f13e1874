/*
 * Hands the injected AppDatabase to screens through a Hilt ViewModel that holds no state of its
 * own.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DatabaseViewModel @Inject constructor(val database: AppDatabase) : ViewModel() {
}
