/*
 * Collects static helpers around an abstract database writer: a subclass supplies SQL text and a
 * binding step, and writeToConnection prepares the statement, binds one value, steps it and then
 * calls ListItem.afterWrite. The companion groups unrelated tools: coroutine launching and network
 * fallbacks for ViewModels, TLS wire encoding, exact and saturating long arithmetic, packed-long
 * size and float helpers, pointer velocity sampling with a least-squares fit, URL builder copying,
 * Compose state tied to a lifecycle, and ContentValues and stream copying. Some helpers call each
 * other: writeEcPoint uses writePaddedBigInt, clampSize uses toPixels, readAllBytes uses
 * copyStream, and polyFitLeastSquares uses dot. The only mutable shared state is the three
 * nullable singleton fields, and nothing here assigns them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.prefs
import androidx.compose.runtime.c
import androidx.compose.runtime.j

import android.content.ContentValues
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import attrs.AttrKey
import attrs.AttributeStore
import bytes.PacketBuffer
import compose.LifecycleLocals
import db.ListItem
import errors.Failures
import geometry.Offsets
import input.PointerChange
import input.PointerChanges
import io.ktor.http.Url
import io.ktor.utils.io.D
import io.ktor.utils.io.G
import io.ktor.utils.io.H
import io.ktor.utils.io.m0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.math.RoundingMode
import java.net.Proxy
import java.nio.channels.UnresolvedAddressException
import java.security.spec.ECPoint
import java.util.Collections
import java.util.Spliterators
import java.util.concurrent.CancellationException
import java.util.stream.Stream
import java.util.stream.StreamSupport
import jobs.DispatchFailure
import jobs.Failure
import jobs.JobStates
import jobs.TimeoutFailure
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.SharedLogger
import navigation.NavigatorName
import navigation.NavigatorRegistry
import network.ProxyKind
import ordering.OrderedValue
import packets.Packets
import runtime.SharedDispatcher
import runtime.SharedPool
import scopes.ScopedCoroutine
import sizing.Extent
import sizing.ImageSize
import sizing.PixelExtent
import sizing.ScaleMode
import sqlite.Connection
import sqlite.Statement
import state.StateHolder
import tls.TlsException
import tls.TlsHandshakeType
import tls.TlsRecord
import tracking.VelocityHolder
import tree.TreeNode
import tree.TypedNodeIterator
import velocity.AxisTracker

/**
 * Base for single-row writers; a subclass supplies the statement text and how one value is bound
 * into it, and inherits the prepare, bind, step and close sequence.
 */
abstract class Helpers {

    /**
     * Called once on each writeToConnection call to prepare a fresh statement, so it may return
     * the same text every time.
     */
    abstract fun getSql(): String

    /**
     * Receives the prepared statement and the non-null value before step runs, so every parameter
     * must be bound here.
     */
    abstract fun writeMessage(p0: Statement, p1: Any)

    open fun writeToConnection(connection: Connection, value: Any?) {
        // A null value returns at once, so nothing is prepared and ListItem.afterWrite is not
        // called.
        val message = value ?: return
        val prepareStatement = connection.prepare(getSql())
        // use closes the statement even when binding or step throws; such an exception also skips
        // afterWrite below.
        prepareStatement.use {
            this.writeMessage(it, message)
            it.step()
        }
        // Runs only after step has returned normally, once per written value.
        ListItem.afterWrite(connection)
    }

    companion object {
        /**
         * Runs [block] in the ViewModel's scope on the IO dispatcher, once for the content filter in
         * force and again each time it changes (a change cancels a run still going). The ViewModels'
         * loads check their answer against ContentFilterState.current before they publish it.
         */
        @JvmStatic
        fun launchInLifecycle(viewModel: ViewModel, block: suspend () -> Unit): kotlinx.coroutines.Job =
            viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                // collectLatest cancels a block still running when a new filter value arrives and
                // then starts it again. The returned Job lasts as long as this collection, so
                // cancelling it, or clearing the ViewModel, stops both.
                com.talvito.ellavan.utils.ContentFilterState.state.collectLatest { block() }
            }

        /**
         * Asks the catalog server through [primary]; when that fails with an I/O error (no network,
         * server down) answers from the offline subset through [fallback]. Other errors propagate.
         */
        @JvmStatic
        suspend fun <T> retryOnIoError(primary: suspend () -> T, fallback: suspend () -> T): T =
            try {
                // Only IOException leads to the fallback. Cancellation and other exceptions
                // propagate unchanged, and anything thrown by the fallback itself reaches the
                // caller.
                primary()
            } catch (e: java.io.IOException) {
                fallback()
            }

        /**
         * Process-wide nullable singleton that starts as null; readers must handle the unset case.
         */
        @JvmField
        var sharedLogger: SharedLogger? = null
        @JvmField
        var sharedDispatcher: SharedDispatcher? = null
        @JvmField
        var sharedPool: SharedPool? = null
        /**
         * Both defaults are zero, meaning no flag bits are set.
         */
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0

        /**
         * Writes an unsigned big-endian integer padded with leading zeros. fieldByteSize is
         * treated as a bit count, so 256 gives (256+7) ushr 3 = 32 bytes. Leading zero bytes in
         * value are skipped first, so a 33-byte array that starts with a 0x00 sign byte writes
         * only 32 bytes with no padding, and a 31-byte array gets one zero byte in front.
         */
        @JvmStatic
        fun writePaddedBigInt(out: PacketBuffer, value: ByteArray, fieldByteSize: Int) {
            val intLength = (fieldByteSize + 7) ushr 3
            var absIdx = -1
            var i = 0
            while (true) {
                if (i >= value.size) break
                if (value[i].toInt() != 0) { absIdx = i; break }
                i++
            }
            // missing is the number of zero bytes needed to reach intLength. It is zero or less
            // when the significant bytes already fill the field, and then no padding is written.
            val missing = intLength - (value.size - absIdx)
            if (missing > 0) Packets.writeFully(out, ByteArray(missing), 0, missing)
            Packets.writeFully(out, value, absIdx, value.size - absIdx)
        }

        @JvmStatic
        fun writeEcPoint(out: PacketBuffer, point: ECPoint, keyExchangeSize: Int) {
            // The point is built in its own buffer so that its full length is known before the
            // one-byte length prefix is written.
            val pointPayload = PacketBuffer()
            // 0x04 marks the uncompressed form, in which X and Y follow one after the other, each
            // padded to the same width.
            pointPayload.writeByte(0x04)
            writePaddedBigInt(pointPayload, point.affineX.toByteArray(), keyExchangeSize)
            writePaddedBigInt(pointPayload, point.affineY.toByteArray(), keyExchangeSize)
            // The length prefix is a single byte. For a 256-bit curve it is 1 + 32 + 32 = 65.
            out.writeByte((Packets.remaining(pointPayload) and 0xFF).toByte())
            Packets.writePacket(out, pointPayload)
        }

        @JvmStatic
        suspend fun writeTlsRecord(stream: m0_2, record: TlsRecord) {
            stream.D(record.type.code.toByte())
            stream.D(0x03.toByte())
            stream.D(record.version.code.toByte())
            stream.H((Packets.remaining(record.packet) and 0xFFFF).toShort())
            stream.G(record.packet)
            stream.c()
        }

        @JvmStatic
        fun writeHandshakeHeader(out: PacketBuffer, type: TlsHandshakeType, length: Int) {
            // A handshake length field has 24 bits, so 16777215 (2^24 - 1) is the largest value
            // allowed. Larger values throw before anything is written.
            if (length > 16777215) throw TlsException("TLS handshake size limit exceeded: $length", 0)
            // Packs the type into the top byte and the length into the low three bytes of one int.
            // For example, type 1 with length 300 gives 0x0100012C.
            out.writeInt((type.code shl 24) or length)
        }

        @JvmStatic
        fun rawFloatBitsCopy(value: Long): Long {
            val hi = java.lang.Float.floatToRawIntBits((value shr 32).toInt().toFloat())
            val lo = java.lang.Float.floatToRawIntBits(value.toInt().toFloat())
            return (lo.toLong() and 0xFFFFFFFFL) or (hi.toLong().shl(32))
        }

        @JvmStatic
        fun cornerRadiusToString(v: Long): String {
            val x = java.lang.Float.intBitsToFloat((v shr 32).toInt())
            val y = Float.fromBits(v.toInt())
            if (x == y) {
                return "CornerRadius.circular(${Checks.formatDecimal(Float.fromBits((v shr 32).toInt()))})"
            } else {
                return "CornerRadius.elliptical(${Checks.formatDecimal(Float.fromBits((v shr 32).toInt()))}, ${Checks.formatDecimal(Float.fromBits(v.toInt()))})"
            }
        }

        @JvmStatic
        fun toDoubleFromBits(bits: Long): Double = (bits.ushr(11)).toDouble() * 2048 + (bits and 0x7ff)

        @JvmStatic
        fun unsignedLongToString(radix: Int, value: Long): String {
            if (value >= 0) return value.toString(radix)
            val divisor = radix.toLong()
            var quotient = (value ushr 1) / divisor shl 1
            var remainder = value - quotient * divisor
            if (remainder >= divisor) {
                remainder -= divisor
                quotient += 1L
            }
            return quotient.toString(radix) + remainder.toString(radix)
        }

        @JvmStatic
        fun requireSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                // When size and step are equal, both are the same non-positive number, so the
                // message names only size.
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun packIntPair(a: Int, b: Int): Long {
            return (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun createDefaultState(): StateHolder = StateHolder()

        @JvmStatic
        fun multiplySaturated(left: Long, right: Long): Long {
            // The sum counts the magnitude bits both operands leave unused. For 3 * 4 it is 62 + 0
            // + 61 + 0 = 123. For 2^32 * 2^32 it is 31 + 0 + 31 + 0 = 62.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(left) +
                    java.lang.Long.numberOfLeadingZeros(left.inv()) +
                    java.lang.Long.numberOfLeadingZeros(right) +
                    java.lang.Long.numberOfLeadingZeros(right.inv())

            // More than 65 spare bits means the product surely fits, so the plain multiply is
            // exact.
            if (leadingZeros > 65) return left * right

            // Adding the sign bit of left xor right wraps MAX_VALUE to MIN_VALUE when the signs
            // differ, so limit already has the right sign.
            val limit = Long.MAX_VALUE + ((left xor right).ushr(63))

            // The product may overflow here, so it is verified by division before it is returned.
            if (!((left < 0) and (right == Long.MIN_VALUE) || (leadingZeros < 64))) {
                // Below 64 spare bits the product surely overflows, so those cases go straight to
                // limit. A negative left with right equal to MIN_VALUE is also excluded, because
                // MIN_VALUE / -1 wraps back to MIN_VALUE and the division check would wrongly
                // pass.
                val product = left * right

                // Testing left == 0 first avoids dividing by zero, and a zero product is always
                // exact.
                if (left == 0L || product / left == right) {
                    return product
                }
            }

            return limit
        }

        @JvmStatic
        fun readAllBytes(stream: InputStream): ByteArray {
            // available() is only a size hint, so the buffer starts at 8192 bytes or more and
            // grows as needed. The stream is read to its end but not closed.
            val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, buffer)
            return buffer.toByteArray()
        }

        @JvmStatic
        fun launchInBackground(viewModel: ViewModel, block: suspend () -> Unit) {
            // The Job is discarded, so the block cannot be cancelled on its own; it stops only
            // when the ViewModel scope is cancelled.
            viewModel.viewModelScope.launch(Dispatchers.IO) { block() }
        }

        /** Runs [block]; on a network error the result of [fallback] is used instead, if it has one. */
        @JvmStatic
        suspend fun <T> runWithNetworkFallback(block: suspend () -> T, fallback: suspend () -> T?): T {
            // The return inside try exits on success, so the code below runs only with a caught
            // exception.
            val error = try {
                return block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown at once so that it never triggers the fallback.
                throw e
            } catch (e: Exception) {
                e
            }
            // Only I/O and address-resolution failures fall back. Other Exceptions are rethrown,
            // and Errors are never caught here.
            if (error !is IOException && error !is UnresolvedAddressException) {
                throw error
            }
            // A null fallback result counts as no offline answer, and the original network error
            // is thrown instead.
            return fallback() ?: throw error
        }

        /**
         * Runs block on the current thread with no dispatch. It returns COROUTINE_SUSPENDED when
         * the block suspends or children are still running; otherwise it returns the unboxed
         * result or throws.
         */
        @JvmStatic
        fun <T> startUndispatched(
            coroutine: ScopedCoroutine<T>,
            alwaysRethrow: Boolean,
            receiver: ScopedCoroutine<T>,
            block: suspend ScopedCoroutine<T>.() -> T
        ): Any? {
            var result: Any?
            try {
                result = block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: DispatchFailure) {
                // A failure from dispatch completes the coroutine with the underlying reason and
                // also throws it to the caller.
                val cause = e.reason
                coroutine.completeWith(Failure(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes a Failure result and goes through the same
                // completion path as a normal value.
                result = Failure(e, false)
            }
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.completeOnce(result)
                // While children are still pending, the coroutine is not finished here, so the
                // method reports suspension below.
                if (state !== JobStates.WAITING_CHILDREN) {
                    coroutine.afterUndispatched()
                    if (state is Failure) {
                        if (!alwaysRethrow) {
                            val cause = state.cause
                            // A timeout of this very coroutine is not rethrown.
                            if (cause is TimeoutFailure && cause.owner === coroutine) {
                                // In this case the block's own outcome wins over the timeout: its
                                // exception is thrown, or its value is returned as is.
                                if (result is Failure) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        throw state.cause
                    }
                    // JobStates.unbox turns the final state back into the plain value.
                    result = JobStates.unbox(state)
                    return result
                }
            }
            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun <T> streamOf(start: TreeNode, type: Class<T>): Stream<T> {
            // 273 = DISTINCT | ORDERED | NONNULL
            return StreamSupport.stream(Spliterators.spliteratorUnknownSize(TypedNodeIterator(start, type), 273), false)
        }

        @JvmStatic
        fun takeFrom(builder: AddressBuilder, url: Url) {
            builder.protocol = url.v
            builder.host = url.a
            builder.updatePort(url.a())
            UrlPaths.setEncodedPath(builder, url.x.value as String)
            builder.user = url.z.value as String?
            builder.password = url.A.value as String?
            val parameters = QueryBuilder(9)
            parameters.appendAll(QueryStrings.parse(6, url.y.value as String))
            builder.parameters = parameters
            builder.encodedParameters = androidx.appcompat.app.r0_2(parameters)
            builder.fragment = url.B.value as String
            builder.trailingQuery = url.e
        }

        @JvmStatic
        fun copyFrom(builder: AddressBuilder, url: AddressBuilder) {
            builder.protocol = url.protocol
            builder.host = url.host
            builder.updatePort(url.port)
            builder.pathSegments = url.pathSegments
            builder.user = url.user
            builder.password = url.password
            val parameters = QueryBuilder(9)
            ValueUtils.appendAll(parameters, url.parameters)
            builder.parameters = parameters
            builder.encodedParameters = androidx.appcompat.app.r0_2(parameters)
            builder.fragment = url.fragment
            builder.trailingQuery = url.trailingQuery
        }

        @JvmStatic
        fun toPixels(extent: Extent, scale: ScaleMode): Int {
            if (extent is PixelExtent) {
                return extent.px
            }
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw androidx.fragment.app.y_2(0)
            }
        }

        @JvmStatic
        fun addPointerChange(holder: VelocityHolder, change: PointerChange, offset: Long) {
            val tracker = holder.tracker as androidx.core.widget.k
            val xTracker = tracker.a as AxisTracker
            val yTracker = tracker.c as AxisTracker
            val wentDown = PointerChanges.wentDown(change)
            val uptime = change.uptime
            // A press starts a new gesture, so both sample rings are cleared and their indexes
            // reset before any new sample is added.
            if (wentDown) {
                yTracker.samples.fill(null)
                yTracker.index = 0
                xTracker.samples.fill(null)
                xTracker.index = 0
                tracker.b = 0L
            }
            // A release adds no samples; it only decides whether the old samples are cleared.
            if (!PointerChanges.wentUp(change)) {
                // Historical points are fed oldest first, then the current position, so samples
                // stay in time order. Every position is shifted by offset.
                val history = change.history ?: emptyList()
                val size = history.size
                for (i in 0 until size) {
                    val point = history[i]
                    tracker.a(point.uptime, Offsets.plus(point.position, offset))
                }
                tracker.a(uptime, Offsets.plus(change.position, offset))
            }
            // Reset when the pointer goes up more than 40 ms after the last movement.
            if (PointerChanges.wentUp(change) && uptime - tracker.b > 40L) {
                yTracker.samples.fill(null)
                yTracker.index = 0
                xTracker.samples.fill(null)
                xTracker.index = 0
                tracker.b = 0L
            }
            tracker.b = uptime
        }

        @JvmStatic
        fun collectStateWithLifecycle(
            flow: Flow<*>,
            initialValue: Serializable,
            composer: androidx.compose.runtime.u_2
        ): androidx.compose.runtime.d1_2 {
            val lifecycleOwner = composer.consume(LifecycleLocals.OWNER) as LifecycleOwner
            val minActiveState = Lifecycle.State.STARTED
            return produceLifecycleState(
                flow, initialValue, lifecycleOwner.lifecycle, minActiveState, EmptyCoroutineContext, composer, 48
            )
        }

        @JvmStatic
        fun produceLifecycleState(
            flow: Flow<*>,
            initialValue: Any?,
            lifecycle: Lifecycle,
            minActiveState: Lifecycle.State,
            context: CoroutineContext,
            composer: androidx.compose.runtime.u_2,
            changed: Int
        ): androidx.compose.runtime.d1_2 {
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
            val lifecycleChanged = composer.changedInstance(lifecycle)
            // The producer is rebuilt when the flow, lifecycle, context or minActiveState changes
            // according to the composer and the changed flags.
            val invalid = ((changed and 0x1c00 xor 0xc00) > 2048 && composer.changed(minActiveState.ordinal) ||
                    (changed and 0xc00) == 2048) or lifecycleChanged or composer.changedInstance(context) or composer.changedInstance(flow)
            var producer = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            if (invalid || producer === empty) {
                val created = androidx.compose.runtime.y1_2(lifecycle, minActiveState, context, flow, null, 14)
                composer.updateRememberedValue(created)
                producer = created
            }
            val block = producer as (Any?, Any?) -> Any?
            var stored = composer.rememberedValue()
            // The state holder is created only once, so initialValue matters only on the first
            // composition and later values come from collection.
            if (stored === empty) {
                stored = androidx.compose.runtime.v_2.H(initialValue)
                composer.updateRememberedValue(stored)
            }
            val state = stored as androidx.compose.runtime.d1_2
            val effectKeys = keys.copyOf(4)
            val blockChanged = composer.changedInstance(block)
            var effect = composer.rememberedValue()
            // The effect is recreated only when the producer instance changes, so it always runs
            // the current producer against the same state.
            if (blockChanged || effect === empty) {
                effect = androidx.compose.runtime.d3_2(block, state, null, 3)
                composer.updateRememberedValue(effect)
            }
            androidx.compose.runtime.v_2.j(effectKeys, effect as (Any?, Any?) -> Any?, composer)
            return state
        }

        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun clampSize(width: Int, height: Int, size: ImageSize, scale: ScaleMode, maxSize: ImageSize): Long {
            var w = width
            var h = height
            // ORIGINAL keeps the caller's width and height. Any other size is resolved through
            // toPixels, which may give the MIN_VALUE or MAX_VALUE sentinels.
            if (size != ImageSize.ORIGINAL) {
                w = toPixels(size.width, scale)
                h = toPixels(size.height, scale)
            }
            val maxWidth = maxSize.width
            val maxHeight = maxSize.height
            // Only pixel bounds clamp, and sentinel values are passed through unchanged.
            if (maxWidth is PixelExtent && w != Int.MIN_VALUE && w != Int.MAX_VALUE) {
                val px = maxWidth.px
                if (w > px) {
                    w = px
                }
            }
            if (maxHeight is PixelExtent && h != Int.MIN_VALUE && h != Int.MAX_VALUE) {
                val px = maxHeight.px
                if (h > px) {
                    h = px
                }
            }
            return (h.toLong() and 0xFFFFFFFFL) or (w.toLong() shl 32)
        }

        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw androidx.fragment.app.y_2(0)
            }
        }

        @JvmStatic
        fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues {
            val values = ContentValues(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                when (value) {
                    null -> values.putNull(key)
                    is String -> values.put(key, value)
                    is Int -> values.put(key, value)
                    is Long -> values.put(key, value)
                    is Boolean -> values.put(key, value)
                    is Float -> values.put(key, value)
                    is Double -> values.put(key, value)
                    is ByteArray -> values.put(key, value)
                    is Byte -> values.put(key, value)
                    is Short -> values.put(key, value)
                    else -> {
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return values
        }

        @JvmStatic
        fun copyStream(stream: InputStream, out: OutputStream): Long {
            val buffer = ByteArray(8192)
            var read = stream.read(buffer)
            var total = 0L
            while (read >= 0) {
                out.write(buffer, 0, read)
                total += read.toLong()
                read = stream.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) {
                return div
            }
            // 1 or -1, the sign of the exact quotient
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // This point is reached only with a non-zero remainder, so the check always
                    // receives false.
                    Checks.checkArgument(rem == 0L)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                // FLOOR moves only negative quotients and CEILING only positive ones. For p = -7
                // and q = 2, div is -3, and FLOOR gives -4.
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // Compares the remainder with half the divisor as absRem - (|q| - absRem),
                    // which avoids the overflow 2 * absRem could cause. Zero means an exact tie: 7
                    // / 2 under HALF_EVEN has div 3, which is odd, so the result rounds to 4.
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum.toLong() else div
        }

        @JvmStatic
        fun dot(a: FloatArray, b: FloatArray): Float {
            val length = a.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += a[i] * b[i]
            }
            return sum
        }

        @JvmStatic
        fun longEquals(a: Long, b: Long): Boolean {
            return a == b
        }

        /** Binary GCD of two non-negative values. */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            Checks.checkNonNegative(a, "a")
            Checks.checkNonNegative(b, "b")
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // Factors of two are removed from both values and the smaller shared count is restored
            // at the end. gcd(12, 18) strips 12 to 3 and 18 to 9.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            while (x != y) {
                val delta = x - y
                // Branch-free steps: minDeltaOrZero is delta when x < y and 0 otherwise. y becomes
                // min(x, y), and x becomes |x - y| with its trailing zeros removed. The difference
                // of two odd numbers is even, so x stays odd. For 3 and 9 the values become 3 and
                // 3, giving 3 shl 1 = 6.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                y += minDeltaOrZero
                x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return x shl Math.min(aTwos, bTwos)
        }

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                // The platform method is looked up by reflection. If it is missing, or if anything
                // throws, the catch below returns the empty set.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    // A single element that is not an IntArray makes the whole result empty, as
                    // does a null return.
                    if (iterator.next() !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun pathAndQuery(url: Url): String {
            val builder = StringBuilder()
            val encodedPath = url.x.value as String
            val encodedQuery = url.y.value as String
            val trailingQuery = url.e
            // A slash is added only before a non-blank path that lacks one, so "a/b" with query
            // "x=1" gives "/a/b?x=1" and an empty path stays empty.
            if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
                builder.append('/')
            }
            builder.append(encodedPath)
            // A question mark is written for a non-empty query or when trailingQuery is set, so an
            // empty trailing query still ends in "?".
            if (encodedQuery.length > 0 || trailingQuery) {
                builder.append("?")
            }
            builder.append(encodedQuery)
            return builder.toString()
        }

        @JvmStatic
        fun hostWithPort(url: Url): String {
            // Always joins the two parts with ':', with no special case for either of them.
            return url.a + ":" + url.a()
        }

        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            val names = NavigatorRegistry.annotationNames
            // Names are cached per class in a shared registry map; this code does no locking
            // around it.
            var name = names[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing or empty annotation value throws, and the failure is not cached, so
                // the next call checks the annotation again.
                if (name == null || name.length <= 0) {
                    val message = "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                    throw IllegalArgumentException(message.toString())
                }
                names[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun proxyKind(proxy: Proxy): ProxyKind {
            // DIRECT and any other type map to UNKNOWN.
            return when (proxy.type()) {
                Proxy.Type.SOCKS -> ProxyKind.SOCKS
                Proxy.Type.HTTP -> ProxyKind.HTTP
                else -> ProxyKind.UNKNOWN
            }
        }

        @JvmStatic
        fun atLeast(value: OrderedValue, minimum: Comparable<*>): Comparable<*> {
            // Ties return value, not minimum. The unchecked cast means an incomparable minimum
            // throws at compareTo.
            if ((value as Comparable<Any>).compareTo(minimum) >= 0) {
                return value
            }
            return minimum
        }

        /** Least-squares polynomial fit (degree at most 2) through QR decomposition. */
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // sampleCount must be at least one. With 2 or fewer samples the degree drops to
            // sampleCount - 1, so one point fits a constant and two points fit a line.
            if (sampleCount == 0) {
                Failures.illegalArgument("At least one point must be provided")
            }
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val m = degree + 1
            val a = Array(m) { FloatArray(sampleCount) }
            // Row i holds x raised to the power i for every sample, starting with a row of ones.
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until m) {
                    a[i][h] = a[i - 1][h] * x[h]
                }
            }
            val q = Array(m) { FloatArray(sampleCount) }
            val r = Array(m) { FloatArray(m) }
            for (j in 0 until m) {
                val w = q[j]
                val aRow = a[j]
                aRow.copyInto(w, 0, 0, sampleCount)
                // Removes each earlier orthonormal direction from w, using the updated w for every
                // projection.
                for (i in 0 until j) {
                    val qi = q[i]
                    val projection = dot(w, qi)
                    for (h in 0 until sampleCount) {
                        w[h] -= qi[h] * projection
                    }
                }
                var norm = Math.sqrt(dot(w, w).toDouble()).toFloat()
                // The norm has a floor of 1e-6, so repeated x values give a tiny but non-zero
                // divisor.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    w[h] *= inverseNorm
                }
                val rRow = r[j]
                for (i in 0 until m) {
                    // r is upper triangular: entries below the diagonal are zero and r[j][i] = q_j
                    // · a_i for i >= j.
                    rRow[i] = if (i < j) 0.0f else dot(w, a[i])
                }
            }
            // Back substitution from the highest degree down, using coefficients already solved.
            // Samples (0, 1) and (1, 3) give coefficients[1] = 2 and then coefficients[0] = 1.
            // coefficients needs degree + 1 entries, and entries past degree are left untouched.
            for (j in degree downTo 0) {
                var value = dot(q[j], y)
                val rRow = r[j]
                val start = j + 1
                if (start <= degree) {
                    var i = degree
                    while (true) {
                        value -= rRow[i] * coefficients[i]
                        if (i == start) {
                            break
                        }
                        i--
                    }
                }
                coefficients[j] = value / rRow[j]
            }
        }

        @JvmStatic
        fun putAllAttributes(target: AttributeStore, other: AttributeStore) {
            // The keys are copied into a list first, so the loop does not walk the other store's
            // live key set while target is being written, even when both are the same store.
            for (key in other.asMap().keys.toList()) {
                val attributeKey = key as AttrKey<Any>
                target.put(attributeKey, other.get(attributeKey))
            }
        }
    }
}
