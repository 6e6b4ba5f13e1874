package app.prefs
import v1.a
import v1.b
import v1.f
import v1.g
import v1.h
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.content.ContextWrapper
import android.content.res.Resources
import android.text.InputFilter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talvito.ellavan.utils.ContentFilterConfig
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import filters.FilterOptions
import history.HistoryEntry
import java.time.ZoneId
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min
import kotlin.random.Random
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.mozilla.javascript.Function
import v1.a
import v1.g

abstract class StringResources {
    abstract val isLocked: Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun setExpanded(expanded: Boolean)
    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // Masking stops a negative low half from sign-extending over the high half.
            // packFloats(1f, 2f) is 0x3F800000_40000000.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun createPixelSize(width: Int, height: Int): xa.h_2 {
            je.o8_2.b(width)
            val widthDimension = xa.a_2(width)
            je.o8_2.b(height)
            val heightDimension = xa.a_2(height)
            return xa.h_2(widthDimension, heightDimension)
        }

        @Composable
        @JvmStatic
        fun TextFieldSelectionHandle(isStartHandle: Boolean, direction: l3.j_2, manager: u0.o0_2) {
            val observer = remember(isStartHandle, manager) { u0.l0_2(manager, isStartHandle) as j0.f1_2 }
            val offsetProvider = remember(isStartHandle, manager) { u0.p0_2(manager, isStartHandle) as u0.i_2 }
            val handlesCrossed = a3.r0_2.g(manager.p().b)
            // The selection range packs start in the high and end in the low 32 bits; each handle
            // reads its own half.
            val offset = (if (isStartHandle) manager.p().b shr 32 else manager.p().b and 0xffffffffL).toInt()
            // Height of the line that holds the handle, or 0 when there is no layout for it
            var lineHeight = 0.0f
            val layoutResult = manager.d?.d()
            if (layoutResult != null) {
                val textLayout = layoutResult.a
                if (offset >= 0) {
                    val input = textLayout.a
                    val paragraph = textLayout.b
                    if (input.a.b.length != 0) {
                        // Clamped to the last line, so an offset at the very end of the text still
                        // maps to a line.
                        val line = min(paragraph.d(offset), min(paragraph.b - 1, paragraph.f - 1))
                        // An offset past that line's end leaves the height at 0.
                        if (offset <= paragraph.c(line, false)) {
                            paragraph.m(line)
                            val infos = paragraph.h
                            val info = infos[a3.h0_2.e(line, infos)] as a3.t_2
                            val layout = info.a.d
                            // Makes the line index local to the paragraph entry found for it, by
                            // subtracting info.d.
                            val lineIndex = line - info.d
                            lineHeight = layout.e(lineIndex) - layout.g(lineIndex)
                        }
                    }
                }
            }
            val pointerHandler = remember(observer) { f0.f_2(observer, 6) as PointerInputEventHandler }
            je.u8_2.e(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                lineHeight,
                j2.l0_2.a(p1.o_2.b, observer, pointerHandler),
            )
        }

        @JvmStatic
        fun buildBackfillActions(zoneId: ZoneId, nowMillis: Long, entries: List<HistoryEntry>, kind: String): ArrayList<String> {
            val actions = ArrayList<String>()
            for (entry in entries) {
                val id = entry.id
                // The stored local time is read in zoneId before it is turned into epoch
                // milliseconds.
                val time = entry.time.atZone(zoneId).toInstant().toEpochMilli()
                var action: String? = null
                // Only entries with an id, at most five minutes ahead and at most ten years back
                if (id.length != 0 && time <= 300000L + nowMillis && time >= nowMillis - 315360000000L) {
                    val content = LinkedHashMap<String, JsonElement>()
                    content["type"] = JsonPrimitive("action_backfill")
                    content["t"] = JsonPrimitive(time)
                    content["kind"] = JsonPrimitive(kind)
                    content["id"] = JsonPrimitive(id)
                    // The map keeps insertion order, so the JSON keys always come out as type, t,
                    // kind, id.
                    action = JsonObject(content).toString()
                }
                if (action != null) {
                    actions.add(action)
                }
            }
            return actions
        }

        @JvmStatic
        fun <T> appendElement(builder: StringBuilder, element: T, transform: ((T) -> CharSequence)?) {
            when {
                transform != null -> builder.append(transform(element))
                // A null element appends "null", as StringBuilder does for a null CharSequence.
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                // Chars are appended as characters, not as their numeric code.
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }

        @JvmStatic
        fun appendParam(
            builder: kg.c0_2,
            query: String,
            nameIndex: Int,
            equalIndex: Int,
            endIndex: Int,
            decode: Boolean,
        ) {
            // Without '=', a non-blank name is added with no values, and a blank segment adds
            // nothing.
            if (equalIndex == -1) {
                val nameStart = skipLeadingSpaces(nameIndex, endIndex, query)
                val nameEnd = skipTrailingSpaces(nameStart, endIndex, query)
                if (nameEnd > nameStart) {
                    val name = if (decode) kg.a_2.d(nameStart, nameEnd, 12, query) else query.substring(nameStart, nameEnd)
                    builder.L0(name, emptyList<String>())
                    return
                }
            } else {
                val nameStart = skipLeadingSpaces(nameIndex, equalIndex, query)
                val nameEnd = skipTrailingSpaces(nameStart, equalIndex, query)
                if (nameEnd > nameStart) {
                    val name = if (decode) kg.a_2.d(nameStart, nameEnd, 12, query) else query.substring(nameStart, nameEnd)
                    // Name and value are trimmed separately, and the value may end up empty: "a= "
                    // gives "a" with "".
                    val valueStart = skipLeadingSpaces(equalIndex + 1, endIndex, query)
                    val valueEnd = skipTrailingSpaces(valueStart, endIndex, query)
                    val value = if (decode) kg.a_2.d(valueStart, valueEnd, 8, query) else query.substring(valueStart, valueEnd)
                    builder.T0(name, value)
                }
            }
        }

        @JvmStatic
        fun <T> arrayListOfAll(vararg elements: T): ArrayList<T> {
            if (elements.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(elements.asList())
        }

        @JvmStatic
        fun <T : Comparable<T>> binarySearch(list: ArrayList<T?>, element: T?): Int {
            val toIndex = list.size
            rangeCheck(list.size, toIndex)
            var low = 0
            var high = toIndex - 1
            while (low <= high) {
                // ushr keeps the midpoint right even if low + high overflows Int.
                val mid = (low + high).ushr(1)
                // compareValues orders null before any non-null value. The list must be sorted
                // ascending in that order for the search to hold.
                val comparison = compareValues(list[mid], element)
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // When the element is absent, returns -(insertion point + 1), which is always
            // negative. Searching 4 in [1, 3, 5] gives -3.
            return -(low + 1)
        }

        @JvmStatic
        fun finishList(builder: nh.b_2): nh.b_2 {
            builder.h()
            builder.c = true
            // An empty builder is swapped for the shared nh.b_2.d instance.
            if (builder.b > 0) {
                return builder
            }
            return nh.b_2.d
        }

        @JvmStatic
        fun createCenteredLayout(text: String, paint: TextPaint, width: Int, textSize: Float): StaticLayout {
            // Changes the caller's paint, and its text size stays set after return.
            paint.textSize = textSize
            // Extra line spacing is 0.2 × textSize on top of a 1.2 multiplier, so textSize 10 adds
            // 2 px per line.
            return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .setLineSpacing(textSize * 0.2f, 1.2f)
                .build()
        }

        /**
         * Whether the nodes are laid out in a row rather than a column, judged by the summed
         * distances between the centers of neighbouring nodes.
         */
        @JvmStatic
        fun isHorizontallyStacked(nodes: ArrayList<x2.r_2>): Boolean {
            // Fewer than two nodes count as horizontal.
            if (nodes.size >= 2) {
                val deltas: List<v1.a_2> = if (nodes.size <= 1) {
                    emptyList()
                } else {
                    val result = ArrayList<v1.a_2>()
                    var previous = nodes[0]
                    val last = lastIndex(nodes)
                    var i = 0
                    // Walks neighbouring pairs, so n nodes give n - 1 deltas. Each delta packs
                    // |dx| in the high and |dy| in the low 32 bits.
                    while (i < last) {
                        i++
                        val current = nodes[i]
                        val previousCenter = previous.g().c()
                        val currentCenter = current.g().c()
                        val dx = abs(
                            java.lang.Float.intBitsToFloat((previousCenter shr 32).toInt()) -
                                java.lang.Float.intBitsToFloat((currentCenter shr 32).toInt())
                        )
                        val dy = abs(
                            java.lang.Float.intBitsToFloat((previousCenter and 0xffffffffL).toInt()) -
                                java.lang.Float.intBitsToFloat((currentCenter and 0xffffffffL).toInt())
                        )
                        val packed = (java.lang.Float.floatToRawIntBits(dx).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xffffffffL)
                        result.add(v1.a_2(packed))
                        previous = current
                    }
                    result
                }
                val total: Long
                if (deltas.size == 1) {
                    total = deltas.first().a
                } else {
                    if (deltas.isEmpty()) {
                        p3.a_2.c("Empty collection can't be reduced.")
                    }
                    var sum = deltas.first()
                    val last = lastIndex(deltas)
                    for (i in 1..last) {
                        sum = v1.a_2(v1.a_2.g(sum.a, deltas[i].a))
                    }
                    total = sum.a
                }
                val x = java.lang.Float.intBitsToFloat((total shr 32).toInt())
                // The nodes count as a row only when total dy is strictly below total dx; equal
                // totals or NaN give false. Centers (0,0), (100,5), (200,0) give dx 200 and dy 10,
                // so true.
                if (!(java.lang.Float.intBitsToFloat((0xffffffffL and total).toInt()) < x)) {
                    return false
                }
            }
            return true
        }

        /**
         * Decodes UTF-8 bytes in the given range; malformed sequences become U+FFFD.
         */
        @JvmStatic
        fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String {
            if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
                throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
            }
            // Output is at most one char per input byte. A four-byte sequence makes only two
            // chars, so the buffer is never too small.
            val chars = CharArray(endIndex - beginIndex)
            var index = beginIndex
            var length = 0
            while (index < endIndex) {
                val b0 = bytes[index].toInt()
                // ASCII fast path: copies a whole run of bytes below 0x80 without going back to
                // the lead tests.
                if (b0 >= 0) {
                    chars[length++] = b0.toChar()
                    index++
                    while (index < endIndex) {
                        val b = bytes[index].toInt()
                        if (b < 0) {
                            break
                        }
                        index++
                        chars[length++] = b.toChar()
                    }
                } else if ((b0 shr 5) == -2) {
                    if (endIndex <= index + 1) {
                        chars[length++] = '\ufffd'
                        index += 1
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        if ((b1 and 0xc0) != 128) {
                            chars[length++] = '\ufffd'
                            index += 1
                        } else {
                            // Bytes are sign-extended, so the xor with 0xf80 cancels the lead's
                            // high bits and the continuation marker in one step. C3 A9 gives 0xE9
                            // ("é").
                            val codePoint = (b0 shl 6) xor (b1 xor 0xf80)
                            // Values under 0x80 are overlong two-byte forms (C0 80 would give
                            // NUL), so they are replaced.
                            chars[length++] = if (codePoint < 128) '\ufffd' else codePoint.toChar()
                            index += 2
                        }
                    }
                } else if ((b0 shr 4) == -2) {
                    if (endIndex <= index + 2) {
                        chars[length++] = '\ufffd'
                        // A truncated sequence yields one U+FFFD. It also consumes the
                        // continuation bytes already present, so they are not reported again.
                        index += if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 128) 1 else 2
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        if ((b1 and 0xc0) != 128) {
                            chars[length++] = '\ufffd'
                            index += 1
                        } else {
                            val b2 = bytes[index + 2].toInt()
                            if ((b2 and 0xc0) == 128) {
                                val codePoint = (b0 shl 12) xor (b2 xor 0xfffe1f80.toInt() xor (b1 shl 6))
                                // Rejects overlong three-byte forms (below 0x800) and encoded
                                // surrogates in D800–DFFF.
                                chars[length++] = if (codePoint < 2048) {
                                    '\ufffd'
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    '\ufffd'
                                } else {
                                    codePoint.toChar()
                                }
                                index += 3
                            } else {
                                chars[length++] = '\ufffd'
                                index += 2
                            }
                        }
                    }
                } else if ((b0 shr 3) == -2) {
                    if (endIndex <= index + 3) {
                        chars[length++] = '\ufffd'
                        index += if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 128) {
                            1
                        } else if (endIndex <= index + 2 || (bytes[index + 2].toInt() and 0xc0) != 128) {
                            2
                        } else {
                            3
                        }
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        if ((b1 and 0xc0) != 128) {
                            chars[length++] = '\ufffd'
                            index += 1
                        } else {
                            val b2 = bytes[index + 2].toInt()
                            if ((b2 and 0xc0) != 128) {
                                chars[length++] = '\ufffd'
                                index += 2
                            } else {
                                val b3 = bytes[index + 3].toInt()
                                if ((b3 and 0xc0) == 128) {
                                    val codePoint = (b0 shl 18) xor (b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12))
                                    // Anything above U+10FFFF, or below U+10000 (overlong), is
                                    // replaced instead of becoming a pair.
                                    if (codePoint > 1114111) {
                                        chars[length++] = '\ufffd'
                                    } else if (55296 <= codePoint && codePoint < 57344) {
                                        chars[length++] = '\ufffd'
                                    } else if (codePoint < 65536) {
                                        chars[length++] = '\ufffd'
                                    } else if (codePoint != 65533) {
                                        // Splits a supplementary code point into a surrogate pair.
                                        // U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00
                                        // = 0xDE00.
                                        chars[length++] = ((codePoint ushr 10) + 55232).toChar()
                                        chars[length++] = ((codePoint and 0x3ff) + 56320).toChar()
                                    } else {
                                        chars[length++] = '\ufffd'
                                    }
                                    index += 4
                                } else {
                                    chars[length++] = '\ufffd'
                                    index += 3
                                }
                            }
                        }
                    }
                } else {
                    // A stray continuation byte, or a lead of F8 or higher, gives one U+FFFD per
                    // byte.
                    chars[length++] = '\ufffd'
                    index++
                }
            }
            return chars.concatToString(0, length)
        }

        @JvmStatic
        fun compileScript(script: String) {
            org.mozilla.javascript.Context.enter().use { context ->
                context.setInterpretedMode(true)
                // Compiles only as a syntax check. A syntax error throws, and the compiled script
                // is discarded.
                context.compileString(script, null, 1, null)
            }
        }

        @JvmStatic
        fun concat(vararg arrays: LongArray): LongArray {
            // The total is summed as Long, so a sum past Int.MAX_VALUE shows up as length != size.
            var length = 0L
            for (array in arrays) {
                length += array.size.toLong()
            }
            val size = length.toInt()
            androidx.glance.appwidget.protobuf.c1_2.i(
                length,
                length == size.toLong(),
                "the total number of elements (%s) in the arrays must fit in an int",
            )
            val result = LongArray(size)
            var position = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, position, array.size)
                position += array.size
            }
            return result
        }

        @Composable
        @JvmStatic
        fun rememberHiltViewModelFactory(
            backStackEntry: ViewModelStoreOwner,
        ): ViewModelProvider.Factory? {
            // An owner without a default factory gets null rather than a Hilt factory.
            if (backStackEntry !is HasDefaultViewModelProviderFactory) {
                return null
            }
            val delegate = backStackEntry.defaultViewModelProviderFactory
            val activity = LocalContext.current.let {
                var context = it
                // Unwraps ContextWrapper layers until the nearest ComponentActivity. A context
                // outside any activity ends the loop and throws.
                while (context is ContextWrapper) {
                    if (context is ComponentActivity) {
                        return@let context
                    }
                    context = context.baseContext
                }
                throw java.lang.IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory " +
                        "but instead found: $context"
                )
            }
            return HiltViewModelFactory.createInternal(
                activity,
                delegate,
            )
        }

        @JvmStatic
        fun createBuffer(): nh.b_2 {
            return nh.b_2(10)
        }

        @Composable
        @JvmStatic
        fun collectBackStackAsState(navController: k8.y_2): State<*> {
            return pi.r0_2(navController.b.z).collectAsState()
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        /**
         * Finds the key color of a palette by a binary search over the tones for the one that
         * still reaches the requested chroma.
         */
        @JvmStatic
        fun createTonalPalette(hue: Double, chroma: Double): re.b_2 {
            val keyColor = re.a_2(hue, chroma)
            var upperTone = 100
            var lowerTone = 0
            while (true) {
                if (lowerTone >= upperTone) {
                    return re.b_2(hue, chroma, pe.a_2.c(keyColor.a, keyColor.b, lowerTone))
                }
                val midTone = (lowerTone + upperTone) / 2
                val isAscending = keyColor.a(midTone) < keyColor.a(midTone + 1)
                // Once the tone reaches the chroma (within 0.01), the search leans toward
                // whichever bound is nearer tone 50.
                if (keyColor.a(midTone) >= keyColor.b - 0.01) {
                    if (abs(lowerTone - 50) >= abs(upperTone - 50)) {
                        if (lowerTone == midTone) {
                            return re.b_2(hue, chroma, pe.a_2.c(keyColor.a, keyColor.b, lowerTone))
                        }
                        lowerTone = midTone
                        continue
                    }
                } else if (isAscending) {
                    lowerTone = midTone + 1
                    continue
                }
                upperTone = midTone
            }
        }

        @JvmStatic
        fun getResourceNameOrId(context: n8.d_2, id: Int): String {
            // Android resource ids carry a package in the top byte. Values that fit in 24 bits
            // have none, so they are returned as plain numbers without a lookup.
            if (id <= 0xFFFFFF) {
                return id.toString()
            }
            return try {
                context.a!!.resources.getResourceName(id)!!
            } catch (e: Resources.NotFoundException) {
                // An id with no resource also falls back to its decimal form.
                id.toString()
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toSequence(destination: k8.t_2): Sequence<k8.t_2> {
            // The sequence starts with destination itself and ends when je.z1_2(10) returns null.
            return generateSequence(destination, je.z1_2(10) as (k8.t_2) -> k8.t_2?)
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            // An empty collection gives 0..-1, which is an empty range.
            return 0..collection.size - 1
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        /**
         * Returns the last element of the progression from [start] to [end] with [step].
         */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Aligns end down to the step grid that passes through start. Start 0, end 10,
                    // step 3 gives 9; start 1 gives 10.
                    return end - (end.mod(step) - start.mod(step)).mod(step)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val size = -step
                    // The same for descending: start 10, end 0, step -3 gives 1 (10, 7, 4, 1).
                    return (start.mod(size) - end.mod(size)).mod(size) + end
                }
            }
            // Empty progressions, such as start ≥ end with a positive step, return end unchanged.
            return end
        }

        @JvmStatic
        fun getRotatedHue(sourceHct: pe.b_2, hues: DoubleArray, rotations: DoubleArray): Double {
            val count = min(hues.size - 1, rotations.size)
            val sourceHue = sourceHct.b
            var rotation = sourceHue
            for (i in 0 until count) {
                // The rotation comes from the segment with hues[i] ≤ hue < hues[i+1] and is
                // normalized into [0, 360).
                if (sourceHue >= hues[i] && sourceHue < hues[i + 1]) {
                    rotation = rotations[i] % 360.0
                    if (rotation < 0.0) {
                        rotation += 360.0
                    }
                    break
                }
            }
            val hue = (sourceHue + (if (min(hues.size - 1, rotations.size) <= 0) 0.0 else rotation)) % 360.0
            // The result always lies in [0, 360).
            return if (hue < 0.0) hue + 360.0 else hue
        }

        @JvmStatic
        fun <T> createStrategy(
            mode: LazyThreadSafetyMode,
            initializer: () -> T,
        ): Lazy<T> = lazy(mode, initializer)

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> =
            lazy(initializer)

        /**
         * Returns a list containing only the specified element [element].
         */
        @JvmStatic
        fun <T> listOfOne(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun <T> listOfVarargs(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()

        @JvmStatic
        fun <T : Any> listOfNullable(element: T?): List<T> = if (element != null) listOfOne(element) else emptyList()

        /**
         * Interleaves this String with the given delimiter; this String must be as long as the
         * delimiter or one character longer.
         *
         * Each delimiter character is placed after the String character at the same index.
         */
        @JvmStatic
        fun String.interleave(delimiter: String): String {
            require(this.length - delimiter.length in 0..1) {
                "Invalid input received"
            }

            val s = this
            return buildString(capacity = s.length + delimiter.length) {
                s.forEachIndexed { i: Int, char: Char ->
                    append(char)
                    if (delimiter.length > i) append(delimiter[i])
                }
            }
        }

        @JvmStatic
        fun <T> mutableListOfAll(vararg elements: T): ArrayList<T> {
            if (elements.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(elements.asList())
        }

        @JvmStatic
        fun <T> List<T>.simplifyList(): List<T> {
            // With two or more elements, the receiver itself is returned, not a copy.
            return when (size) {
                0 -> emptyList()
                1 -> listOfOne(get(0))
                else -> this
            }
        }

        @JvmStatic
        fun parseIntegerValue(reader: nb.b_2, composition: com.airbnb.lottie.b_2): jb.a_2 {
            return jb.a_2(0, mb.p_2.a(reader, composition, 1.0f, mb.f_2.b, false))
        }

        @JvmStatic
        fun parseFloatValue(reader: nb.a_2, composition: com.airbnb.lottie.b_2, isDp: Boolean): jb.b_2 {
            return jb.b_2(mb.p_2.a(reader, composition, if (isDp) ob.h_2.c() else 1.0f, mb.f_2.c, false), 3)
        }

        /**
         * Parses gradient keyframes; when start and end stops differ in count, both are
         * resampled at the merged, sorted and de-duplicated stop positions.
         */
        @JvmStatic
        fun parseGradientColorValue(reader: nb.b_2, composition: com.airbnb.lottie.b_2, points: Int): jb.a_2 {
            val parser = u9.o_2()
            parser.a = points
            val keyframes = mb.p_2.a(reader, composition, 1.0f, parser, false)
            for (i in 0 until keyframes.size) {
                var keyframe = keyframes[i] as pb.a_2
                val start = keyframe.b as kb.d_2?
                val end = keyframe.c as kb.d_2?
                if (start != null && end != null) {
                    val startPositions = start.a
                    val endPositions = end.a
                    // Stops are resampled only when the counts differ. Equal counts keep their own
                    // positions even if those positions differ.
                    if (startPositions.size != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        // Sorting first puts equal positions next to each other. Starting from NaN
                        // always keeps the first value, since NaN equals nothing. Start [0, 1] and
                        // end [0, 0.5, 1] merge to [0, 0.5, 1].
                        merged.sort()
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until total) {
                            val position = merged[j]
                            if (position != last) {
                                merged[count] = position
                                count++
                                last = merged[j]
                            }
                        }
                        val positions = merged.copyOfRange(0, count)
                        keyframe = pb.a_2(start.b(positions), end.b(positions))
                    }
                }
                keyframes[i] = keyframe
            }
            return jb.a_2(1, keyframes)
        }

        @JvmStatic
        fun parseScaleValue(reader: nb.a_2, composition: com.airbnb.lottie.b_2): jb.a_2 {
            return jb.a_2(2, mb.p_2.a(reader, composition, 1.0f, mb.f_2.d, false))
        }

        @JvmStatic
        fun parsePointValue(reader: nb.b_2, composition: com.airbnb.lottie.b_2): jb.a_2 {
            return jb.a_2(3, mb.p_2.a(reader, composition, ob.h_2.c(), mb.f_2.f, true))
        }

        /**
         * Parses at most 1000 parameters from [query]; bit 8 of [flags] turns on decoding.
         */
        @JvmStatic
        fun parseQueryString(flags: Int, query: String): kg.a0_2 {
            val decode = (flags and 8) != 0
            // An empty query returns kg.z_2.b without building anything.
            if (query.lastIndex < 0) {
                return kg.z_2.b
            }
            val builder = kg.c0_2(9)
            var count = 0
            var nameIndex = 0
            var equalIndex = -1
            for (index in 0..query.lastIndex) {
                // At most 1000 parameters are added. Once the cap is hit, the rest of the query,
                // including the tail after the last '&', is ignored.
                if (count == 1000) {
                    break
                }
                when (query[index]) {
                    '&' -> {
                        appendParam(builder, query, nameIndex, equalIndex, index, decode)
                        count++
                        nameIndex = index + 1
                        equalIndex = -1
                    }
                    '=' -> if (equalIndex == -1) equalIndex = index
                }
            }
            // The segment after the last '&' is added here. "a=1&b" yields two parameters, while a
            // trailing '&' leaves an empty segment that appendParam drops.
            if (count != 1000) {
                appendParam(builder, query, nameIndex, equalIndex, query.length, decode)
            }
            return kg.d0_2(builder.b as Map<*, *>, true)
        }

        @Composable
        @JvmStatic
        fun getPluralString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
            // quantity only picks the plural form. It appears in the text only if it is also
            // passed in formatArgs.
            return LocalResources.current.getQuantityString(id, quantity, *formatArgs)
        }

        @JvmStatic
        fun rangeCheck(size: Int, toIndex: Int) {
            // fromIndex is fixed at 0 here, so only toIndex is checked.
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @Composable
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun rememberNavController(vararg navigators: k8.k0_2): k8.y_2 {
            val context = LocalContext.current
            val saver = s0.k(ce.a3_2(14), ee.f0_2(context, 1), false, 26) as Saver<k8.y_2, Any>
            val createController = remember(context) { ce.l2(context, 3) as () -> k8.y_2 }
            // The navigators act as keys, so a different set creates and saves a new controller.
            val navController = rememberSaveable(*navigators, saver = saver, init = createController)
            for (navigator in navigators) {
                navController.b.s.a(navigator)
            }
            return navController
        }

        @JvmStatic
        fun callScriptFunction(script: String, functionName: String, vararg args: String): String {
            org.mozilla.javascript.Context.enter().use { context ->
                context.setInterpretedMode(true)
                // Sets up the standard objects without the bridges to Java packages that
                // initStandardObjects adds.
                val scope = context.initSafeStandardObjects()
                // functionName doubles as the source name in script error messages.
                context.evaluateString(scope, script, functionName, 1, null)
                // A name that is not bound to a function fails the cast with ClassCastException.
                // Args reach the script as Java Strings.
                return (scope.get(functionName, scope) as Function).call(context, scope, scope, args).toString()
            }
        }

        @JvmStatic
        fun setCollectionInfo(info: f4.d_2, node: x2.r_2) {
            val nodeInfo = info.a
            val collectionInfo = node.k().a.g(x2.v_2.f) as x2.d_2?
            if (collectionInfo != null) {
                nodeInfo.setCollectionInfo(
                    AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.a, collectionInfo.b, false, 0)
                )
                return
            }
            val groupedChildren = ArrayList<x2.r_2>()
            if (node.k().a.g(x2.v_2.e) != null) {
                val children = x2.r_2.j(4, node)
                for (i in 0 until children.size) {
                    val child = children[i] as x2.r_2
                    if (child.k().a.c(x2.v_2.I)) {
                        groupedChildren.add(child)
                    }
                }
            }
            if (groupedChildren.isNotEmpty()) {
                val isHorizontal = isHorizontallyStacked(groupedChildren)
                // A row becomes 1 × n and a column n × 1, where n is the number of children
                // carrying x2.v_2.I.
                nodeInfo.setCollectionInfo(
                    AccessibilityNodeInfo.CollectionInfo.obtain(
                        if (isHorizontal) 1 else groupedChildren.size,
                        if (isHorizontal) groupedChildren.size else 1,
                        false,
                        0,
                    )
                )
            }
        }

        @JvmStatic
        fun setCollectionItemInfo(info: f4.d_2, node: x2.r_2) {
            if (node.k().a.g(x2.v_2.g) != null) {
                throw ClassCastException()
            }
            val parent = node.l() ?: return
            if (parent.k().a.g(x2.v_2.e) == null) {
                return
            }
            val collectionInfo = parent.k().a.g(x2.v_2.f) as x2.d_2?
            if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) {
                return
            }
            if (!node.k().a.c(x2.v_2.I)) {
                return
            }
            val groupedChildren = ArrayList<x2.r_2>()
            val siblings = x2.r_2.j(4, parent)
            var index = 0
            for (i in 0 until siblings.size) {
                val sibling = siblings[i] as x2.r_2
                if (sibling.k().a.c(x2.v_2.I)) {
                    groupedChildren.add(sibling)
                    // The item's index is the number of grouped siblings whose c.x() is smaller
                    // than this node's.
                    if (sibling.c.x() < node.c.x()) {
                        index++
                    }
                }
            }
            if (groupedChildren.isNotEmpty()) {
                val isHorizontal = isHorizontallyStacked(groupedChildren)
                val rowIndex = if (isHorizontal) 0 else index
                val columnIndex = if (isHorizontal) index else 0
                val selected = (node.k().a.g(x2.v_2.I) ?: false) as Boolean
                info.a.setCollectionItemInfo(
                    AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, selected)
                )
            }
        }

        /**
         * Returns a pseudo-random permutation of this collection.
         *
         * See also java.util.Collections.shuffle
         */
        @JvmStatic
        fun <T> shuffled(coll: Iterable<T>): List<T> = coll.toMutableList().apply { shuffle() }

        /**
         * Returns a new list with the elements of this list randomly shuffled
         * using the specified [random] instance as the source of randomness.
         */
        @JvmStatic
        fun <T> shuffledWith(list: List<T>, random: Random): List<T> {
            val result = list.toMutableList()
            for (i in lastIndex(result) downTo 1) {
                // Fisher–Yates: j is drawn from 0..i inclusive, so an element may stay in place
                // and every permutation is equally likely.
                val j = random.nextInt(0, i + 1)
                // set returns the old value at i, so this one line swaps the two slots.
                result[j] = result.set(i, result[j])
            }
            return result
        }

        @Composable
        @JvmStatic
        fun getStringResource(id: Int): String {
            val context = LocalResources.current
            return context.getString(id)
        }

        @Composable
        @JvmStatic
        fun getFormattedStringResource(id: Int, vararg formatArgs: Any?): String {
            val context = LocalResources.current
            return context.getString(id, *formatArgs)
        }

        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun skipTrailingSpaces(startIndex: Int, endIndex: Int, text: String): Int {
            var end = endIndex
            // Never moves below startIndex; an all-whitespace span returns startIndex.
            while (end > startIndex && text[end - 1].isWhitespace()) {
                end--
            }
            return end
        }

        @JvmStatic
        fun skipLeadingSpaces(startIndex: Int, endIndex: Int, text: String): Int {
            var start = startIndex
            // Never moves past endIndex; an all-whitespace span returns endIndex.
            while (start < endIndex && text[start].isWhitespace()) {
                start++
            }
            return start
        }

        /**
         * Reports every visible node below [fromNode] that can scroll vertically, together with
         * its depth, and descends into those nodes as well.
         */
        @JvmStatic
        fun visitScrollCaptureCandidates(fromNode: x2.r_2, depth: Int, onCandidate: ag.w1_2) {
            val nodes = d1.e_2(arrayOfNulls<x2.r_2>(16))
            var children = fromNode.i(false, false)
            while (true) {
                nodes.d(nodes.c, children)
                while (true) {
                    val size = nodes.c
                    if (size == 0) {
                        return
                    }
                    val node = nodes.k(size - 1) as x2.r_2
                    val hidden = x2.u_2.e(node)
                    val config = node.d
                    val properties = config.a
                    // Hidden nodes, and nodes with x2.v_2.i, are dropped together with their whole
                    // subtree.
                    if (hidden || properties.c(x2.v_2.i)) {
                        continue
                    }
                    val coordinator = node.d()
                        ?: throw n1.r_2.d("Expected semantics node to have a coordinator.")
                    val bounds = je.u8_2.K(n2.z_2.f(coordinator, true))
                    // Bounds with zero or negative area are skipped along with their subtree.
                    if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                        continue
                    }
                    val scrollByOffset = config.a.g(x2.m_2.e) as kotlin.Function<*>?
                    val verticalScrollRange = properties.g(x2.v_2.v) as x2.k?
                    if (scrollByOffset != null && verticalScrollRange != null &&
                        (verticalScrollRange.b.invoke() as Number).toFloat() > 0.0f
                    ) {
                        val candidateDepth = 1 + depth
                        onCandidate.invoke(w2.f_2(node, candidateDepth, bounds, coordinator))
                        visitScrollCaptureCandidates(node, candidateDepth, onCandidate)
                        // The candidate's subtree is covered by the recursive call at depth + 1,
                        // so its children are not pushed here.
                        continue
                    }
                    // A non-candidate's children go on the stack and are visited next. The walk
                    // ends when the stack is empty.
                    children = node.i(false, false)
                    break
                }
            }
        }

        @JvmStatic
        fun hasSameFemaleSingerSetting(options: FilterOptions, config: ContentFilterConfig): Boolean {
            return options.allowFemaleSingers == config.allowFemaleSingers
        }
    }
}
