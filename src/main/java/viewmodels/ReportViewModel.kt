package viewmodels

/** The report dialog's view model under the path the menus import it by (one definition: app.prefs). */
typealias ReportViewModel = app.prefs.ReportContentViewModel
