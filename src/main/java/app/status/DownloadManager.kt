// app.status.StatusSaver under the name the status view models take it by (app.status.DownloadManager).
package app.status

typealias DownloadManager = StatusSaver
