package app.sections


/** One titled group of search results (its title is also its path in item keys). */
data class SectionItems(val title: String, val items: List<Any>) {
    val path: String get() = title
}
