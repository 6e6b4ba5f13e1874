// kotlin.ranges.RangesKt + com.google.common.base.Preconditions + java.nio.charset.Charset.name + the app's list transforms in app.prefs.LibraryListFilters (androidx.glance.appwidget.protobuf.c1_2: R8 merged these static helpers, and some app functions, into one class)
package androidx.glance.appwidget.protobuf

import com.google.common.base.Preconditions
import java.nio.charset.Charset
import app.db.entities.Album
import app.db.entities.SongItem
import app.prefs.filterExplicit
import app.prefs.filterExplicitAlbums
import app.prefs.reversed

object c1_2 {
    /** kotlin.comparisons.minOf (DateRangeFormatter: a week's end, not after the reference date). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> v(a: T, b: T): T = if ((a as Comparable<kotlin.Any?>).compareTo(b as kotlin.Any?) <= 0) a else b

    /** x(v, min, max) = v.coerceIn(min, max) */
    @JvmStatic
    fun x(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** w(v, min, max) = v.coerceIn(min, max) */
    @JvmStatic
    fun w(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    /** y(v, min, max) = v.coerceIn(min, max) */
    @JvmStatic
    fun y(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Y(a, b) = a until b */
    @JvmStatic
    fun Y(from: Int, until: Int): IntRange = from until until

    /** m(index, size) = Preconditions.checkElementIndex(index, size) */
    @JvmStatic
    fun m(index: Int, size: Int): Int = Preconditions.checkElementIndex(index, size)

    /** p(start, end, size) = Preconditions.checkPositionIndexes(start, end, size) */
    @JvmStatic
    fun p(start: Int, end: Int, size: Int) = Preconditions.checkPositionIndexes(start, end, size)

    /** n(ref, message) = Preconditions.checkNotNull(ref, message) */
    @JvmStatic
    fun <T : Any> n(reference: T?, message: Any?): T = Preconditions.checkNotNull(reference, message)

    /** l(condition, message) = Preconditions.checkArgument(condition, message) */
    @JvmStatic
    fun l(condition: Boolean, message: Any?) = Preconditions.checkArgument(condition, message)

    /** i(arg, condition, template) = Preconditions.checkArgument(condition, template, arg) (arguments reordered by R8) */
    @JvmStatic
    fun i(arg: Long, condition: Boolean, template: String) = Preconditions.checkArgument(condition, template, arg)

    /** I(charset) = charset.name() */
    @JvmStatic
    fun I(charset: Charset): String = charset.name()

    /** G(songs, hideExplicit) = songs.filterExplicit(hideExplicit) (app.prefs) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun G(songs: List<*>, hideExplicit: Boolean): List<kotlin.Any?> = (songs as List<SongItem>).filterExplicit(hideExplicit)

    /** H(albums, hideExplicit) = albums.filterExplicitAlbums(hideExplicit) (app.prefs) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun H(albums: List<*>, hideExplicit: Boolean): List<kotlin.Any?> = (albums as List<Album>).filterExplicitAlbums(hideExplicit)

    /** R(items, descending) = items.reversed(descending) (app.prefs) */
    @JvmStatic
    fun R(items: List<*>, descending: Boolean): List<kotlin.Any?> = items.reversed(descending)
}
