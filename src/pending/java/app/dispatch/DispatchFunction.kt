/*
 * Bundles many small one-argument callbacks into a single function type. Each instance stores an
 * integer kind and a captured target, and invoke casts the target and the argument to the types
 * that kind needs before running that branch. The branches cover encoding a TLS ClientHello,
 * building database queries, copying selector and text input into state, closing connections or
 * cancelling tasks on completion, traversal visitors, scroll deltas and drawing a border around a
 * shape outline. Instances share no state except through their captured targets; kind 22 writes
 * into the BorderNode's cache, so its path, image, canvas and draw scope are reused across calls.
 * If kind does not match the target or argument type, the cast throws ClassCastException.
 */
package app.dispatch
import androidx.compose.runtime.d

import android.app.Activity
import android.content.Context
import android.view.TextureView
import android.view.WindowManager
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.glance.appwidget.protobuf.c1_2
import androidx.media3.session.f3_2
import canvasdraw.CanvasDrawing
import canvasdraw.CanvasScope
import canvasdraw.DrawStyle
import canvasdraw.FillStyle
import canvasdraw.StrokeStyle
import client.ClientScope
import contextmenu.ContextMenuEvent
import contextmenu.DataNodeCollector
import controls.Switcher
import coroutines.CancellableTask
import crypto.CipherState
import database.QueryScope
import drawcache.CacheScope
import drawing.DrawHandle
import drawlambdas.EmptyDrawer
import drawlambdas.OutlineDrawer
import effects.EffectSource
import geometry.OffsetValue
import geometry.RoundBounds
import geometry.Sizes
import gestures.ScrollLogic
import gestures.ScrollableContainerNode
import graphics.Colors
import graphics.GenericOutline
import graphics.ImageConfig
import graphics.Paths
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.ShapePath
import graphics.TintFilter
import groups.ItemGroup
import imagedraw.ImageDrawer
import input.PointerChange
import items.GroupItem
import listeners.EntryListener
import listeners.RecordListener
import models.DataSource
import models.EntryModel
import models.RecordModel
import node.NodeInvalidator
import node.TraverseNode
import packetio.PacketIo
import packets.PacketBuffer
import packets.PacketSource
import plugins.ClientPlugin
import plugins.PluginKeys
import records.LookupRequest
import records.QueryFilter
import records.QueryKey
import records.SaveRequest
import rectdraw.RectBorderDrawer
import registry.PluginRegistry
import selection.ContextMenuHandler
import state.FilterInput
import state.Mode
import state.ModeSelector
import state.NameInput
import state.SearchInput
import state.ShapeChecks
import state.SizeUtils
import state.SourceSelector
import textfield.FieldLambda
import textfield.SelectionManager
import textfield.SelectionModes
import tls.TlsClientSession
import tls.TlsConnection
import tls.TlsDefaults
import tlsext.ExtensionDefaults
import tlsext.NamedCurves
import tlsext.PointFormats
import tlsext.SignatureAlgorithms
import transport.Connection
import units.Dps
import widgets.BorderCache
import widgets.BorderHelpers
import widgets.BorderNode
import widgets.RoundRectBorderDrawer
import widgets.ScrollPosition
import java.io.Closeable
import kotlin.math.ceil
import kotlin.math.min

/** Function whose body is selected by [kind] and which works on the captured [target]. */
class DispatchFunction : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own branch, and every
     * other value, negative ones included, runs the final scroll-logic branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver for the chosen branch. It is cast on every call to the type that branch needs, so
     * it must match kind or invoke throws ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        // The third argument is accepted but never stored, so this constructor behaves like the
        // two-argument one with its parameters reordered.
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val collector = target as DataNodeCollector
            val node = value as TraverseNode
            // A node of any other type is treated as a broken invariant and throws instead of
            // being skipped. Accepted nodes hand their menuData to the collector and yield true.
            if (node !is TextContextMenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            collector.invoke(node.menuData)
            true
        }
        1 -> {
            val source = target as EffectSource
            value as DisposableEffectScope
            // The argument is only type-checked; the result is whatever i0_2 returns for the
            // effect source.
            i0_2(source, 8)
        }
        2 -> {
            val switcher = target as Switcher
            value as OffsetValue
            // Any offset value, whatever its contents, switches the switcher off.
            switcher.setActive(false)
            Unit
        }
        3 -> {
            // Writes the body of a TLS ClientHello into record: client random, session id, cipher
            // suites, one compression method, then the extension block. Each extension is built in
            // its own buffer first, so that the total extensions length can be written before
            // their bytes.
            val session = target as TlsClientSession
            val record = value as PacketBuffer
            val defaultVersion = TlsDefaults.version
            val settings = session.settings
            val cipherSuites = settings.cipherSuites
            val clientRandom = session.clientRandom
            val sessionId = ByteArray(32)
            val serverName = settings.serverName
            // protocol version 0x0303
            record.writeShort(771.toShort())
            PacketIo.writeBytes(record, clientRandom, 0, clientRandom.size)
            // The session id length byte matches the 32 bytes written next from a freshly
            // allocated array.
            record.writeByte(32.toByte())
            PacketIo.writeBytes(record, sessionId, 0, 32)
            // Length prefix in bytes, two per suite, so four suites give 8; each suite's 16-bit
            // code follows.
            record.writeShort((cipherSuites.size * 2).toShort())
            for (suite in cipherSuites) {
                record.writeShort(suite.code)
            }
            // one compression method: none
            record.writeByte(1.toByte())
            record.writeByte(0.toByte())
            val extensions = ArrayList<PacketSource>()

            // signature algorithms extension (type 13)
            val algorithms = SignatureAlgorithms.supported
            val signatures = PacketBuffer()
            val signaturesVersion = ExtensionDefaults.version
            signatures.writeShort(13.toShort())
            val signaturesLength = algorithms.size * 2
            // The extension data length is the list length plus the list's own 2-byte prefix, so
            // three algorithms give a list of 6 and an extension length of 8. Each algorithm adds
            // a hash byte, then a signature byte.
            signatures.writeShort((signaturesLength + 2).toShort())
            signatures.writeShort(signaturesLength.toShort())
            for (algorithm in algorithms) {
                signatures.writeByte(algorithm.hash.code)
                signatures.writeByte(algorithm.sign.code)
            }
            extensions.add(signatures)

            // supported groups extension (type 10)
            val curves = NamedCurves.supported
            val curvesExtension = PacketBuffer()
            // The cap keeps curves.size * 2 + 2 within a signed 16-bit length: 16382 curves give
            // 32766, which still fits writeShort.
            if (curves.size > 16382) {
                throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
            }
            val curvesVersion = ExtensionDefaults.version
            curvesExtension.writeShort(10.toShort())
            val curvesLength = curves.size * 2
            curvesExtension.writeShort((curvesLength + 2).toShort())
            curvesExtension.writeShort(curvesLength.toShort())
            for (curve in curves) {
                curvesExtension.writeShort(curve.code)
            }
            extensions.add(curvesExtension)

            // point formats extension (type 11)
            val formats = PointFormats.supported
            val formatsExtension = PacketBuffer()
            val formatsVersion = ExtensionDefaults.version
            formatsExtension.writeShort(11.toShort())
            val formatsCount = formats.size
            // The point format list uses a one-byte count instead of a two-byte length, so the
            // extension length is count + 1; two formats write 3, then 2.
            formatsExtension.writeShort((formatsCount + 1).toShort())
            formatsExtension.writeByte(formatsCount.toByte())
            for (format in formats) {
                formatsExtension.writeByte(format.code)
            }
            extensions.add(formatsExtension)

            // server name extension (type 0)
            if (serverName != null) {
                // Reached only for a non-null server name; a null name leaves this extension out
                // entirely rather than sending an empty one.
                val nameExtension = PacketBuffer()
                // Names of 32762 or more characters are rejected so that length + 5 stays within a
                // signed short; the longest allowed, 32761, gives 32766.
                if (serverName.length >= 32762) {
                    throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                }
                val nameVersion = ExtensionDefaults.version
                nameExtension.writeShort(0.toShort())
                // Nested lengths for a name of n characters: extension data n + 5, server name
                // list n + 3, a type byte of 0, then the name length n. A 10-character name writes
                // 15, 13, 0, 10.
                nameExtension.writeShort((serverName.length + 5).toShort())
                nameExtension.writeShort((serverName.length + 3).toShort())
                nameExtension.writeByte(0.toByte())
                nameExtension.writeShort(serverName.length.toShort())
                PacketIo.writeText(nameExtension, serverName, 0, 14)
                extensions.add(nameExtension)
            }

            // Sums the unread bytes of every buffer so that the 16-bit total comes before the
            // extensions. The extensions are then copied in the order signature algorithms,
            // groups, point formats and, when present, server name.
            var extensionsLength = 0
            for (extension in extensions) {
                extensionsLength += PacketIo.remaining(extension).toInt()
            }
            record.writeShort(extensionsLength.toShort())
            for (extension in extensions) {
                PacketIo.transfer(record, extension)
            }
            Unit
        }
        4 -> {
            val connection = target as TlsConnection
            // The throwable, possibly null, is ignored; the channel is closed on every completion.
            value as Throwable?
            connection.channel.close()
            Unit
        }
        5 -> {
            (target as ContextMenuHandler).handle(value as ContextMenuEvent)
            Unit
        }
        6 -> {
            val request = target as SaveRequest
            val scope = value as QueryScope
            // Converts the saved record to a row and queues an insert on the scope's builder.
            val row = request.record.toRow()
            scope.builder.insert(row)
            Unit
        }
        7 -> {
            val filter = target as QueryFilter
            val scope = value as QueryScope
            scope.builder.where(filter)
            Unit
        }
        8 -> {
            val key = target as QueryKey
            val scope = value as QueryScope
            scope.select(key)
            Unit
        }
        9 -> {
            val state = target as CipherState
            val record = value as PacketBuffer
            // Writes every byte of the cipher's current IV into the record, with no length prefix.
            val iv = state.cipher.iv
            PacketIo.writeBytes(record, iv, 0, iv.size)
            Unit
        }
        10 -> {
            val activity = target as Activity?
            value as DisposableEffectScope
            // With a null activity the flag step is skipped, but i0_2 still runs with the null
            // value.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            i0_2(activity, 12)
        }
        11 -> {
            val view = target as TextureView
            value as Context
            // The context is only cast; the same pre-built view is returned on every call.
            view
        }
        12 -> {
            val handler = target as f3_2
            val change = value as PointerChange
            val position = change.position
            val manager = handler.d as SelectionManager
            val handled: Boolean
            // Selection starts only when the manager is enabled, the current text is non-empty and
            // a layout result exists. Otherwise the pointer change stays unconsumed.
            if (manager.isEnabled() && manager.currentValue().annotated.text.length != 0 && manager.state?.layoutResult() != null) {
                handler.n(manager.currentValue(), position, false, SelectionModes.initial)
                handled = true
            } else {
                handled = false
            }
            if (handled) {
                change.consume()
            }
            Unit
        }
        13 -> {
            val selector = target as ModeSelector
            val mode = value as Mode
            // Stores the chosen mode in the selector's state. Here and in the other state-update
            // branches, the first argument to updateState is null.
            selector.selected.updateState(null, mode)
            Unit
        }
        14 -> {
            val request = target as LookupRequest
            val scope = value as QueryScope
            // Mirrors the insert branch, except that the record becomes a lookup row passed to
            // builder.lookup.
            val row = request.record.toLookup()
            scope.builder.lookup(row)
            Unit
        }
        15 -> {
            val group = target as ItemGroup
            val item = value as GroupItem
            // Joins the group key, the item id and the item's position with underscores: key "g",
            // id 7 at index 2 gives "g_7_2". indexOf finds the first equal item and yields -1 for
            // an absent one, so equal items share a key.
            group.key + "_" + item.id + "_" + group.items.indexOf(item)
        }
        16 -> {
            val selector = target as SourceSelector
            val source = value as DataSource
            // The state is updated before onRemoteSelected runs, so that callback sees the new
            // source. Other sources only update the state.
            selector.source.updateState(null, source)
            if (source == DataSource.REMOTE) {
                selector.onRemoteSelected()
            }
            Unit
        }
        17 -> {
            val input = target as NameInput
            val text = value as String
            // Copies the edited text into the state as it is, with no trimming or validation. The
            // search and filter branches below do the same for their own fields.
            input.value.updateState(null, text)
            Unit
        }
        18 -> {
            val input = target as SearchInput
            val text = value as String
            input.query.updateState(null, text)
            Unit
        }
        19 -> {
            val input = target as FilterInput
            val text = value as String
            input.filter.updateState(null, text)
            Unit
        }
        20 -> {
            val plugin = target as ClientPlugin
            val scope = value as ClientScope
            // Gets the plugin registry from the client attributes through computeIfAbsent, with
            // FieldLambda(9) as the factory.
            val registry = scope.attributes.computeIfAbsent(PluginKeys.registry, FieldLambda(9)) as PluginRegistry
            // A plugin with no config under its key fails here with a NullPointerException, before
            // anything is prepared or installed.
            val configure = scope.config.pluginConfigs[plugin.key]!!
            @Suppress("UNCHECKED_CAST")
            val instance = plugin.prepare(configure as (Any?) -> Any?)
            // Install runs before the instance is put in the registry, so the instance is not yet
            // registered while install runs.
            plugin.install(instance, scope)
            registry.put(plugin.key, instance)
            Unit
        }
        21 -> {
            // Closes the connection whatever the throwable is, including null.
            val closeable: Closeable = target as Connection
            value as Throwable?
            closeable.close()
            Unit
        }
        22 -> {
            val node = target as BorderNode
            // Builds the cached draw operation for a border of node.width around node.shape. The
            // drawer depends on the outline type and on whether the border covers the whole shape.
            val scope = value as CacheScope
            val widthDp = node.width
            val result: DrawHandle
            // Draws nothing when the scaled width is negative or the shape has zero extent on its
            // smaller side.
            if (scope.getDensity() * widthDp >= 0.0f && Sizes.minDimension(scope.cacheParams.getSize()) > 0.0f) {
                // A width equal to zero becomes a one-pixel line. Other widths are scaled by
                // density and rounded up, so 1.5 dp at density 2 gives 3.
                val strokeWidth = if (Dps.areEqual(node.width, 0.0f)) {
                    1.0f
                } else {
                    ceil(scope.getDensity() * node.width)
                }
                val minDimension = Sizes.minDimension(scope.cacheParams.getSize())
                // The border is capped at half the smaller side, rounded up. For example, density
                // 2, width 3 dp and a 100 by 9 size give 6, capped to ceil(4.5) = 5, with
                // halfWidth 2.5.
                val borderWidth = min(strokeWidth, ceil(minDimension / 2f))
                val halfWidth = borderWidth / 2f
                // packed offset of half the border width on both axes
                val insetOffset = (halfWidth.toRawBits().toLong() shl 32) or (halfWidth.toRawBits().toLong() and 0xffffffffL)
                // Sizes are packed longs, with the width bits in the high half and the height bits
                // in the low half. The inset size removes one full border width per axis, so 100
                // by 9 with border 5 gives 95 by 4.
                val insetWidth = Float.fromBits((scope.cacheParams.getSize() shr 32).toInt()) - borderWidth
                val insetHeight = Float.fromBits((scope.cacheParams.getSize() and 0xffffffffL).toInt()) - borderWidth
                val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                // doubledWidth is also the stroke width used for generic outlines below. In the
                // 100 by 9 example it is 10, which exceeds 9, so fillArea becomes true.
                val doubledWidth = borderWidth * 2f
                // the border covers the whole shape
                val fillArea = doubledWidth > Sizes.minDimension(scope.cacheParams.getSize())
                val outline = node.shape.createOutline(scope.cacheParams.getSize(), scope.cacheParams.layoutDirection, scope)
                if (outline is GenericOutline) {
                    val brush = node.brush
                    val path = outline.path
                    if (fillArea) {
                        result = scope.onDrawBehind(OutlineDrawer(6, outline, brush))
                    } else {
                        val colorFilter: TintFilter?
                        val config: Int
                        // With a brush, the mask image uses config 1 and is drawn through a tint
                        // from the brush color; without one it uses config 0 and no filter.
                        if (brush != null) {
                            val tint = Colors.copy(brush.color, 1.0f, 0.0f, 0.0f, 0.0f, 14)
                            colorFilter = TintFilter(tint, 5)
                            config = 1
                        } else {
                            config = 0
                            colorFilter = null
                        }
                        val bounds = path.getBounds()
                        val top = bounds.top
                        val left = bounds.left
                        // Path, image, canvas and draw scope live in node.cache and are reused
                        // across calls; only the missing ones are created.
                        if (node.cache == null) {
                            node.cache = BorderCache()
                        }
                        val cache = node.cache!!
                        var borderPath = cache.path
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.path = borderPath
                        }
                        // The reused path is reset, then rebuilt from the outline's bounds
                        // rectangle combined with the outline path using operation 0.
                        borderPath.reset()
                        ShapePath.addRect(borderPath, bounds)
                        borderPath.combine(borderPath, path, 0)
                        val imageRef = kotlin.jvm.internal.y_2(0)
                        // The mask image spans the outline bounds, rounded up per axis: bounds
                        // from 10.2 to 60 across give 50 pixels.
                        val imageSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                            (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                        val imageCache = node.cache!!
                        var image = imageCache.image
                        var canvas = imageCache.canvas
                        val currentConfig = if (image != null) ImageConfig(image.configValue()) else null
                        // An existing image whose config value is 0 counts as matching any
                        // requested config. Otherwise the image's config must equal the requested
                        // one.
                        val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                            val existingConfig = if (image != null) ImageConfig(image.configValue()) else null
                            existingConfig != null && config == existingConfig.value
                        } else {
                            true
                        }
                        // the cached image is reused only while it is large enough and its config matches
                        if (image == null || canvas == null ||
                            Float.fromBits((scope.cacheParams.getSize() shr 32).toInt()) > image.bitmap.width ||
                            Float.fromBits((scope.cacheParams.getSize() and 0xffffffffL).toInt()) > image.bitmap.height ||
                            !configMatches
                        ) {
                            image = ShapeOutline.createImage((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config, 24)
                            imageCache.image = image
                            canvas = ShapeOutline.createCanvas(image)
                            imageCache.canvas = canvas
                        }
                        var drawScope = imageCache.drawScope
                        if (drawScope == null) {
                            drawScope = CanvasScope()
                            imageCache.drawScope = drawScope
                        }
                        val drawContext = drawScope.context
                        val params = drawScope.params
                        val targetSize = SizeUtils.toSize(imageSize)
                        val layoutDirection = scope.cacheParams.layoutDirection
                        val previousDensity = params.density
                        val drawing: CanvasDrawing = drawScope
                        val previousDirection = params.layoutDirection
                        val previousCanvas = params.canvas
                        val previousSize = params.size
                        // The cached draw scope is pointed at this density, direction, image
                        // canvas and size for the drawing. Its previous values are restored
                        // afterwards, so later users of the scope see them unchanged.
                        params.density = scope
                        params.layoutDirection = layoutDirection
                        params.canvas = canvas
                        params.size = targetSize
                        canvas.save()
                        CanvasDrawing.drawRect(drawing, Colors.fill, 0L, targetSize, 0.0f, null, 58)
                        // Translating by the negated bounds origin moves the outline's top-left
                        // corner to the image origin. The outer finally undoes the move even if
                        // drawing throws.
                        val offsetX = -left
                        val offsetY = -top
                        (drawContext.transform as DrawHandle).translate(offsetX, offsetY)
                        try {
                            // The outline is stroked at twice the border width before the combined
                            // border path is drawn scaled.
                            CanvasDrawing.drawPath(drawing, outline.path, brush, 0.0f, StrokeStyle(doubledWidth, 0.0f, 0, 0, null, 30), 52)
                            // scale up by one pixel on each axis around the center
                            val scaleX = (Float.fromBits((drawing.getSize() shr 32).toInt()) + 1f) /
                                Float.fromBits((drawing.getSize() shr 32).toInt())
                            // A 50 by 20 drawing gives 51/50 = 1.02 for x and 21/20 = 1.05 for y.
                            val scaleY = (Float.fromBits((drawing.getSize() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((drawing.getSize() and 0xffffffffL).toInt())
                            val center = drawing.getCenter()
                            val savedSize = drawContext.getSize()
                            // Canvas state and draw size are saved around the scaled draw and
                            // restored in finally.
                            drawContext.getCanvas().save()
                            try {
                                (drawContext.transform as DrawHandle).scale(scaleX, scaleY, center)
                                CanvasDrawing.drawPath(drawing, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.getCanvas().restore()
                                drawContext.setSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as DrawHandle).translate(-offsetX, -offsetY)
                        }
                        canvas.restore()
                        params.density = previousDensity
                        params.layoutDirection = previousDirection
                        params.canvas = previousCanvas
                        params.size = previousSize
                        image.bitmap.prepareToDraw()
                        // The finished image is handed over through imageRef. The returned drawer
                        // receives the bounds, that holder, the image size and the tint filter.
                        imageRef.a = image
                        result = scope.onDrawBehind(ImageDrawer(bounds, imageRef, imageSize, colorFilter, 3))
                    }
                } else if (outline is RoundedOutline) {
                    val brush = node.brush
                    val roundBounds = outline.roundBounds
                    // Outlines that ShapeChecks.isSimple accepts use a dedicated round-rect
                    // drawer, which takes only the top-left radius; all others build a path.
                    if (ShapeChecks.isSimple(roundBounds)) {
                        val cornerRadius = roundBounds.topLeft
                        val stroke = StrokeStyle(borderWidth, 0.0f, 0, 0, null, 30)
                        result = scope.onDrawBehind(
                            RoundRectBorderDrawer(fillArea, brush, cornerRadius, halfWidth, borderWidth, insetOffset, insetSize, stroke)
                        )
                    } else {
                        if (node.cache == null) {
                            node.cache = BorderCache()
                        }
                        val cache = node.cache!!
                        var borderPath = cache.path
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.path = borderPath
                        }
                        borderPath.reset()
                        ShapePath.addRoundRect(borderPath, roundBounds)
                        if (!fillArea) {
                            // A new inner path is allocated on every call. Its rectangle is inset
                            // by borderWidth on each side, so a width of 100 with border 5 spans 5
                            // to 95, and each corner radius is shrunk by the border. RoundBounds
                            // takes the corners in the order top-left, top-right, bottom-right,
                            // bottom-left.
                            val innerPath = Paths.create()
                            val innerRight = roundBounds.width() - borderWidth
                            val innerBottom = roundBounds.height() - borderWidth
                            val topLeftRadius = BorderHelpers.shrinkRadius(roundBounds.topLeft, borderWidth)
                            val topRightRadius = BorderHelpers.shrinkRadius(roundBounds.topRight, borderWidth)
                            val bottomLeftRadius = BorderHelpers.shrinkRadius(roundBounds.bottomLeft, borderWidth)
                            val bottomRightRadius = BorderHelpers.shrinkRadius(roundBounds.bottomRight, borderWidth)
                            ShapePath.addRoundRect(
                                innerPath,
                                RoundBounds(borderWidth, borderWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                            )
                            borderPath.combine(borderPath, innerPath, 0)
                        }
                        result = scope.onDrawBehind(OutlineDrawer(5, borderPath, brush))
                    }
                } else {
                    // Only RectOutline is valid at this point; any other outline type throws.
                    if (outline !is RectOutline) {
                        throw androidx.fragment.app.y_2(0)
                    }
                    val brush = node.brush
                    // A filling border covers the whole size from the origin. Otherwise a stroke
                    // of borderWidth is drawn on the inset rectangle, offset by half the width.
                    val offset = if (fillArea) 0L else insetOffset
                    val size = if (fillArea) scope.cacheParams.getSize() else insetSize
                    val style: DrawStyle = if (fillArea) FillStyle.instance else StrokeStyle(borderWidth, 0.0f, 0, 0, null, 30)
                    result = scope.onDrawBehind(RectBorderDrawer(brush, offset, size, style))
                }
            } else {
                result = scope.onDrawBehind(EmptyDrawer(15))
            }
            result
        }
        23 -> {
            val found = target as kotlin.jvm.internal.u_2
            val node = value as TraverseNode
            var matched = false
            // Once found.a is true, it stays true for every later node. Before that, a node counts
            // only if it is an enabled ScrollableContainerNode, and a node of another type throws
            // at the cast. The result is the negated match: an enabled node sets the flag and
            // yields false, while a disabled one leaves the flag false and yields true.
            if (!found.a) {
                if ((node as ScrollableContainerNode).enabled) {
                    matched = true
                }
            } else {
                matched = true
            }
            found.a = matched
            !matched
        }
        24 -> {
            val invalidator = target as NodeInvalidator
            value as CanvasDrawing
            // Each draw pass calls redraw; the drawing argument is only cast.
            invalidator.redraw()
            Unit
        }
        25 -> {
            val position = target as ScrollPosition
            val delta = value as Float
            // Adds the fraction left over from earlier calls: offset 10, accumulator 0.3 and delta
            // 2.4 give 12.7.
            val absolute = position.currentOffset() + delta + position.accumulator
            val clamped = c1_2.x(absolute, 0.0f, position.maxState.get())
            // withinBounds records whether c1_2.x, given the range 0 to maxState, returned the raw
            // target unchanged.
            val withinBounds = absolute == clamped
            val consumed = clamped - position.currentOffset()
            // Only a whole number of pixels is applied. In the example, 2.7 rounds to 3, the
            // offset becomes 13, and the accumulator keeps -0.3 for the next call.
            val rounded = Math.round(consumed)
            val newOffset = position.currentOffset() + rounded
            position.valueState.set(newOffset)
            position.accumulator = consumed - rounded
            // When the raw target was kept, the full delta is returned; otherwise only the
            // consumed distance is.
            if (!withinBounds) consumed else delta
        }
        26 -> {
            val task = target as CancellableTask
            // The task is cancelled with a null cause, whatever throwable arrived.
            value as Throwable?
            task.cancelWith(null)
            Unit
        }
        27 -> {
            val listener = target as EntryListener
            val entry = value as EntryModel
            listener.onEntry(entry)
            Unit
        }
        28 -> {
            val listener = target as RecordListener
            val record = value as RecordModel
            listener.onRecord(record)
            Unit
        }
        else -> {
            val logic = target as ScrollLogic
            val offset = value as OffsetValue
            // Runs for every kind above 28 and for any negative kind. The packed offset goes to
            // adjustDelta with the logic's orientation and reverse flag, and the result is wrapped
            // in a new OffsetValue.
            val adjusted = logic.adjustDelta(logic.orientation, offset.packed, logic.reverseDirection)
            OffsetValue(adjusted)
        }
    }
}
