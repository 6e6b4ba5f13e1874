/*
 * Inserts entities through one prepared statement per call; its companion holds standalone static
 * helpers that share no state with the adapter. A subclass supplies the SQL through createQuery
 * and writes each entity into the statement through bind. Some helpers form groups that must agree
 * on one encoding: packTextUnit, spFromInt, spFromDouble, checkSpecified and checkSameType share
 * one long layout; objectType, objectTypeName, frameTypeToString, descriptorToType and isWideType
 * share one int type code. The selection helpers snap anchors to boundaries packed as two 32-bit
 * halves of a long. The composer functions pass parameter change bits to one another by shifting
 * them between slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.prefs
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.support.v4.media.session.c_2
import androidx.compose.foundation.lazy.layout.m0_2
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.t1_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.lifecycle.LifecycleOwner
import androidx.media3.session.f3_2
import bytecode.SymbolTable
import channels.ChannelClosedException
import colors.HctColor
import colors.HctFactory
import compat.PackageNames
import composables.ComposableContent
import composables.ComposableLambdas
import composables.RestartAction
import kotlin.coroutines.CoroutineContext
import dbutil.ChangeCounter
import defaults.DefaultContents
import disposers.HolderDisposer
import effects.ContentLambda
import effects.EffectLambda
import emoji.FontMetadata
import engine.FetchResult
import errors.BadFormatException
import graphics.BitmapConfigs
import handles.DisposeAction
import holders.ContentHolder
import http.MediaType
import http.ParametersBuilder
import http.QueryParameters
import http.QueryParametersImpl
import http.UrlEncoding
import images.BitmapImage
import images.ImageExtras
import images.LoadEventListener
import interaction.InteractionCollector
import interaction.InteractionEvents
import lifecycle.LifecycleEffectScope
import lifecycle.LifecycleLocals
import lines.LineLookup
import observers.WriteObserver
import requests.LoadOptions
import requests.LoadRequest
import requests.OptionKeys
import requests.RequestKeys
import runtime.Messages
import runtime.SnapshotGlobals
import selection.AnchorLambda
import selection.BoundaryFinder
import selection.CrossStatus
import selection.SelectionAnchor
import selection.SelectionRange
import sizes.Precision
import sqlite.DbConnection
import sqlite.DbStatement
import strings.HexTables
import text.HandshakeConfig
import text.TextLayout
import tls.TlsException
import tls.TlsHandshake
import tls.TlsSocket
import types.TypeDescriptor
import ui.ElementModifier
import units.TextUnitTypes
import units.TextUnits
import units.UnitChecks
import values.ValueMap
import java.io.Closeable
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * Inserts entities through a prepared statement built from [createQuery].
 * The companion holds shared static helpers.
 */
abstract class EntityInsertionAdapter {

    /**
     * Called once for each non-null entity, after the statement is prepared and before it is
     * stepped. In insertAll the same statement is bound again for every entity.
     */
    abstract fun bind(statement: DbStatement, entity: Any)

    /**
     * Called again on every insert call, so each call prepares a fresh statement from this text.
     */
    abstract fun createQuery(): String

    /**
     * A null iterable does nothing and null elements are skipped. One statement serves every
     * element. This method opens no transaction of its own, so if bind or step throws partway,
     * earlier rows are already written and use still closes the statement.
     */
    fun insertAll(connection: DbConnection, entities: Iterable<*>?) {
        if (entities == null) {
            return
        }
        connection.prepare(createQuery()).use { statement ->
            for (entity in entities) {
                if (entity != null) {
                    bind(statement, entity)
                    statement.step()
                    // Reset after each step so the same statement can be stepped again for the
                    // next entity.
                    statement.reset()
                }
            }
        }
    }

    /**
     * A null entity does nothing. No reset is needed because use closes the statement right after
     * its single step.
     */
    fun insert(connection: DbConnection, entity: Any?) {
        if (entity == null) {
            return
        }
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
    }

    /**
     * Returns -1 for a null entity or when ChangeCounter reports zero changed rows. Otherwise it
     * reads SQLite's last_insert_rowid on the same connection, so no other insert may run on that
     * connection between the step and this query. Example: inserting into an empty table with an
     * integer primary key returns 1.
     */
    fun insertAndReturnId(connection: DbConnection, entity: Any?): Long {
        if (entity != null) {
            connection.prepare(createQuery()).use { statement ->
                bind(statement, entity)
                statement.step()
            }
            // The rowid query only runs when the connection reports changed rows; when the count
            // is zero the method falls through to -1.
            if (ChangeCounter.totalChangedRows(connection) != 0) {
                return connection.prepare("SELECT last_insert_rowid()").use { statement ->
                    statement.step()
                    statement.getLong(0)
                }
            }
        }
        return -1L
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_TYPE = 0

        /**
         * The int is converted to float and packed with the fixed unit type constant, so 12
         * becomes the raw bits of 12.0f in the low word. Ints above 2^24 can lose precision; for
         * example, 16777217 becomes 16777216.0f.
         */
        @JvmStatic
        fun spFromInt(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

        /**
         * Suspends for as long as the channel delivers events. Each event may move the snapshot
         * state forward, and the observer is handed over for disposal however the loop ends.
         */
        @JvmStatic
        suspend fun observeSnapshotWrites() {
            val channel = Channels.create(1)
            val pending = AtomicBoolean(false)
            // The observer receives the same pending flag and channel that the loop below reads.
            val observer = WriteObserver(3, pending, channel)
            // The observer list is reassigned under SnapshotGlobals.lock, the same lock the loop
            // takes to read the modified set.
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.writeObservers = SnapshotGlobals.writeObservers + observer
            }
            SnapshotGlobals.advance()
            val handle = DisposeAction(observer, 12)
            try {
                try {
                    for (event in channel) {
                        // The flag shared with the observer is cleared as each event is taken,
                        // before the modified set is inspected.
                        pending.set(false)
                        // A null modified set counts as no changes, so advance runs only when the
                        // current snapshot holds at least one modified entry.
                        val hasChanges = synchronized(SnapshotGlobals.lock) {
                            SnapshotGlobals.current.modified?.isNotEmpty() == true
                        }
                        if (hasChanges) {
                            SnapshotGlobals.advance()
                        }
                    }
                } catch (e: Throwable) {
                    // On any failure, including cancellation of this coroutine, the channel is
                    // cancelled with that cause and the cause is rethrown unchanged.
                    SharedHelpers.cancelConsumed(channel, e)
                    throw e
                }
                // Reached only when iteration ends normally; the channel is then cancelled without
                // a cause.
                channel.cancel(null)
            } finally {
                // Runs on success, failure and cancellation alike, so the handle built around the
                // observer is disposed exactly once per call.
                handle.dispose()
            }
        }

        /** Long and double values take two slots. */
        @JvmStatic
        fun isWideType(type: Int): Boolean {
            // Codes 3 and 4 are the ones frameTypeToString names "double" and "long" and that
            // descriptorToType returns for 'D' and 'J'.
            return type == 3 || type == 4
        }

        /**
         * Runs the handshake over the given channels and returns a socket wrapper only after
         * negotiation succeeds. On failure the handshake channels, its job and the raw socket are
         * shut down before the error leaves this method.
         */
        @JvmStatic
        suspend fun connectTls(
            socket: io.ktor.network.sockets.k,
            input: io.ktor.utils.io.m_2,
            output: io.ktor.utils.io.m_2,
            config: HandshakeConfig,
            context: CoroutineContext
        ): TlsSocket {
            val handshake = TlsHandshake(input, output, config, context)
            try {
                handshake.negotiate()
            } catch (cause: Throwable) {
                // Cleanup runs inside runCatching so an error while closing or joining cannot
                // replace the negotiation failure that is rethrown below.
                runCatching {
                    handshake.incoming.cancel(null)
                    handshake.outgoing.close(null)
                    handshake.job.join()
                    socket.close()
                }
                // A closed channel during negotiation means the peer's stream ended, so it is
                // rethrown as a TlsException that keeps the original as its cause; other failures
                // pass through as they are.
                if (cause is ChannelClosedException) {
                    throw TlsException("Negotiation failed due to EOS", cause)
                }
                throw cause
            }
            return TlsSocket(handshake, socket, context)
        }

        /** Puts the unit type in the high bits and the raw float bits in the low 32 bits. */
        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // The mask keeps sign extension out of the high word. For -1.0f the raw bits
            // 0xBF800000 become a negative long, and without the mask every high bit would be set
            // and overwrite the unit type.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * A blank input yields MediaType.ANY. Example: "text/html; charset=utf-8" gives type
         * "text", subtype "html" and the parameters parsed from the header value.
         */
        @JvmStatic
        fun parseContentType(value: String): MediaType {
            if (value.isBlank()) {
                return MediaType.ANY
            }
            // single() throws unless the header parser returns exactly one value, so a list such
            // as "a/b, c/d" is rejected here.
            val headerValue = SharedHelpers.parseHeaderValue(value).single()
            val parts = headerValue.value
            val parameters = headerValue.params
            val slash = parts.indexOf('/')
            // Without a slash, only "*" (surrounding spaces allowed) is accepted and maps to ANY;
            // "text" alone throws.
            if (slash == -1) {
                if (parts.trim() != "*") {
                    throw BadFormatException(value, 4)
                }
                return MediaType.ANY
            }
            val type = parts.substring(0, slash).trim()
            if (type.isEmpty()) {
                throw BadFormatException(value, 4)
            }
            val subtype = parts.substring(slash + 1).trim()
            // Inner spaces are rejected after trimming, so "te xt/html" throws while " text / html
            // " parses.
            if (type.contains(' ') || subtype.contains(' ')) {
                throw BadFormatException(value, 4)
            }
            // An empty subtype ("text/") or a second slash ("a/b/c" leaves "b/c") is rejected.
            if (subtype.isEmpty() || subtype.contains('/')) {
                throw BadFormatException(value, 4)
            }
            return MediaType(type, parameters, subtype)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): FontMetadata {
            // Works on a duplicate, so position changes made while reading leave the caller's
            // buffer position untouched.
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            (duplicate as Buffer).position(duplicate.position() + 4)
            // The count is read as an unsigned short, and any count above 100 is refused before
            // the scan begins.
            val tableCount = duplicate.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (duplicate as Buffer).position(duplicate.position() + 6)
            var group = 0
            var table = 0
            var metaOffset: Long
            // Scans 16-byte records of tag, skipped word, offset and skipped word. The loop ends
            // with the offset of the first record whose tag matches, or with -1 after tableCount
            // records.
            while (true) {
                if (table >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = duplicate.int
                (duplicate as Buffer).position(duplicate.position() + 4)
                metaOffset = duplicate.int.toLong() and 0xffffffffL
                (duplicate as Buffer).position(duplicate.position() + 4)
                // 'meta' table tag
                if (1835365473 == tag) {
                    break
                }
                table++
            }
            if (metaOffset != -1L) {
                // Moves forward by the difference between the found offset and the current
                // position, so the read lands on metaOffset itself.
                val skip = (metaOffset - duplicate.position()).toInt()
                (duplicate as Buffer).position(duplicate.position() + skip)
                (duplicate as Buffer).position(duplicate.position() + 12)
                // After skipping 12 bytes, this count gives how many 12-byte entries follow. Each
                // entry holds a tag, an offset relative to metaOffset and a third int that is read
                // and discarded.
                val groupCount = duplicate.int.toLong() and 0xffffffffL
                // Entries with other tags are skipped; the first 'Emji' or 'emji' entry ends the
                // method with a result.
                while (group < groupCount) {
                    val tag = duplicate.int
                    val groupOffset = duplicate.int.toLong() and 0xffffffffL
                    duplicate.int
                    // 'Emji' and 'emji' data tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        group++
                        continue
                    }
                    (duplicate as Buffer).position((groupOffset + metaOffset).toInt())
                    val metadata = FontMetadata()
                    // The data at the group's absolute position is read little-endian. Its first
                    // int is an offset from that position to a root table, and the int stored at
                    // the root table is subtracted from the root position to find the vtable
                    // start.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    metadata.buffer = duplicate
                    metadata.position = tablePosition
                    val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                    metadata.vtableStart = vtableStart
                    // The vtable size is the short stored at the start of the vtable, read through
                    // the same little-endian duplicate now held in metadata.buffer.
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when no 'meta' record exists or none of its entries has one of the two
            // wanted tags.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun sumULongs(list: ArrayList<ULong>): Long {
            var total = 0L
            for (value in list) {
                total += value.toLong()
            }
            return total
        }

        @JvmStatic
        fun copyToCharArray(s: String): CharArray {
            val length = s.length
            val chars = CharArray(length)
            for (i in 0 until length) {
                chars[i] = s[i]
            }
            return chars
        }

        @JvmStatic
        fun frameTypeToString(type: Int, symbols: SymbolTable): String {
            val tag = type and 0xff
            return when (tag) {
                0 -> "top"
                1 -> "int"
                2 -> "float"
                3 -> "double"
                4 -> "long"
                5 -> "null"
                6 -> "uninitialized_this"
                else -> {
                    if (tag == 7) {
                        return objectTypeName(type, symbols)
                    }
                    if (tag != 8) {
                        throw IllegalArgumentException("bad type")
                    }
                    "uninitialized"
                }
            }
        }

        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // digits is always 1, so factor is 10 and the result keeps one decimal.
            val digits = Math.max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val shifted = value * factor
            val truncated = shifted.toInt()
            // Example: 2.46f becomes 24.6f; truncated is 24, the remainder 0.6 is at least 0.5, so
            // the value becomes 25 / 10 = 2.5 and the result is "2.5".
            val rounded = (if (shifted - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (digits > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        @JvmStatic
        suspend fun applyTransformations(
            result: FetchResult,
            request: LoadRequest,
            options: LoadOptions,
            eventListener: LoadEventListener
        ): FetchResult {
            val transformations = ImageExtras.requestExtra(request, RequestKeys.TRANSFORMATIONS) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val image = result.image
            val isBitmapImage = image is BitmapImage
            if (!isBitmapImage && !(ImageExtras.requestExtra(request, RequestKeys.ALLOW_CONVERSION_TO_BITMAP) as Boolean)) {
                return result
            }
            var bitmap: Bitmap
            if (isBitmapImage) {
                bitmap = (image as BitmapImage).bitmap
                // A bitmap with no config is treated as ARGB_8888. A bitmap whose config is
                // outside VALID_TRANSFORMATION_CONFIGS is redrawn with the options' bitmap config,
                // size, scale and precision.
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                if (config !in BitmapConfigs.VALID_TRANSFORMATION_CONFIGS) {
                    bitmap = c_2.g(
                        ImageExtras.toDrawable(image, options.context.resources),
                        ImageExtras.optionsExtra(options, OptionKeys.BITMAP_CONFIG) as Bitmap.Config,
                        options.size, options.scale, options.precision == Precision.INEXACT
                    )
                }
            } else {
                bitmap = c_2.g(
                    ImageExtras.toDrawable(image, options.context.resources),
                    ImageExtras.optionsExtra(options, OptionKeys.BITMAP_CONFIG) as Bitmap.Config,
                    options.size, options.scale, options.precision == Precision.INEXACT
                )
            }
            for (index in 0 until transformations.size) {
                // No transformation type is ever instantiated, so any non-null element fails the cast.
                if (transformations[index] != null) {
                    throw ClassCastException()
                }
                options.size
                throw NullPointerException()
            }
            // The new result wraps the bitmap and keeps the sampling flag, data source and disk
            // cache key of the input.
            return FetchResult(BitmapImage(bitmap), result.isSampled, result.dataSource, result.diskCacheKey)
        }

        @JvmStatic
        fun lifecycleEffect(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: LifecycleOwner?,
            effects: Function1<Any?, Any?>,
            composer: u_2,
            changed: Int
        ) {
            var owner = lifecycleOwner
            composer.startRestartGroup(696924721)
            // Each parameter has a slot of bits. When the caller leaves a slot as 0, the code
            // records 4, 32 or 2048 if the composer sees a new instance, and 2, 16 or 1024 if the
            // instance is the same.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key1)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(key2)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The owner's slot is always marked unchanged here. The owner is compared later
                // through composer.changed, after it has been resolved.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(effects)) 2048 else 1024)
            }
            // 1170 is 2 | 16 | 128 | 1024, every slot marked unchanged with bit 0 clear. Only that
            // exact pattern lets the composer skip the body.
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composer.startDefaults()
                // When the caller's bit 0 is set and defaults stay valid, the group is skipped;
                // otherwise the owner argument is replaced by the value read from
                // LifecycleLocals.LOCAL_OWNER.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    owner = composer.consume(LifecycleLocals.LOCAL_OWNER) as LifecycleOwner?
                }
                val flags = dirty and 0x380.inv()
                composer.endDefaults()
                val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(owner)
                var scope = composer.rememberedValue()
                // A new scope is built when any key or the owner changed, or when rememberedValue
                // returns p_2.a. owner!! throws if no owner was resolved.
                if (invalid || scope === p_2.a) {
                    scope = LifecycleEffectScope(owner!!.lifecycle)
                    composer.updateRememberedValue(scope)
                }
                // Shifting right by 3 moves the effects slot into the slot lifecycleEffectImpl
                // reads for effects; for example, a changed mark of 2048 becomes 256. The other
                // slots arrive as 0, so the callee compares the owner and scope itself.
                lifecycleEffectImpl(owner, scope as LifecycleEffectScope, effects, composer, flags shr 3 and 0x380)
            } else {
                composer.skipToGroupEnd()
            }
            val finalOwner = owner
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart action keeps the original keys, effects and changed bits, together
                // with the owner resolved in this pass.
                restartScope.d = RestartAction(key1, key2, finalOwner, effects, changed, 2)
            }
        }

        @JvmStatic
        fun lifecycleEffectImpl(
            lifecycleOwner: LifecycleOwner?,
            scope: LifecycleEffectScope,
            effects: Function1<Any?, Any?>,
            composer: u_2,
            changed: Int
        ) {
            composer.startRestartGroup(228371534)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(lifecycleOwner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(effects)) 256 else 128)
            }
            // 146 is 2 | 16 | 128: owner, scope and effects all unchanged with bit 0 clear is the
            // only case that skips.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The effects slot equals 256 only when it was marked changed, either here or by
                // the caller through the shift in lifecycleEffect.
                val invalid = composer.changedInstance(scope) or ((dirty and 0x380) == 256) or composer.changedInstance(lifecycleOwner)
                var effect = composer.rememberedValue()
                if (invalid || effect === p_2.a) {
                    effect = EffectLambda(28, lifecycleOwner, scope, effects)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                v_2.d(lifecycleOwner, scope, effect as Function1<Any?, Any?>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart action is built from the same owner, changed bits, scope and effects
                // this call received.
                restartScope.d = m0_2(lifecycleOwner, changed, scope, effects, 13)
            }
        }

        /** Encodes a symbol table index as an object verification type. */
        @JvmStatic
        fun objectType(index: Int): Int {
            return (index and 0xffff) shl 8 or 7
        }

        @JvmStatic
        fun provideHolderContent(
            modifier: ElementModifier?,
            local: t1_2,
            content: ComposableContent?,
            composer: u_2,
            changed: Int
        ) {
            composer.startRestartGroup(-714464401)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(local)) 32 else 16)
            }
            val defaultFlags = changed and 0x180
            val defaultContent = DefaultContents.CONTENT
            // The third slot tracks DefaultContents.CONTENT rather than an argument, because no
            // parameter fills that slot.
            if (defaultFlags == 0) {
                dirty = dirty or (if (composer.changedInstance(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                var state = composer.rememberedValue()
                // The state is created only when nothing has been remembered yet, so it survives
                // recomposition.
                if (state === p_2.a) {
                    state = v_2.G(null, i_2.d)
                    composer.updateRememberedValue(state)
                }
                val mutableState = state as d1_2
                // Shifting right by 6 moves the third slot into rememberContentHolder's first
                // slot. A changed mark of 256 becomes 4, which forces a new holder; an unchanged
                // mark of 128 becomes 2, which keeps the current one.
                val holder = rememberContentHolder(defaultContent, composer, dirty shr 6 and 0xe)
                v_2.a(
                    local.a(holder),
                    ComposableLambdas.remember(274270255, ContentLambda(modifier, mutableState, content, holder, 4), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = m0_2(modifier, changed, local, content, 9)
            }
        }

        @JvmStatic
        fun adjustSelection(layout: f3_2, boundaryFinder: BoundaryFinder): SelectionRange {
            val crossStatus = layout.e()
            val info = layout.d as androidx.glance.appwidget.protobuf.k
            val crossed = crossStatus == CrossStatus.CROSSED
            return SelectionRange(
                snapToBoundary(info, crossed, true, boundaryFinder),
                snapToBoundary(info, crossed, false, boundaryFinder),
                crossed
            )
        }

        @JvmStatic
        fun updateSelectionBoundary(
            layout: f3_2,
            info: androidx.glance.appwidget.protobuf.k,
            previousAnchor: SelectionAnchor
        ): SelectionAnchor {
            val rawEnd = info.c
            val rawStart = info.b
            val isStartHandle = layout.c
            val currentOffset = if (isStartHandle) rawStart else rawEnd
            val textLayout = info.e as TextLayout
            val previousOffset = info.d
            // Both values are lazy, so the line lookup and the snapped anchor are computed only on
            // branches that read them.
            val currentLine = lazy(LazyThreadSafetyMode.NONE, LineLookup(info, currentOffset, 2))
            val otherOffset = if (isStartHandle) rawEnd else rawStart
            val snappedAnchor = lazy(
                LazyThreadSafetyMode.NONE,
                AnchorLambda(info, currentOffset, otherOffset, layout, currentLine)
            )
            // An anchor belonging to another selectable id always takes the snapped anchor.
            if (1L != previousAnchor.selectableId) {
                return snappedAnchor.value as SelectionAnchor
            }
            if (currentOffset == previousOffset) {
                return previousAnchor
            }
            val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
            // The current line is compared only after the offset is known to have moved; changing
            // lines takes the snapped anchor.
            if ((currentLine.value as Number).toInt() != previousLine) {
                return snappedAnchor.value as SelectionAnchor
            }
            val anchorOffset = previousAnchor.offset
            val wordBoundary = textLayout.wordBoundary(anchorOffset)
            // Compares the raw start with the raw end: start < end is NOT_CROSSED, start > end is
            // CROSSED, and equal offsets are COLLAPSED.
            val crossStatus = if (rawStart < rawEnd) {
                CrossStatus.NOT_CROSSED
            } else if (rawStart > rawEnd) {
                CrossStatus.CROSSED
            } else {
                CrossStatus.COLLAPSED
            }
            // Only an expanding selection snaps to the word boundary.
            if (previousOffset == -1 || currentOffset != previousOffset &&
                (if ((crossStatus == CrossStatus.CROSSED) xor isStartHandle) currentOffset < previousOffset
                else currentOffset > previousOffset)
            ) {
                // While expanding, snapping is kept only when the previous anchor sat on either
                // edge of its word boundary, taken from the high and low halves. A previous anchor
                // in the middle of a word gives a plain anchor at the current offset.
                if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.a(currentOffset)
                }
                return snappedAnchor.value as SelectionAnchor
            }
            // A shrinking selection is never snapped and moves to the exact current offset.
            return info.a(currentOffset)
        }

        @JvmStatic
        fun snapToBoundary(
            info: androidx.glance.appwidget.protobuf.k,
            crossed: Boolean,
            isStart: Boolean,
            boundaryFinder: BoundaryFinder
        ): SelectionAnchor {
            val boundary = boundaryFinder.findBoundary(info, if (isStart) info.b else info.c)
            val offset = if (crossed xor isStart) {
                boundary shr 32
            } else {
                0xffffffffL and boundary
            }
            return info.a(offset.toInt())
        }

        @JvmStatic
        fun firstTypeArgument(typeInfo: TypeDescriptor): TypeDescriptor {
            val type = typeInfo.kotlinType!!
            val argumentType = type.arguments[0].type!!
            val classifier = argumentType.classifier
            val kClass = classifier as KClass<*>
            return TypeDescriptor(kClass, argumentType)
        }

        @JvmStatic
        fun rememberContentHolder(content: ComposableContent?, composer: u_2, changed: Int): ContentHolder {
            // Slot value 0 gives 0 xor 6 = 6 > 4, so the composer is asked. Value 2 gives 4,
            // meaning no change without asking. Value 4 gives 2, but the second test makes it
            // invalid.
            val invalid = (changed and 0xe xor 6) > 4 && composer.changed(content) || (changed and 6) == 4
            var holder = composer.rememberedValue()
            val empty = p_2.a
            if (invalid || holder === empty) {
                holder = ContentHolder(content)
                composer.updateRememberedValue(holder)
            }
            val contentHolder = holder as ContentHolder
            // The holder is compared every time, so a new holder always gets a new disposer.
            val holderChanged = composer.changed(contentHolder)
            var disposer = composer.rememberedValue()
            if (holderChanged || disposer === empty) {
                disposer = HolderDisposer(contentHolder, 1)
                composer.updateRememberedValue(disposer)
            }
            @Suppress("UNCHECKED_CAST")
            v_2.c(contentHolder, disposer as Function1<Any?, Any?>, composer)
            return contentHolder
        }

        @JvmStatic
        fun withOffset(anchor: SelectionAnchor, info: androidx.glance.appwidget.protobuf.k, offset: Int): SelectionAnchor {
            val direction = (info.e as TextLayout).bidiRunDirection(offset)
            val selectableId = anchor.selectableId
            return SelectionAnchor(direction, offset, selectableId)
        }

        @JvmStatic
        fun checkSpecified(textUnit: Long) {
            if ((textUnit and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkSameType(first: Long, second: Long) {
            if ((first and 0xff00000000L) == 0L || (0xff00000000L and second) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
            if (!TextUnitTypes.areEqual(TextUnits.typeOf(first), TextUnits.typeOf(second))) {
                UnitChecks.fail(
                    "Cannot perform operation for " + TextUnitTypes.describe(TextUnits.typeOf(first)) +
                        " and " + TextUnitTypes.describe(TextUnits.typeOf(second))
                )
            }
        }

        @JvmStatic
        fun checkHyphen(index: Int, text: String) {
            if (text[index] != '-') {
                val message = Messages.builder(index, "Expected '-' (hyphen) at index ", ", but was '")
                    .append(text[index]).append('\'')
                    .toString()
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // Any result other than -1 is treated as granted. A permission with no app op then
            // returns 0 without an app op check.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // When the context has no package name, the first package for this uid is
                    // used, and a uid with no packages is treated as denied.
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return -1
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    // currentUid and uid both come from myUid, so the branch depends only on
                    // whether the context package equals packageName.
                    if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            val fallbackMode = 1
                            // On API 29 and above, a missing AppOpsManager gives mode 1, which is
                            // non-zero and so reported as -2.
                            var result = if (appOps == null) {
                                1
                            } else {
                                appOps.checkOpNoThrow(op, callingUid, packageName)
                            }
                            // The op is checked first for the calling uid; only if that returns 0
                            // is it checked again for this uid with the op package name.
                            if (result == 0) {
                                val opPackage = PackageNames.opPackageName(context)
                                result = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackage) else fallbackMode
                            }
                            mode = result
                        } else {
                            // Below API 29, or when the packages differ, the proxy op is noted
                            // instead. getSystemService!! throws if the service is absent.
                            mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                    // Any app op mode other than 0 (MODE_ALLOWED) gives -2.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    cause.addSuppressed(e)
                }
            }
        }

        @JvmStatic
        fun collectInteractionState(source: InteractionEvents?, composer: u_2, changed: Int): d1_2 {
            var state = composer.rememberedValue()
            val empty = p_2.a
            if (state === empty) {
                state = v_2.H(false)
                composer.updateRememberedValue(state)
            }
            val activeState = state as d1_2
            // Uses the same slot test as rememberContentHolder: slot 4 forces a rebuild, slot 2
            // keeps the collector without comparing, and slot 0 asks the composer.
            val invalid = (changed and 0xe xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
            var collector = composer.rememberedValue()
            if (invalid || collector === empty) {
                collector = InteractionCollector(source, activeState, null, 2)
                composer.updateRememberedValue(collector)
            }
            @Suppress("UNCHECKED_CAST")
            v_2.g(collector as Function2<Any?, Any?, Any?>, composer, source)
            return activeState
        }

        @JvmStatic
        fun encodeParameters(parameters: ValueMap): QueryParameters {
            val builder: u0_2 = ParametersBuilder(9)
            for (name in parameters.names()) {
                // A name whose values are null is still added, with an empty value list.
                val values = parameters.getAll(name) ?: emptyList()
                val encodedName = UrlEncoding.encode(0, 0, 15, name)
                val encodedValues = values.map { UrlEncoding.encode(0, 0, 11, it) }
                builder.L0(encodedName, encodedValues)
            }
            @Suppress("UNCHECKED_CAST")
            val values = builder.b as Map<String, List<String>>
            return QueryParametersImpl(values, true)
        }

        /** Lifts the tone of colors in the disliked yellow-green range. */
        @JvmStatic
        fun fixIfDisliked(hct: HctColor): HctColor {
            val hue = Math.rint(hct.hue)
            val hueDisliked = 90.0 <= hue && hue <= 111.0
            val chromaDisliked = Math.rint(hct.chroma) > 16.0
            val toneDisliked = Math.rint(hct.tone) < 65.0
            return if (hueDisliked && chromaDisliked && toneDisliked) HctFactory.from(hct.hue, hct.chroma, 70.0) else hct
        }

        /** Writes the bytes of [value] as hex digits, two bytes per input byte. */
        @JvmStatic
        fun writeHexDigits(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            // Bytes are numbered from the least significant end, and output runs from byteIndex
            // down to lastIndex. Example: startIndex 0 and endIndex 8 give 7 down to 0, which
            // writes all eight bytes, most significant first, as 16 output bytes.
            var byteIndex = 7 - startIndex
            val lastIndex = 8 - endIndex
            var offset = destinationOffset
            // When lastIndex exceeds byteIndex nothing is written; for example, startIndex 5 and
            // endIndex 5 give 2 and 3.
            if (lastIndex <= byteIndex) {
                while (true) {
                    val byte = (value shr (byteIndex shl 3) and 0xffL).toInt()
                    val hex = HexTables.BYTE_TO_HEX[byte]
                    // Each table entry carries two output bytes, the high byte written first and
                    // the low byte second.
                    destination[offset] = (hex shr 8).toByte()
                    destination[offset + 1] = hex.toByte()
                    offset += 2
                    if (byteIndex == lastIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        @JvmStatic
        fun descriptorToType(descriptor: String, symbols: SymbolTable): Int {
            if (descriptor.length == 1) {
                val first = descriptor[0]
                if (first != 'F') {
                    if (first != 'S' && first != 'Z' && first != 'I') {
                        if (first == 'J') {
                            return 4
                        }
                        when (first) {
                            'B', 'C' -> {
                            }
                            'D' -> return 3
                            else -> throw IllegalArgumentException("bad type")
                        }
                    }
                    return 1
                }
                return 2
            }
            return objectType(symbols.addType(descriptor))
        }

        @JvmStatic
        fun objectTypeName(type: Int, symbols: SymbolTable): String {
            if ((type and 0xff) != 7) {
                throw IllegalArgumentException("expecting object type")
            }
            return symbols.typeAt(type ushr 8) as String
        }

        @JvmStatic
        fun spFromDouble(value: Double): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }
    }
}
