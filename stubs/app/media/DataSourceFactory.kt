// Adapter: the renamed name app.media.DataSourceFactory is media3's androidx.media3.datasource.DataSource.Factory.
package app.media

typealias DataSourceFactory = androidx.media3.datasource.DataSource.Factory
