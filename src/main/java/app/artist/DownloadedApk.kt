/*
 * A download state that holds the finished APK file.
 */
package app.artist

import java.io.File

data class DownloadedApk(val apkFile: File) : DownloadState() {
    override fun toString(): String = "Downloaded(apkFile=$apkFile)"
}
