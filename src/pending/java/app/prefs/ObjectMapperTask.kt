/*
 * Acts as a Function1 whose behavior is fixed by an integer chosen at construction: each branch
 * casts the untyped input to the type it expects and returns a derived value, or Unit when it only
 * configures the input. The branches cover id and name extraction, context unwrapping, text-action
 * discovery, navigation helpers, single-character tests and Ktor client setup. Branch 27 creates
 * instances with kinds 28 and 29 and casts them to receiver lambdas, so those numbers must stay in
 * step. An input of the wrong type throws ClassCastException.
 */
package app.prefs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import app.db.entities.ItemWithValue
import app.db.entities.SongItem
import app.model.SongRef
import app.network.JsonConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import recognition.SimilarityUtils

/**
 * Small single-argument callbacks grouped in one class; [kind] selects which one runs.
 */
class ObjectMapperTask(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 28 reaches the last branch, which expects a CIOEngineConfig.
        when (kind) {
            0 -> {
                val item = input as SongItem
                return item.song.id
            }
            1 -> {
                val item = input as ItemWithValue
                return item.item.name
            }
            2 -> {
                val item = input as ItemWithValue
                return item.item.id
            }
            3 -> {
                val value = input as Byte
                // Reinterprets the signed byte as unsigned, so -1 becomes 255.
                return value.toUByte()
            }
            4 -> {
                val context = input as Context
                val packageManager = context.packageManager
                // Queries activities that accept the PROCESS_TEXT action on plain text; flags 0
                // add no extra match filter.
                val queryIntentActivities = packageManager.queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                val arrayList = ArrayList<ResolveInfo>(queryIntentActivities.size)
                for (info in queryIntentActivities) {
                    // Activities from this package are always kept; another app's activity is kept
                    // only when exported and either unprotected or holding a permission already
                    // granted here.
                    if (context.packageName == info.activityInfo.packageName || (info.activityInfo.exported && (info.activityInfo.permission == null || context.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))) {
                        arrayList.add(info)
                    }
                }
                return arrayList
            }
            // Cases 5, 6 and 8 are identical: they unwrap one ContextWrapper layer and return null
            // for a non-wrapper, which lets a caller walk down to the base context.
            5 -> {
                val context = input as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            6 -> {
                val context = input as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            7 -> {
                input as CreationExtras
                // The cast only checks the input type; the view model is built without reading the
                // extras.
                return NavControllerViewModel()
            }
            8 -> {
                val context = input as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            9 -> {
                val context = input as Context
                return context as? Activity
            }
            10 -> {
                // Returns null at the root graph, which ends a walk up through the parents.
                return (input as NavDestination).parent
            }
            11 -> {
                val destination = input as NavDestination
                if (destination is NavGraph) {
                    // Descends into a graph's start destination; any other destination returns
                    // null, ending the walk down.
                    return destination.findNode(destination.startDestinationId)
                }
                return null
            }
            12 -> {
                val navOptionsBuilder = input as NavOptionsBuilder
                // Single-top stops a second copy of the same destination from stacking on top of
                // itself.
                navOptionsBuilder.launchSingleTop = true
                return Unit
            }
            13 -> {
                val text = input as String
                // True when the string has any non-whitespace character; empty or spaces-only
                // input gives false.
                return !text.isBlank()
            }
            14 -> {
                val text = input as String
                return text.trim()
            }
            15 -> {
                val text = input as String
                // Keeps only non-empty tokens that are not in the stop-word set.
                return text.length > 0 && !SimilarityUtils.STOP_WORDS.contains(text)
            }
            16 -> {
                val ref = input as SongRef
                return ref.id
            }
            17 -> {
                val pair = input as Pair<*, *>
                val key = pair.first as String
                val value = pair.second
                // A null value yields the bare key, so ("q", null) gives "q" and ("q", 5) gives
                // "q=5".
                val item = if (value != null) "$key=$value" else key
                return item
            }
            // Cases 18 and 19 both match '-', and cases 21 and 22 both match ':'.
            18 -> {
                val c = input as Char
                return c == '-'
            }
            19 -> {
                val c = input as Char
                return c == '-'
            }
            20 -> {
                val c = input as Char
                return c == 'T' || c == 't'
            }
            21 -> {
                val c = input as Char
                return c == ':'
            }
            22 -> {
                val c = input as Char
                return c == ':'
            }
            23 -> {
                val c = input as Char
                // Accepts only ASCII digits, so other Unicode digits fail, unlike Char.isDigit.
                return c in '0'..'9'
            }
            24 -> {
                val extras = input as CreationExtras
                // The view model gets a SavedStateHandle created from the extras.
                return BackStackEntryIdViewModel(extras.createSavedStateHandle())
            }
            25 -> {
                val entry = input as NavBackStackEntry
                return entry.id
            }
            26 -> {
                val scope = input as AnimatedContentTransitionScope<*>
                // Both casts throw if the target entry's destination is not a Compose destination.
                val destination = (scope.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // Walks the hierarchy, but no destination contributes a result.
                for (ignored in destination.hierarchy) {
                }
                return null
            }
            27 -> {
                val config = input as HttpClientConfig<CIOEngineConfig>
                // The cast works because Function1 is erased at runtime; kind 28 then configures
                // JSON negotiation.
                config.install(ContentNegotiation, ObjectMapperTask(28) as ContentNegotiationConfig.() -> Unit)
                // With expectSuccess false, non-2xx responses come back normally instead of
                // throwing, so callers must check the status.
                config.expectSuccess = false
                config.engine(ObjectMapperTask(29) as CIOEngineConfig.() -> Unit)
                return Unit
            }
            28 -> {
                val negotiation = input as ContentNegotiationConfig
                // JsonConfig(0) supplies the Json builder settings through the same kind-as-lambda
                // cast.
                negotiation.json(Json(builderAction = JsonConfig(0) as JsonBuilder.() -> Unit))
                return Unit
            }
            else -> {
                val engineConfig = input as CIOEngineConfig
                // Requests time out after 30000 ms, that is 30 seconds.
                engineConfig.requestTimeout = 30000L
                return Unit
            }
        }
    }
}
