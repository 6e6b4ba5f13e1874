/*
 * Provides a base for building Typefaces from font lists or a resource font file, with a
 * nearest-style font picker, and View helpers that read and write transition alpha and the view
 * flags. Both View helpers fall back when a call or reflected field is missing, and remember that
 * in static flags shared by every instance. The companion gathers standalone helpers: JSON
 * conversion of StatusDownload lists, where serializeMediaItems writes what parseMediaList and
 * parseMediaItem read back, plus index checks, stream copying, quiet closing, and color resolution
 * with a per-scheme cache. It also parses HTTP version strings, fits layout size limits, and holds
 * several Compose composables that share one restart-group and skip pattern.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.prefs
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.q
import androidx.compose.runtime.E

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.system.Os
import android.util.Log
import android.view.View
import androidx.compose.runtime.u_2
import app.status.StatusDownload
import java.io.File
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import x0.q
import k8.b
import k8.c
import u5.a

abstract class MathUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * Subclasses supply the actual building; callers get null when no Typeface can be made.
     */
    abstract fun createFromFonts(
        context: Context, entry: w3.e_2,
        resources: Resources, style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<b4.j_2>,
        style: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // In this class the method always throws, so only a subclass that overrides it can return
        // a Typeface.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Returns null for an empty array; otherwise the font with the lowest penalty, and on a tie
     * the earlier one, because the comparison is strict.
     */
    open fun findBestMatchingFont(
        fonts: Array<b4.j_2>, style: Int
    ): b4.j_2? {
        var i = style
        var min = Int.MAX_VALUE
        var best: b4.j_2? = null

        // Bit 1 of style asks for bold, giving a target weight of 700; without it the target is
        // 400.
        val desiredWeight = if ((i and 1) == 0) 400 else 700

        i = i and 2
        val desiredItalic = i != 0

        for (font in fonts) {
            val penalty: Int
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates.
            // For style 3 (bold italic), an italic font of weight 600 scores 200, while an upright
            // 700 scores 1 and wins.
            penalty = (kotlin.math.abs(font.c - desiredWeight) * 2) + (if (font.d ==
                desiredItalic
            ) 0 else 1)
            if (best == null || min > penalty) {
                best = font
                min = penalty
            }
        }
        return best
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // With no temp file there is nothing to copy into, so the method returns null before
        // touching the resource.
        var tempFile: File? = getTempFile(context)
        if (tempFile == null) return null

        try {
            // A failed copy yields null, and the finally block still deletes the temp file.
            if (!copyToFile(tempFile, resources, id)) return null

            // The Typeface is created from the file before finally deletes it, so the file only
            // has to exist during this call.
            return Typeface.createFromFile(tempFile.getPath())
        } catch (e: RuntimeException) {
            // Runtime errors while creating the Typeface are turned into a null result instead of
            // propagating.
            return null
        } finally {
            tempFile.delete()
        }
    }

    open fun getTransitionAlpha(view: View): Float {
        // alphaSupported is a static flag, so one failure switches every instance over to the
        // plain alpha property for the rest of the process.
        if (MathUtils.alphaSupported) {
            try {
                return l6.a_2.g(view)
            } catch (e: java.lang.NoSuchMethodError) {
                // NoSuchMethodError marks the helper as unavailable; this call then falls through
                // to view.alpha, and later calls skip the attempt.
                MathUtils.alphaSupported = false
            }
        }
        return view.alpha
    }

    open fun transitionAlpha(view: View, alpha: Float): Unit {
        // Uses the same shared flag as getTransitionAlpha, so a failure in either method disables
        // the helper path for both.
        if (MathUtils.alphaSupported) {
            try {
                l6.a_2.m(view, alpha)
                return
            } catch (e: java.lang.NoSuchMethodError) {
                MathUtils.alphaSupported = false
            }
        }
        view.alpha = alpha
    }

    open fun setViewVisibilityFlags(view: View, visibility: Int): Unit {
        // Only the bits in this mask are cleared from the current flags. For example, flags 13 and
        // visibility 4 give 4 or (13 and not 12) = 4 or 1 = 5.
        val VIEW_VISIBILITY_MASK = 12
        // The reflective lookup runs once; viewFlagsFetched is set even when the field is missing,
        // so a failed lookup is not retried.
        if (!MathUtils.viewFlagsFetched) {
            try {
                MathUtils.viewFlagsField =
                    android.view.View::class.java.getDeclaredField("mViewFlags")
                MathUtils.viewFlagsField!!.setAccessible(true)
            } catch (ignored: java.lang.NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            MathUtils.viewFlagsFetched = true
        }

        // When the field could not be found, the method does nothing and the view is left
        // unchanged.
        if (MathUtils.viewFlagsField != null) {
            try {
                // Read, mask, and write happen as separate steps on the same view; an
                // IllegalAccessException leaves the flags untouched.
                val flags: Int = MathUtils.viewFlagsField!!.getInt(view)
                MathUtils.viewFlagsField!!.setInt(
                    view,
                    visibility or (flags and VIEW_VISIBILITY_MASK.inv())
                )
            } catch (ignored: java.lang.IllegalAccessException) {
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0

        /**
         * Static, mutable and shared by all instances; it starts true and is only ever switched to
         * false.
         */
        @JvmField
        var alphaSupported: Boolean = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmStatic
        @Throws(JSONException::class)
        fun parseMediaItem(obj: org.json.JSONObject): StatusDownload {
            val id: String = obj.getString("id")
            val kind: String = obj.getString("kind")
            // creatorId, creatorName and postedAt become an empty string when optNonEmptyString
            // yields null, while creatorAvatar, caption and textBody stay nullable.
            val creatorId: String = optNonEmptyString(obj, "creatorId") ?: ""
            val creatorName: String = optNonEmptyString(obj, "creatorName") ?: ""
            val creatorAvatar: String? = optNonEmptyString(obj, "creatorAvatar")
            val postedAt: String = optNonEmptyString(obj, "postedAt") ?: ""
            val caption: String? = optNonEmptyString(obj, "caption")
            val textBody: String? = optNonEmptyString(obj, "textBody")
            val mediaUri: String = obj.getString("mediaUri")
            // A missing savedAt becomes 0.
            val savedAt: Long = obj.optLong("savedAt", 0)

            return StatusDownload(
                id,
                kind,
                creatorId,
                creatorName,
                creatorAvatar,
                postedAt,
                caption,
                textBody,
                mediaUri,
                savedAt
            )
        }

        // Halves both floats packed into the high and low 32 bits.
        @JvmStatic
        fun halvePackedFloats(v: Long): Long {
            // Both halves are read as raw float bits. A packed pair of 4.0f and 6.0f comes back as
            // 2.0f and 3.0f.
            val cx: Float = java.lang.Float.intBitsToFloat((v shr 32).toInt()) / 2.0f
            val cy: Float = java.lang.Float.intBitsToFloat((v and 0xffffffffL).toInt()) / 2.0f
            // The low half is masked after widening, because a negative float's bits would
            // sign-extend and overwrite the high 32 bits.
            return cx.toRawBits().toLong() shl 32 or (cy.toRawBits().toLong() and
                0xffffffffL)
        }

        @JvmStatic
        fun resolveColor(dynamicColor: oe.t_2, scheme: se.b_2): Long {
            val opacity = dynamicColor.j
            val cache = dynamicColor.k
            var hct: pe.b_2? = cache.get(scheme) as pe.b_2?
            if (hct == null) {
                // Which of the two calculators runs depends only on whether the scheme's spec is
                // SPEC_2025.
                hct = (if (scheme.l == oe.a_2.SPEC_2025) oe.q_2.b else oe.q_2.a).e(
                    dynamicColor,
                    scheme
                )
                // The cache is cleared once it has grown past 4 entries, so it holds at most 5
                // entries and then restarts from this one.
                if (cache.size > 4) cache.clear()

                cache.put(scheme, hct)
            }

            val argb: Int = hct!!.a
            // opacity is a function of the scheme. With no function, or a null result, the
            // original argb is used unchanged.
            val alpha: Double? = if (opacity != null) opacity.invoke(scheme) as Double? else null
            return w1.a0_2.c(
                if (opacity != null && alpha != null)
                    (argb and 0xffffff) or (Math.rint(alpha * 255).toInt().coerceIn(0, 255) shl 24)
                else argb
            )
        }

        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start

        @JvmStatic
        fun lerpInt(v: Float, i: Int, i2: Int): Int {
            // Rounds the scaled difference. For example, v = 0.5, i = 10 and i2 = 15 give 10 +
            // round(2.5) = 13.
            return i + java.lang.Math.round((i2 - i).toDouble() * v).toInt()
        }

        @JvmStatic
        fun filterKeys(
            selected: Map<String?, k8.g_2?>,
            function1: (String) -> Boolean
        ): ArrayList<String?> {
            val evals = LinkedHashMap<String?, k8.g_2?>()
            for ((key, value) in selected) {
                if (value!!.b!! || value.c) {
                    // no op
                } else {
                    evals.put(key, value)
                }
            }

            val result: ArrayList<String?> = ArrayList<String?>()
            for (element in evals.keys) {
                if (function1(element!!)) result.add(element)
            }
            return result
        }

        @JvmStatic
        fun parseHttpProtocolVersion(version: CharSequence): kg.v_2 {
            // Splits on both "/" and ".", so "HTTP/1.1" gives three parts, while "HTTP/2" gives
            // two and fails with IllegalStateException.
            val split = version.split("/", ".")
            if (split.size != 3) {
                error("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $version")
            }

            val name: String = split.get(0)
            // Non-numeric major or minor parts throw NumberFormatException from toInt.
            val major = split.get(1).toInt()
            val minor = split.get(2).toInt()

            // The four known HTTP versions map to shared instances; any other name or number pair
            // gets a new instance.
            return if ((name == "HTTP" && major == 1 && minor == 0)) {
                kg.v_2.g
            } else if ((name == "HTTP" && major == 1 && minor == 1)) {
                kg.v_2.f
            } else if ((name == "HTTP" && major == 2 && minor == 0)) {
                kg.v_2.e
            } else if ((name == "HTTP" && major == 3 && minor == 0)) {
                kg.v_2.d
            } else {
                kg.v_2(name, major, minor)
            }
        }

        @JvmStatic
        fun queryDocumentColumn(
            context: Context, uri: Uri, columnName: String
        ): String? {
            var cursor: Cursor? = null
            var result: String? = null
            try {
                cursor = context.getContentResolver().query(
                    uri,
                    arrayOf<String>(columnName),
                    null,
                    null,
                    null
                )

                // A null cursor throws at the assertion and is caught below like any other
                // failure, so it also yields null.
                if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                    result = cursor.getString(0)
                }
            } catch (e: java.lang.Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                // The cursor is closed on every path, including after an exception.
                if (cursor != null) closeQuietly(cursor)
            }
            return result
        }

        @JvmStatic
        fun runBlockingInterruptible(block: (Any?, Any?) -> Any?): Any? {
            // Clears and discards the current thread's interrupt status before the blocking call
            // starts.
            Thread.interrupted()
            return mi.h0_2.I(ph.i_2.a, xc.v2_2(block, null))
        }

        @JvmStatic
        fun startsWith(bytes: ByteArray, prefix: ByteArray?): Boolean {
            if (prefix != null && bytes.size >= prefix.size) {
                for (i in prefix.indices) {
                    if (bytes[i] != prefix[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun toSizeBounds(coordinates: n2.w_2): androidx.compose.ui.geometry.Rect {
            // The two corners of these bounds are converted separately through coordinates.F, and
            // rectOf rebuilds the rectangle from the converted corners.
            val bounds: androidx.compose.ui.geometry.Rect = n2.z_2.f(coordinates, true)
            val topLeft: Long = coordinates.F(bounds.e())
            val bottomRight: Long = coordinates.F(
                (bounds.c.toRawBits().toLong() shl 32) or (bounds.d.toRawBits().toLong() and 0xffffffffL)
            )
            return rectOf(topLeft, bottomRight)
        }

        @JvmStatic
        fun PlaceholderRow(
            modifier: p1.r_2,
            shape: androidx.compose.ui.graphics.Shape,
            composer: u_2,
            changed: Int
        ) {
            // Draws a placeholder row: a shaped leading element followed by a weighted column
            // holding two PlaceholderLine calls.
            composer.startRestartGroup(-1547661462)
            val dirty = changed or 0x16
            val resolvedModifier: p1.r_2
            val resolvedShape: androidx.compose.ui.graphics.Shape
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composer.startDefaults()
                val companion = p1.o_2.b
                // The passed modifier and shape are kept only when bit 1 of changed is set and the
                // defaults are still valid; otherwise the default shape and the companion modifier
                // replace them.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedModifier = modifier
                    resolvedShape = shape
                } else {
                    resolvedShape = i0.e_2.b(yc.h_2.n)
                    resolvedModifier = companion
                }
                composer.endDefaults()
                val centerVertically = p1.c_2.y
                val spacing = 6f
                val rowModifier = b0.d_2.C(b0.e2_2.f(resolvedModifier, yc.h_2.f), spacing, 0.0f, 2)
                val rowPolicy = b0.z1_2.a(b0.j_2.a, centerVertically, composer, 48)
                val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                val nodeConstructor = p2.g_2.b
                // Each node is either created, when the composer is inserting, or reused, and then
                // gets its measure policy, locals, key hash and modifier, in that order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = p2.g_2.f
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy)
                val setLocals = p2.g_2.e
                androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocals)
                val setKeyHash = p2.g_2.g
                androidx.compose.runtime.v_2.A(composer, rowKeyHash, setKeyHash)
                val keyHashUpdater = p2.g_2.h
                androidx.compose.runtime.v_2.M(keyHashUpdater, composer)
                val setModifier = p2.g_2.d
                androidx.compose.runtime.v_2.Q(setModifier, composer, rowMaterialized)
                b0.d_2.g(
                    composer,
                    v.n_2.f(
                        t1.g_2.c(b0.e2_2.l(b0.d_2.A(companion, spacing), yc.h_2.h), resolvedShape),
                        (composer.consume(x0.w0_2.a) as x0.v0_2).q,
                        w1.a0_2.b
                    )
                )
                val weight = 1.0f
                // A weight of zero or less is reported through the check before the column
                // modifier is built.
                if (!(weight > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                val columnModifier = b0.d_2.C(b0.k1_2(weight, true), spacing, 0.0f, 2)
                val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
                val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = p1.a_2.c(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeConstructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, columnLocals)
                s.x0_2.p(columnKeyHash, composer, setKeyHash, composer, keyHashUpdater)
                androidx.compose.runtime.v_2.Q(setModifier, composer, columnMaterialized)
                PlaceholderLine(null, 0.0f, null, composer, 0, 7)
                PlaceholderLine(null, 0.0f, null, composer, 0, 7)
                // The first endNode closes the column and the second closes the row; the order
                // must match the two startReusableNode calls.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedShape = shape
            }
            // The restart lambda re-invokes with the resolved values and bit 1 set, so a
            // recomposition keeps the same modifier and shape.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = { restartComposer: u_2, _: Int ->
                    PlaceholderRow(resolvedModifier, resolvedShape, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun ShowContent(
            entry: k8.i_2,
            stateHolder: m1.c_2,
            content: j1.g_2,
            composer: u_2,
            changed: Int
        ) {
            composer.startRestartGroup(233973821)
            // The composable is skipped only when neither entry nor stateHolder changed, the
            // masked flags equal 146, and the composer is skipping.
            if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(stateHolder)) 32 else 16)) and 0x93) == 146 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // Passes three values derived from entry, together with a composable lambda
                // wrapping stateHolder and content, so content runs inside that call.
                androidx.compose.runtime.v_2.b(
                    arrayOf<androidx.appcompat.widget.w_2>(
                        u5.a_2.a.a(entry),
                        r5.c_2.a.a(entry),
                        e9.a_2.a.a(entry)
                    ),
                    j1.h_2.d(1808964477, l8.l_2(1, stateHolder, content), composer),
                    composer,
                    56
                )
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = { restartComposer: u_2, _: Int ->
                    ShowContent(entry, stateHolder, content, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun ToggleContent(
            changed: Int,
            content: (u_2, Int) -> Unit,
            composer: u_2,
            checked: Boolean
        ) {
            composer.startRestartGroup(1818896922)
            // Bit value 4 marks checked as changed and 2 as unchanged; 32 and 16 do the same for
            // content. If both are unchanged and changed is 0, dirty is 18 and the call can skip;
            // if checked changed, dirty is 20, and 20 and 0x13 is 16, so the body runs.
            val dirty = (if (composer.changed(checked)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                nj.g_2.d(dirty and 0x7e, content, composer, checked)
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = { restartComposer: u_2, _: Int ->
                    ToggleContent(changed or 1, content, restartComposer, checked)
                }
            }
        }

        @JvmStatic
        fun ProvideSaveableState(
            stateHolder: m1.c_2,
            content: j1.g_2,
            composer: u_2,
            changed: Int
        ) {
            composer.startRestartGroup(832919318)
            val dirty = (if (composer.changedInstance(stateHolder)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                var remembered = composer.rememberedValue()
                // The initializer is created only on the first composition and then comes back
                // from the composer's remembered slot.
                if (remembered === androidx.compose.runtime.p_2.a) {
                    remembered = EntryViewModelFactory(24)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val initializer = remembered as (Any?) -> Any?
                val owner = u5.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = l8.a_2::class
                val factoryBuilder = fj.t_2(2)
                factoryBuilder.a(l8.a_2::class, initializer)
                // Uses the owner's default creation extras when it provides them, and a fixed
                // fallback otherwise.
                val viewModel = obtainViewModel(
                    modelClass,
                    owner,
                    factoryBuilder.d(),
                    if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else t5.a_2.b,
                    composer
                ) as l8.a_2
                // Reassigned on every composition that is not skipped, so the view model always
                // refers to the current stateHolder.
                viewModel.b = m8.a_2(stateHolder)
                // Moves the stateHolder change bits up into the third parameter slot and keeps the
                // content bits. For example, dirty 0x14 becomes 0x100 or 0x10, which is 0x110.
                stateHolder.e(viewModel.a, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = { restartComposer: u_2, _: Int ->
                    ProvideSaveableState(stateHolder, content, restartComposer, changed or 1)
                }
            }
        }

        // True when the string has a non-ASCII character or a letter.
        @JvmStatic
        fun containsLetter(s: String): Boolean {
            // For example, "123-45" gives false, while "é" gives true through the code check
            // alone.
            val n = s.length
            for (i in 0 until n) {
                val c = s.get(i)
                if (c.code >= 128 || Character.isLetter(c)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun scopeToFuture(coroutineScope: mi.l0_2): androidx.concurrent.futures.n_2 {
            return io.ktor.network.sockets.p_2.E(j6.t_2(coroutineScope, 20))
        }

        @JvmStatic
        fun wrap(value: String): yg.d_2 {
            return yg.d_2(value)
        }

        @JvmStatic
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order, and equal indices form a valid empty range. Start
            // 2, end 5, size 4 throws IndexOutOfBoundsException; start 3, end 2, size 4 throws
            // IllegalArgumentException.
            if (startIndex < 0 || endIndex > size) throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")

            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Same rules as checkStartEndIndex, with only the parameter names differing in the
            // messages.
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")

            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun closeFileDescriptor(fd: java.io.FileDescriptor): Unit {
            try {
                // A failed close is only logged and never reaches the caller.
                Os.close(fd)
            } catch (ex: android.system.ErrnoException) {
                Log.e("ExifInterfaceUtils", "Error closing fd.", ex)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: java.io.Closeable?): Unit {
            // A null argument is ignored; runtime exceptions from close are rethrown, and any
            // other exception is swallowed.
            if (closeable == null) return
            try {
                closeable.close()
            } catch (ioe: java.lang.RuntimeException) {
                throw ioe
            } catch (ignored: java.lang.Exception) {
                // ignore
            }
        }

        @JvmStatic
        fun toLongArray(serializable: java.io.Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray; a LongArray is returned as the same
            // instance; any other type, or null, gives null.
            if (serializable is IntArray) {
                val intArray = serializable
                val longArray = LongArray(intArray.size)
                for (i in intArray.indices) {
                    longArray[i] = intArray[i].toLong()
                }
                return longArray
            } else if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun copyStream(inputStream: java.io.InputStream, outputStream: java.io.OutputStream) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead: Int
            // Copies until end of stream and leaves both streams open for the caller to close.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun copyBytes(input: y4.b_2, output: y4.c_2, size: Int): Unit {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var remaining = size
            // Reads in chunks of at most DEFAULT_BUFFER_SIZE. A size of 10000 reads 8192 bytes and
            // then 1808; a size of zero or less copies nothing.
            while (remaining > 0) {
                val read = input.read(
                    buffer,
                    0,
                    kotlin.math.min(
                        remaining,
                        buffer.size
                    )
                )

                // Each read must fill the requested chunk exactly; any short read throws, even if
                // more data would follow later.
                if (read != kotlin.math.min(remaining, buffer.size)) {
                    throw java.io.IOException(
                        "Failed to copy the given amount of bytes from the" + " inputstream to the output stream."
                    )
                }

                remaining -= read
                output.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun parseMediaList(json: String?): List<StatusDownload> {
            // A null or blank string gives an empty list without any parsing.
            if (json == null || json.isBlank()) return emptyList()
            // runCatching covers the whole array, so one bad item makes the result an empty list
            // rather than a partial list.
            return runCatching {
                val jsonArray: org.json.JSONArray = org.json.JSONArray(json)
                (0 until jsonArray.length()).map { index ->
                    parseMediaItem(jsonArray.getJSONObject(index))
                }
            }.getOrDefault(emptyList())
        }

        @JvmStatic
        suspend fun sendWithConverter(
            converters: ArrayList<*>,
            data: io.ktor.utils.io.t_2,
            typeInfo: eh.a_2,
            charset: Charset
        ): Any {
            val result = pi.m_2.q(
                vg.c_2(IterableFlow(converters, 2), charset, typeInfo, data, 0),
                vg.e_2(data, null, 0)
            )
            // With no converter result, the data itself is returned when its check fails.
            // Otherwise a missing or rejected type in typeInfo throws, and the remaining case
            // returns a fixed value.
            if (result == null) {
                if (!data.h()) return data
                val kotlinType = typeInfo.b
                if (kotlinType == null || !kotlinType.a()) {
                    throw dg.a_2("No suitable converter found for $typeInfo", null)
                }
                return ng.f_2.a
            }
            return result
        }

        @JvmStatic
        fun serializeMediaItems(items: ArrayList<StatusDownload>): String {
            val arr: org.json.JSONArray = org.json.JSONArray()
            for (item in items) {
                arr.put(
                    org.json.JSONObject()
                        .put("id", item.id)
                        .put(
                            "kind",
                            item.kind
                        )
                        .put("creatorId", item.creatorId)
                        .put(
                            "creatorName",
                            item.creatorName
                        )
                        .put("creatorAvatar", item.creatorAvatar)
                        .put(
                            "postedAt",
                            item.postedAt
                        )
                        .put("caption", item.caption)
                        .put(
                            "textBody",
                            item.textBody
                        )
                        .put("mediaUri", item.mediaUri)
                        .put(
                            "savedAt",
                            item.savedAt
                        )
                )
            }

            return arr.toString()
        }

        @JvmStatic
        suspend fun persistString(
            store: x8.t_2,
            json: String
        ): Unit {
            store.b(json, x0.i9_2(2))
        }

        // Bit-level initial estimate refined by two Newton steps.
        @JvmStatic
        fun approximateCubeRoot(x: Float): Float {
            // The bit-level guess is only a starting point; the two steps below refine it.
            val initialGuess: Float = java.lang.Float.intBitsToFloat(
                ((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )

            // Each Newton step for a cube root computes g − (g − x/g²)/3. For x = 8 and g = 2.1,
            // this gives 2.1 − (2.1 − 1.814)/3 ≈ 2.005.
            val cubeRootApproximate: Float = initialGuess - (initialGuess - x / (initialGuess * initialGuess)) * 0.33333334f

            return cubeRootApproximate - (cubeRootApproximate - x / (cubeRootApproximate * cubeRootApproximate)) * 0.33333334f
        }

        // Clamps the height first, then limits the width to what the remaining bits can hold.
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var widthLimit = 262142
            val clampedMinHeight = Math.min(minHeight, 262142)
            // Int.MAX_VALUE means the height is unbounded, and in that case the minimum height
            // decides the width limit below.
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            val height = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            // The larger the height, the smaller the width limit: height 100 keeps 262142, 10000
            // gives 65534, 40000 gives 32766, and 70000 gives 8190.
            if (height >= 8191) {
                if (height < 32767) {
                    widthLimit = 65534
                } else if (height < 65535) {
                    widthLimit = 32766
                } else {
                    // A height of 262143 or more is reported through n3.b_2.l, and the method then
                    // throws.
                    if (height >= 262143) {
                        n3.b_2.l(height)
                        throw androidx.fragment.app.y_2(0)
                    }
                    widthLimit = 8190
                }
            }
            // An unbounded maximum width stays unbounded, while the minimum width is always cut to
            // the limit. For example, height 20000 with widths 0..70000 gives widths 0..65534.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return n3.b_2.a(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        // Clamps the width first, then limits the height to what the remaining bits can hold.
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var heightLimit = 262142
            val clampedMinWidth = Math.min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            // Mirrors fitPrioritizingHeight with the roles swapped: the width is clamped first and
            // decides the height limit.
            val width = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (width >= 8191) {
                if (width < 32767) {
                    heightLimit = 65534
                } else if (width < 65535) {
                    heightLimit = 32766
                } else {
                    // Widths of 262143 or more are reported and then throw, just as tall heights
                    // do in the other method.
                    if (width >= 262143) {
                        n3.b_2.l(width)
                        throw androidx.fragment.app.y_2(0)
                    }
                    heightLimit = 8190
                }
            }
            // For example, width 40000 with heights 0..50000 gives heights 0..32766, and an
            // unbounded maximum height stays unbounded.
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return n3.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
        }
    }
}
