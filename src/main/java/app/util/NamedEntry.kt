package app.util

/** A value under a name. */
data class NamedEntry(val name: String, val value: Any?)
