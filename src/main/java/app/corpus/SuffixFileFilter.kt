package app.corpus

import java.io.File
import java.io.FileFilter

// Accepts regular files ending in `.staged` for kind 1, and in `.gz` for any other kind.
class SuffixFileFilter(val kind: Int) : FileFilter {

    /**
     * Only regular files are accepted, so directories with a matching name are never listed.
     */
    override fun accept(file: File): Boolean =
        when (kind) {
            // Suffix matching is case-sensitive. Kind 0 and every unknown kind both accept `.gz`.
            0 -> file.isFile && file.getName().endsWith(".gz", false)
            1 -> file.isFile && file.getName().endsWith(".staged", false)
            else -> file.isFile && file.getName().endsWith(".gz", false)
        }
}
