/*
 * Routes one one-argument callback by the kind fixed at construction, so a single class covers
 * many small lambdas. These include no-op receivers, restoring app-bar state from a list, stepping
 * SQLite statements, Crashlytics logging, integer offset scaling, navigation pop-up options, Json
 * settings, semantics invalidation and density lookup. Each branch casts its argument to the type
 * it expects, so a wrong type throws ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core3

import android.content.Context
import androidx.compose.material3.internal.ParentSemanticsNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import entries.EntryScope
import focus.FocusSettings
import focus.setCanFocus
import kotlinx.serialization.json.JsonBuilder
import models.ItemModel
import models.value
import navigation.NavOptionsSpec
import navigation.popUpTo
import androidx.navigation.PopUpToBuilder
import nodes.NodeUtils
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteStatement
import androidx.compose.material3.TopAppBarState
class MappingFunction1(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds not listed here, including negative ones and any above 28, reach the last branch and
     * read ItemModel.value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as EntryScope?
            Unit
        }
        1 -> {
            // Entries 0, 1 and 2 become the three constructor arguments in that order. Going
            // through Number accepts both Int and Float entries.
            with((p1 as List<*>)) {
                TopAppBarState(
                    (get(0) as Number).toFloat(),
                    (get(1) as Number).toFloat(),
                    (get(2) as Number).toFloat()
                )
            }
        }
        2 -> {
            (p1 as SQLiteStatement).step()
        }
        3 -> {
           with(p1 as SQLiteStatement) {
               // Steps until step() returns false and keeps column 0 of each row as a Long
               // narrowed to Int. A query with no rows gives an empty list.
               buildList {
                   while (step()) {
                       add(getLong(0).toInt())
                   }
               }
           }
        }
        4 -> {
            FirebaseCrashlytics.getInstance().log(p1 as String)
        }
        5 -> {
            FirebaseCrashlytics.getInstance().recordException(p1 as Throwable)
        }
        // Integer division truncates toward zero: 10 gives 2, and 7 gives 1.
        6 -> {
            (p1 as Int) / 4
        }
        // Negation comes before division: 10 gives -10 / 4 = -2, and 7 gives -1.
        7 -> {
            -(p1 as Int) / 4
        }
        8 -> {
            (p1 as Int) / 4
        }
        10 -> {
            -(p1 as Int) / 4
        }
        9 -> {
            -(p1 as Int) / 4
        }
        11 -> {
            (p1 as Int) / 4
        }
        12 -> {
            -(p1 as Int) / 4
        }
        13 -> {
            (p1 as Int) / 4
        }
        14 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        15 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        16 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        17 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        18 -> {
            -(p1 as Int) / 4
        }
        19 -> {
            -(p1 as Int) / 4
        }
        20 -> {
            (p1 as Int)
        }
        21 -> {
            (p1 as FocusSettings).setCanFocus(false)
            Unit
        }
        // Calls popUpTo with 0 and uses kind 23 as its builder, which sets saveState to true.
        22 -> {
            (p1 as NavOptionsSpec).popUpTo(0, MappingFunction1(23))
            Unit
        }
        23 -> {
            (p1 as PopUpToBuilder).saveState = true
            Unit
        }
        24 -> {
            with(p1 as JsonBuilder) { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; encodeDefaults = true }
        }
        25 -> {
            p1 as SemanticsPropertyReceiver?
            Unit
        }
        26 -> {
            with(p1 as ParentSemanticsNode) {
                // D is cleared before invalidateSemantics is called. This branch always returns
                // false.
                D = false
                NodeUtils.invalidateSemantics(this)
            }
            false
        }
        // Kinds 27 and 28 both yield a float scale: 27 ignores the Context and returns 1, and 28
        // returns the display density.
        27 -> {
            p1 as Context?
            1F
        }
        28 ->  {
            with(p1 as Context) {
                resources.displayMetrics.density
            }
        }
        else -> {
            (p1 as ItemModel).value
        }
    }
}
