package app.core4

/**
 * The composition locals as the creator list reads them (`ComposeLocals.windowInsets`: the main screen's insets,
 * [LocalPlayerAwareWindowInsets]). The first commit's Java `ComposeLocals` (locals 22-26 of a default-value factory,
 * `x0.p2_2`, which the code lacks) stays in src/pending.
 */
object ComposeLocals {
    @JvmStatic val windowInsets get() = LocalPlayerAwareWindowInsets
}
