package app.settings

import app.playback.ui.MediaUtils

/**
 * R8's merged one-argument lambdas under this name (missing from the code; written from the calls the build makes):
 * kinds 9 and 10 label the storage screen's cache-size choices (ThemeOptionsContent), a size in MB; kind 10's list
 * also holds -1, no limit.
 */
class LifecycleObserverHandle(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? =
        if (kind == 10 && size == -1) "Unlimited" else MediaUtils.formatFileSize((size as Int) * 1024 * 1024L)
}
