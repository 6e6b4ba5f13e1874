// logging.AppLogger (Timber.tag): the events uploader's logger under its made-up package
package gk

typealias AppLogger = logging.AppLogger
