// app.status.StatusCreator under the name the status view model's download takes it by (app.status.DownloadTarget).
package app.status

typealias DownloadTarget = StatusCreator
