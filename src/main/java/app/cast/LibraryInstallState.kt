package app.cast

/**
 * The states of the native sender library's install ([NativeLibraryInstaller.state], set by
 * `CoroutineLaunchSpec.installLibrary`): [DefaultDialogScope] while downloading, [BrowseCategoryClick]
 * once installed and verified, [Failed] (Java) with a [SeenStore] reason. A null state: not asked yet.
 */
interface Events

/** The library is installed, its SHA-256 checked, and the loader pointed at it. */
object BrowseCategoryClick : Events {
    override fun toString(): String = "BrowseCategoryClick"
}

/** Downloading: bytes read and the total (-1 when the server does not tell it); null before the first byte. */
data class DefaultDialogScope(val progress: Pair<Long, Long>?) : Events

/** Why an install failed; the cast dialog maps ordinal 0 and 1 to its two messages. */
enum class SeenStore {
    UNSUPPORTED_DEVICE,
    DOWNLOAD_FAILED,
}
