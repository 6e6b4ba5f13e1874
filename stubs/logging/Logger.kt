// timber.log.Timber.Forest (tag), the name the history backfill logs under: the same adapter as logging.AppLogger
package logging

typealias Logger = AppLogger
