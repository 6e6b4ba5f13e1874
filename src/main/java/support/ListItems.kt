package support

/** An artist page's album section: [showSingles] titles it "Singles" instead of "Albums" (ComposeBlock kind 10). */
class AlbumItem(@JvmField val showSingles: Boolean)

/** The prefix of a list's item keys (ComposeBlock kind 11 builds `prefix_id_index`). */
class KeyPrefix(private val prefix: String) {
    override fun toString(): String = prefix
}
