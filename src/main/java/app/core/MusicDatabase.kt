package app.core

/** The app's database under the name app.ui2.HomeContent gives it (the one HomeViewModel2 holds). */
typealias MusicDatabase = app.database.migration.AppDatabase
