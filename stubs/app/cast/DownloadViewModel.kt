// The downloads ViewModel is app.prefs.DownloadViewModel.
package app.cast

typealias DownloadViewModel = app.prefs.DownloadViewModel
