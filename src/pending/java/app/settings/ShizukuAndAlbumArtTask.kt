/*
 * Independent helpers that each take a Context. The package lookup and the bitmap load turn
 * failures into false or null instead of throwing, while the toast and state queries pass straight
 * through to app utilities.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.talvito.ellavan.R
import app.util.queryContextState
import app.util.showToast
import java.io.File

suspend fun isShizukuInstalled(context: Context): Boolean = try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // is the only exception mapped to false; flag 0 asks for no extra package details.
                context.packageManager.getPackageInfo("moe.shizuku.privileged.api", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

suspend fun loadAlbumArt(context: Context): Bitmap? =
                try {
                    val file = File(context.filesDir, "widget_album_art.png")
                    // The result is null when the file is missing, when decodeFile cannot decode
                    // it, or when any throwable occurs.
                    if (file.exists()) {
                        BitmapFactory.decodeFile(file.absolutePath)
                    } else {
                        null
                    }
                } catch (_: Throwable) {
                    null
                }

suspend fun showBlockedToast(context: Context) {
                context.showToast(context.getString(R.string.blocked), false)
            }

suspend fun queryState(context: Context): Any? = context.queryContextState()

/**
 * This makes the same call as queryState, so both return whatever queryContextState yields.
 */
suspend fun refreshState(context: Context): Any? = context.queryContextState()
