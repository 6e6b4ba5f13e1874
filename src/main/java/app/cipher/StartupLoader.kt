/*
 * Produces a resource when invoked: kind 0 yields the bundled player configuration text, and other
 * kinds yield the app database.
 */
package app.cipher

import app.database.migration.AppDatabase
import com.talvito.ellavan.App

class StartupLoader(val app: App, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return if (kind == 0) {
            // Bundled player configuration as text
            app.assets.open("player_configs.json").bufferedReader().use { it.readText() }
        } else if (kind == 1) {
            app.databaseLazy.get() as AppDatabase
        } else {
            // Any kind other than 0 or 1 also falls back to the database.
            app.databaseLazy.get() as AppDatabase
        }
    }
}
