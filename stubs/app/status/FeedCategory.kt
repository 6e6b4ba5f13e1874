// app.status.StatusSource under the name StatusSourcesConfig.filterBySource takes it by (app.status.FeedCategory).
package app.status

typealias FeedCategory = StatusSource
