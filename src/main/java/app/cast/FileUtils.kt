package app.cast

import java.io.File

/** The file steps of the library install: copy when a rename fails, and the checksum file's text. */
object FileUtils {
    @JvmStatic
    fun copy(from: File, to: File) {
        from.copyTo(to, overwrite = true)
    }

    @JvmStatic
    fun writeText(file: File, text: String) {
        file.writeText(text)
    }
}
