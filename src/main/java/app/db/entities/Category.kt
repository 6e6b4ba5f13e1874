package app.db.entities

/** The artists list's rows as WhitelistActions kind 3 reads them (its letter index: the row's artist name). */
typealias Category = GlanceElement
