package app.util

/** A key known by its name (LibraryQuery maps such keys to their names). */
interface NameKey {
    val name: String
}
