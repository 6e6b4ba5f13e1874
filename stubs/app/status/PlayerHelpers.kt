// app.status.StatusSource under the name StatusPost reads it by (app.status.PlayerHelpers).
package app.status

typealias PlayerHelpers = StatusSource
