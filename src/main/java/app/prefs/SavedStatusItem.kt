// app.prefs.SavedCreatorStatuses under the name the saved-status player's page preview takes it by (app.prefs.SavedStatusItem).
package app.prefs

typealias SavedStatusItem = SavedCreatorStatuses
