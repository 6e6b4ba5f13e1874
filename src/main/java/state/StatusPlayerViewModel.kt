// app.prefs.ManagerStateViewModel under the name the saved-status player takes it by (state.StatusPlayerViewModel); belongs in stubs/state/ once it builds.
package state

import app.prefs.ManagerStateViewModel

typealias StatusPlayerViewModel = ManagerStateViewModel

/** The saved statuses per creator ([ManagerStateViewModel.status]). */
val ManagerStateViewModel.creatorStatuses get() = status
