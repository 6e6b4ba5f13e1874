// app.status.StatusSource under the name the creator list filters by (model.StatusType).
package model

typealias StatusType = app.status.StatusSource
