package app.prefs

/** A selection made in a list (the auto playlists screen): the ids of the chosen items, in the order chosen. */
data class SelectionState(val selectedIds: List<String> = emptyList()) {
    fun isSelected(id: String): Boolean = id in selectedIds

    /** The same selection with [id] added, or removed when it was already chosen. */
    fun toggle(id: String): SelectionState =
        SelectionState(if (id in selectedIds) selectedIds - id else selectedIds + id)
}
