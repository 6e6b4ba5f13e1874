package app.search

/**
 * Stand-in for the first commit's R8-merged `ConfigBlocks` (src/pending/java/app/search/ConfigBlocks.kt), which cannot
 * compile (its other kinds need missing ktor and database internals). It holds kind 15 alone, the only one the build
 * calls (SettingsPickerContent's page-size field): the input is valid when it is a whole number above 0.
 */
class ConfigBlocks(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15 -> (value as String).toIntOrNull()?.let { it > 0 } ?: false
        else -> error("ConfigBlocks kind $kind stays in src/pending")
    }
}
