// timber.log.Timber.Forest (tag); R8 dropped the message calls that followed, so each call only picks the tag
package logging

import timber.log.Timber

object AppLogger {
    /** `AppLogger.log(tag)` = `Timber.tag(tag)`. */
    @JvmStatic
    fun log(tag: String): Timber.Tree = Timber.tag(tag)

    /** `AppLogger.tag(tag)` = `Timber.tag(tag)`. */
    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
