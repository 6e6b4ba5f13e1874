/*
 * Holds an available update's version, optional notes and nightly flag.
 */
package app.core4

data class PendingUpdate(val version: String, val notes: String?, val isNightly: Boolean)
