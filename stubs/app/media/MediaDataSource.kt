// Adapter: the renamed name app.media.MediaDataSource is media3's androidx.media3.datasource.DataSource.
package app.media

typealias MediaDataSource = androidx.media3.datasource.DataSource
