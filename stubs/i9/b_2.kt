// i9.b_2 -> androidx.sqlite's FrameworkSQLiteDatabase companion: its lazily found hidden methods (c = SQLiteDatabase.getThreadSession,
// b = the session's beginTransaction), which app.player.LazyValueFactory kinds 20 and 21 look up.
package i9

object b_2 {
    @JvmField val c: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, app.player.LazyValueFactory(20))
    @JvmField val b: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, app.player.LazyValueFactory(21))
}
