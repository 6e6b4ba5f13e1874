/*
 * A failed-download state: a DownloadState subclass that carries only a message string.
 */
package app.artist

data class Error(val message: String) : DownloadState()
