// app.prefs.StringResources -> androidx.compose.ui.res.StringResources_androidKt (stringResource and its other names, with args, pluralStringResource), with the R8-merged stdlib/navigation helpers of app.prefs.q8_2 under readable names (listOf, lastIndex, toList copies, shuffled, count overflow, NavDestination.hierarchy)
package app.prefs

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination

object StringResources {
    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun string(res: Int, composer: Composer): String = q8_2.Z(res, composer)
    @JvmStatic fun getStringResource(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun get(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun getString(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun resolve(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun loadString(id: Int, composer: Composer): String = q8_2.Z(id, composer)
    @JvmStatic fun Z(id: Int, composer: Composer): String = q8_2.Z(id, composer)

    /** stringResource(id, formatArgs) */
    @JvmStatic fun stringResource(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)
    @JvmStatic fun formatted(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)
    @JvmStatic fun getFormattedString(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)
    @JvmStatic fun formatStringResource(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)
    @JvmStatic fun loadFormattedString(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)
    @JvmStatic fun a0(id: Int, args: Array<out Any?>, composer: Composer): String = q8_2.a0(id, args, composer)

    /** pluralStringResource(id, count, formatArgs) */
    @JvmStatic fun pluralStringResource(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String = q8_2.P(id, count, args, composer)
    @JvmStatic fun plural(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String = q8_2.P(id, count, args, composer)
    @JvmStatic fun pluralString(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String = q8_2.P(id, count, args, composer)

    /** listOf(element) */
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
    @JvmStatic fun <T> listOfOne(element: T): List<T> = kotlin.collections.listOf(element)

    /** listOf(vararg elements) */
    @JvmStatic fun <T> listOfVarargs(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

    /** List.lastIndex */
    @JvmStatic fun lastIndex(list: List<*>): Int = list.size - 1

    /** Iterable.toList(): a copy the caller may hand on */
    @JvmStatic fun <T> deepCopy(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> copyList(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toReadOnlyList(items: Iterable<T>): List<T> = items.toList()

    /** Iterable.shuffled() */
    @JvmStatic fun <T> shuffled(items: Iterable<T>): List<T> = items.shuffled()

    /** CollectionsKt.throwCountOverflow */
    @JvmStatic fun throwCountOverflow(): Nothing = q8_2.b0()

    /** Whether catalog answers fetched with [options] still fit the content filter [config]. */
    @JvmStatic fun matchesFilter(options: app.genre.SearchOptions, config: com.talvito.ellavan.utils.ContentFilterConfig): Boolean = options.matchesFilter(config)

    /** NavDestination.hierarchy */
    @JvmStatic fun hierarchy(destination: NavDestination): Sequence<NavDestination> = q8_2.v(destination)
}
