package app.prefs

/** A list handed on whole with a tag: PreferenceMapper mode 15 wraps each upstream list as ListAction(6, list). */
data class ListAction(val kind: Int, val items: List<*>)
