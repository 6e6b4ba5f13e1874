package app.util.text

/**
 * The name for an entry given by a plain string key (LibraryQuery, beside the [app.util.NameKey]
 * keys, which give their name): the string itself.
 */
fun wrapString(value: String): String = value
