package app.prefs

/** The settings screen's community playlist rows; [Empty] until the catalog answers. */
data class SettingsState(val rows: List<Row> = emptyList()) {
    /** One community playlist: its id, title, thumbnail and subscriber line (null where the catalog gives none). */
    data class Row(val id: String, val title: String, val thumbnail: String?, val subscribers: String?)

    companion object {
        val Empty = SettingsState()
    }
}
