package app.core4

/**
 * The composition locals under the names the privacy screen and the creator list read them by
 * (`ComposeLocals.localDatabase.current`, `ComposeLocals.localInsets.current`, `ComposeLocals.windowInsets`; missing,
 * written from those calls): the main screen's own locals (MainScreenLocals.kt, WindowInsetsLocals.kt). The first
 * commit's Java `ComposeLocals` (src/pending: local22..26 over the missing factory `x0.p2_2`) holds none of these names.
 */
object ComposeLocals {
    @JvmField val localDatabase = LocalDatabase
    @JvmField val localInsets = LocalPlayerAwareWindowInsets
    @JvmStatic val windowInsets get() = LocalPlayerAwareWindowInsets
}
