/*
 * Helpers that let any Context open links, share or copy text, show toasts and check connectivity.
 * openUrl tries this app first, then the default browser, then any handler for the link. Each
 * step's failure is caught and passes control to the next step. isNetworkAvailable does blocking
 * socket I/O, so it is meant for a background thread.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast

fun Context.openUrl(url: String) {
    val webpage = Uri.parse(url)
    val browserIntent = Intent(Intent.ACTION_VIEW, webpage).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
    }
    
    // Check whether this app itself can handle the link
    val handledByThisApp = runCatching {
        // Asks which activities accept the browsable link; any exception from the query counts as
        // not handled here.
        val resolveInfo = packageManager.queryIntentActivities(browserIntent, 0)
        resolveInfo.any { it.activityInfo.packageName == packageName }
    }.getOrDefault(false)

    // If the explicit in-app start throws, control falls through to the browser path instead of
    // returning.
    if (handledByThisApp) {
        runCatching {
            // Target this app explicitly
            val forceInternalIntent = Intent(Intent.ACTION_VIEW, webpage)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(forceInternalIntent)
        }.onSuccess { return }
    }

    var browserPackage: String? = null
    // Resolve the default browser through a generic https intent
    val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("https", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
    // An empty host is enough to find whichever activity handles https links by default; a failed
    // lookup leaves the intent unpinned.
    val resolved = runCatching {
        packageManager.resolveActivity(fallbackIntent, 0)
    }.getOrNull()

    if (resolved != null) {
        val name: String? = resolved.activityInfo?.packageName
        // This app is skipped so the pinned intent never routes the link back into this app.
        if (name != null && name != packageName) {
            browserPackage = name
        }
    }

    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as an
    // application context.
    val intent = Intent(Intent.ACTION_VIEW, webpage).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (browserPackage != null) {
            setPackage(browserPackage)
        }
    }

    val result = runCatching {
        startActivity(intent)
    }

    // The retry drops both the package pin and the browsable category; if it also fails, the error
    // is silently dropped.
    if (result.isFailure) {
        runCatching {
            val fallback = Intent(Intent.ACTION_VIEW, webpage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(fallback)
        }
    }
}

fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    // A null chooser title leaves the system's default heading.
    startActivity(Intent.createChooser(intent, null))
}

fun Context.copyToClipboard(label: CharSequence, text: CharSequence, messageResId: Int) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    // The toast always follows the copy, using the given string resource.
    showResToast(messageResId)
}

fun Context.showToast(message: String?, long: Boolean = false) {
    Toast.makeText(this, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context.showResToast(messageResId: Int) {
    Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
}

@Suppress("MissingPermission")
fun Context.isNetworkAvailable(): Boolean {
    // Any exception, including the one Android throws for network I/O on the main thread, yields
    // false.
    return try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        val hasNetwork = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        
        if (hasNetwork) {
            // Confirm reachability with a quick TCP connect to a public DNS server, then a second one.
            try {
                val socket = java.net.Socket()
                socket.connect(java.net.InetSocketAddress("8.8.8.8", 53), 1500)
                socket.close()
                true
            } catch (e: Exception) {
                // The second address is tried only after the first fails, so the worst case blocks
                // about 3000 ms (two 1500 ms timeouts).
                try {
                    val socketCf = java.net.Socket()
                    socketCf.connect(java.net.InetSocketAddress("1.1.1.1", 53), 1500)
                    socketCf.close()
                    true
                } catch (eCf: Exception) {
                    false
                }
            }
        } else {
            false
        }
    } catch (t: Exception) {
        false
    }
}
