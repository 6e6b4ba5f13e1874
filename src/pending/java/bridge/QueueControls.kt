/*
 * Lets one object serve many callback roles: a kind code and an untyped target field decide what
 * an instance does, and each method casts target to the type it needs. A method therefore works
 * only on an instance whose constructor stored a matching target; otherwise it throws
 * ClassCastException. The constructors set kind and target: the window constructor picks an inset
 * helper by SDK level, and the kind-only constructor creates a fresh container for each kind. Menu
 * callbacks forward to a toolbar, an action bar or a delayed handler, and layout callbacks read a
 * layout manager. Other methods notify media children, fill a metadata bundle after checking key
 * types, write parcels and table rows, report audio sink errors, cap fling velocity and hand out
 * job ids from stored settings.
 */
package bridge

import accessibility.ValueWriter
import accessibility.WriterFactory
import android.graphics.Bitmap
import android.media.Rating
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.q0_2
import androidx.appcompat.app.s0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.f3_2
import androidx.appcompat.widget.l2
import androidx.compose.foundation.lazy.layout.m_2
import androidx.media3.session.c2_2
import androidx.media3.session.legacy.MediaMetadataCompat
import androidx.media3.session.legacy.RatingCompat
import androidx.media3.session.legacy.i_2
import androidx.media3.session.legacy.n_2
import androidx.media3.session.legacy.o_2
import androidx.media3.session.z2_2
import androidx.recyclerview.widget.g1_2
import androidx.recyclerview.widget.j0_2
import androidx.recyclerview.widget.k0_2
import androidx.work.impl.WorkDatabase
import audio.AudioRendererHost
import audio.ErrorTask
import cache.Key
import collection.ObjectList
import common.Constants
import common.Log2
import descriptors.Descriptor
import app.holder.TaggedHolder
import insets.WindowCompatApi30
import insets.WindowCompatApi35
import insets.WindowCompatBase
import logging.Logger2
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuHost
import menu.MenuItemState
import packing.FloatPacking
import room.ColumnData
import settings.SettingEntry
import sqlite.TableReader
import sqlite.TableWriter
import unit.PackedValue
import unit.ValueCheck
import unit.VelocityUnpacker
import velocity.Curve
import velocity.FlingCalculator
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class QueueControls : MenuCallback, androidx.appcompat.widget.q_2, z2_2, g1_2, TableReader, l2 {
    /**
     * Fixed at construction; the kind-only constructor and both menu callbacks branch on it, and
     * kind 2 selects the action-bar path in the menu callbacks.
     */
    val kind: Int
    /**
     * Its runtime type depends on the constructor and kind, and each method below casts it without
     * checking.
     */
    var target: Any? = null

    constructor(window: Window, view: View) {
        kind = 15
        val compat: i_2 = i_2(view)
        when {
            // SDK 35 is tested first because it also satisfies the 30 check; reversing the order
            // would never pick the newest helper.
            Build.VERSION.SDK_INT >= 35 -> { target = WindowCompatApi35(window, compat) }
            Build.VERSION.SDK_INT >= 30 -> { target = WindowCompatApi30(window, compat) }
            else -> { target = WindowCompatBase(window, compat) }
        }
    }

    constructor(binding: Any?, kind: Int) {
        this.kind = kind
        target = binding
    }

    /**
     * The flag is ignored and target stays null, so any method that casts target fails on such an
     * instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = AtomicReference<Any?>(null)
            12 -> target = Bundle()
            14 -> target = HashSet<Any?>()
            17 -> target = WriterFactory(this)
            19 -> target = ConcurrentHashMap<Any, Any>(16)
            21 -> target = null as Any?
            25 -> {
                // Kind 25 builds the tracker that coerceMaxVelocity reads, with one
                // FlingCalculator in field c for x and one in field a for y.
                val tracker = androidx.core.widget.k()
                val curve = Curve.Lsq2
                tracker.c = FlingCalculator()
                tracker.a = FlingCalculator()
                target = tracker
            }
            else -> target = ObjectList(arrayOfNulls<m_2>(16))
        }
    }

    /**
     * Both slot accessors return null for every index.
     */
    fun getSlotAt(i: Int): ValueWriter? { return null }
    fun findSlot(i: Int): ValueWriter? { return null }
    fun lookup(descriptor: Descriptor, key: Key): Any? {
        // Needs the map created for kind 19; an unknown descriptor gives null instead of an
        // exception.
        val map: Map<Key, Any?>? = (target as ConcurrentHashMap<Descriptor, Map<Key, Any?>>)[descriptor]
        return map?.get(key)
    }

    // Writes the unit type as a byte, followed by the value unless the type is unspecified.
    fun writeFlags(flags: Long) {
        var b: Byte = 0
        if (!ValueCheck.matches(PackedValue.type(flags), 0L)) {
            b = when {
                ValueCheck.matches(PackedValue.type(flags), 4294967296L) -> 1
                ValueCheck.matches(PackedValue.type(flags), 8589934592L) -> 2
                else -> b
            }
        }
        // The type byte is always written, while the float follows only for a nonzero type, so an
        // unspecified value takes exactly one byte of 0 in the parcel.
        writeByte2(b)
        if (!ValueCheck.matches(PackedValue.type(flags), 0L)) {
            writeFloat2(PackedValue.value(flags))
        }
    }

    override fun onMenuOpened(menu: MenuBuilder) {
        when (kind) {
            2 -> {
                val actionBar = target as s0_2
                val callback = actionBar.b
                // When a.a.o() is true the panel is reported closed; otherwise it is opened only
                // if onPreparePanel agrees.
                if (actionBar.a.a.o()) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> (target as ActionMenuView).J?.onMenuOpened(menu)
        }
    }
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            2 -> return false
            else -> {
                val callback: androidx.appcompat.widget.q_2? = (target as ActionMenuView).O
                if (callback != null) {
                    // Assumes the action menu callback is itself a QueueControls that wraps a
                    // Toolbar. The toolbar's own handler U gets the item first, and the listener
                    // is asked only when U declines.
                    val toolbar: Toolbar = (callback as QueueControls).target as Toolbar
                    val handled = if (toolbar.U.a(item)) {
                        true
                    } else {
                        val listener: f3_2? = toolbar.W
                        if (listener != null) (listener as q0_2).a.b.onMenuItemSelected(0, item) else false
                    }
                    if (handled) return true
                }
                return false
            }
        }
    }
    override fun j(menu: MenuBuilder, item: MenuItem) {
        val hostApi23: MenuHost = target as MenuHost
        // Cancels only the callbacks posted with this menu as the token, which is the token d()
        // uses.
        hostApi23.handler.removeCallbacksAndMessages(menu)
    }

    override fun k(): Int { return (target as j0_2).z() }
    override fun v(i: Int): View? { return (target as j0_2).t(i) }
    override fun r(): Int {
        val layoutManager: j0_2 = target as j0_2
        // Example: m = 1080 and A() = 40 give 1040.
        return layoutManager.m - layoutManager.A()
    }
    override fun g(view: View): Int {
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as k0_2
        // Example: left 100, b.left 8 and leftMargin 4 give 88.
        return view.left - (view.layoutParams as k0_2).b.left - params.leftMargin
    }
    override fun w(view: View): Int {
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as k0_2
        return (view.layoutParams as k0_2).b.right + view.right + params.rightMargin
    }

    override fun d(menu: MenuBuilder, item: MenuItemState) {
        val hostApi23: MenuHost = target as MenuHost
        val handler: Handler = hostApi23.handler
        // Clears every pending callback on the handler, whatever its token, before anything new is
        // scheduled.
        handler.removeCallbacksAndMessages(null)
        val entries: MutableList<*> = hostApi23.entries
        val size: Int = entries.size
        var index: Int = -1
        var i = 0
        while (i < size) {
            // Compares by identity, so an equal but different menu instance is not found and
            // nothing is posted.
            if (menu === (entries[i] as MenuEntry).menu) {
                index = i
                break
            }
            i++
        }
        if (index == -1) return
        // The entry after the match, or null when the match is the last one.
        val entry: MenuEntry? = if (index + 1 < entries.size) entries[index + 1] as MenuEntry else null
        // Runs 200 ms after the current uptime, tagged with the menu so that j() can cancel it.
        handler.postAtTime(o_2(this, entry, item, menu, 4), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Always reports the command as unhandled.
     */
    fun onCommand(i: Int, id: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * No-op.
     */
    override fun h(i: Int, params: c2_2?, parentId: String?) {}

    override fun e(i: Int, params: c2_2?, parentId: String?) {
        val binding: androidx.media3.session.l2 = target as androidx.media3.session.l2
        if (params != null) {
            val extras: Bundle? = params.a
            if (extras != null) {
                val constants = Constants.value
                // Both paths reject a null parentId, whether or not extras are present.
                if (parentId == null) throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
                val legacy: androidx.media3.session.legacy.q_2 = binding.a
                // c runs synchronously before the n_2 task is queued on the d.r handler.
                legacy.c(extras, parentId)
                legacy.d.r.post(n_2(0, legacy, parentId, extras))
                return
            }
        }
        if (parentId == null) throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
        val legacy: androidx.media3.session.legacy.q_2 = binding.a
        legacy.c(null, parentId)
        legacy.d.r.post(n_2(0, legacy, parentId, null))
    }

    /**
     * No-op.
     */
    fun notifyResult(i: Int, value: ValueWriter?, key: String?, bundle: Bundle?) {}
    override fun visit(writer: TableWriter) {
        val data: ColumnData = target as ColumnData
        val end: Int = data.types.size
        // Starts at column 1, so index 0 of every array is never written.
        var col = 1
        while (col < end) {
            when (data.types[col]) {
                1 -> writer.writeInt(col, data.ints[col])
                2 -> writer.writeLong(data.longs[col], col)
                // Types outside 1..5 are skipped. A type 3 or 4 column with a null value throws
                // NullPointerException.
                3 -> writer.writeString(col, data.strings[col]!!)
                4 -> writer.writeBlob(col, data.blobs[col]!!)
                5 -> writer.writeNull(col)
            }
            col += 1
        }
    }
    override fun getName(): String { return (target as ColumnData).name }

    fun onAudioSinkError(exception: Exception) {
        Log2.error("MediaCodecAudioRenderer", "Audio sink error", exception)
        val holder: TaggedHolder = (target as AudioRendererHost).holder
        val handler: Handler? = holder.owner as Handler?
        if (handler != null) {
            val task: ErrorTask = ErrorTask(holder, exception, 8)
            handler.post(task)
        }
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    fun coerceMaxVelocity(value: Long): Long {
        val tracker = target as androidx.core.widget.k
        // A non-positive or NaN component is only reported; the code still goes on to compute and
        // return a result.
        if (!(VelocityUnpacker.x(value) > 0.0f) || !(VelocityUnpacker.y(value) > 0.0f)) {
            Logger2.reportError("maximumVelocity should be a positive value. You specified=${VelocityUnpacker.format(value)}")
        }
        val xMax = VelocityUnpacker.x(value)
        // Each axis goes through its own calculator, and the two results are packed back into one
        // Long.
        val result = FloatPacking.pack((tracker.c as FlingCalculator).calculate(xMax), (tracker.a as FlingCalculator).calculate(VelocityUnpacker.y(value)))
        return result
    }

    // Reads and advances the stored job id; ids outside 0..value reset the counter.
    fun allocateJobId(value: Int): Int {
        // The class-wide lock stops two callers in this process from reading the same stored id.
        synchronized(QueueControls::class.java) {
            val wd = target as WorkDatabase
            wd.c()
            var jobId = 0
            try {
                val seq = wd.t().A("next_job_scheduler_id")
                jobId = if (seq != null) seq.toInt() else 0
                // Wraps to 0 after Int.MAX_VALUE, so the stored counter never overflows.
                val nextId = if (jobId == Int.MAX_VALUE) 0 else jobId + 1
                wd.t().D(SettingEntry("next_job_scheduler_id", nextId))
                wd.q()
            } finally {
                // h() runs even when the read or write throws.
                wd.h()
            }
            // Example: a stored 5 with value 10 returns 5 and leaves 6 stored; a stored 12 returns
            // 0 and leaves 1 stored.
            val fallbackId = if (jobId in 0..value) jobId else {
                val jobId1 = 0
                (target as WorkDatabase).t().D(SettingEntry("next_job_scheduler_id", 0 + 1))
                jobId1
            }
            return fallbackId
        }
    }

    fun putBitmap(s: String, bitmap: Bitmap?) {
        // The map gives each known metadata key its type code: 0 for long, 1 for text, 2 for
        // bitmap, 3 for rating. Keys that are missing from the map accept any value type.
        val i: Int? = androidx.media3.session.legacy.MediaMetadataCompat.c[s]
        if (i != null && i.toInt() != 2) {
            throw IllegalArgumentException("The $s key cannot be used to put a Bitmap")
        }
        (target as Bundle).putParcelable(s, bitmap)
    }
    fun putCharSequence2(s: CharSequence, r: String) {
        val i: Int? = androidx.media3.session.legacy.MediaMetadataCompat.c[r]
        if (i != null && i.toInt() != 1) {
            throw IllegalArgumentException("The $r key cannot be used to put a CharSequence")
        }
        (target as Bundle).putCharSequence(r, s)
    }
    fun putLong2(value: Long, s: String) {
        val i: Int? = androidx.media3.session.legacy.MediaMetadataCompat.c[s]
        if (i != null && i.toInt() != 0) {
            throw IllegalArgumentException("The $s key cannot be used to put a long")
        }
        (target as Bundle).putLong(s, value)
    }
    fun putRating(r: String, compat: RatingCompat) {
        val rating: Any?
        val fVal: Float = compat.b
        val style: Int = compat.a
        val i: Int? = androidx.media3.session.legacy.MediaMetadataCompat.c[r]
        if (i != null && i.toInt() != 3) {
            throw IllegalArgumentException("The $r key cannot be used to put a Rating")
        }
        val bundle: Bundle = target as Bundle
        // The platform Rating is built once and cached in compat.c, so later calls reuse the same
        // object.
        if (compat.c == null) {
            if (compat.c()) {
                when (style) {
                    1 -> {
                        // A heart or thumb is stored as true only when the value is exactly 1.0.
                        val z: Boolean = style == 1 && fVal == 1.0f
                        compat.c = Rating.newHeartRating(z)
                        rating = compat.c
                    }
                    2 -> {
                        val z: Boolean = style == 2 && fVal == 1.0f
                        compat.c = Rating.newThumbRating(z)
                        rating = compat.c
                    }
                    3, 4, 5 -> {
                        // Passes the style itself (3, 4 or 5) as the star count.
                        compat.c = Rating.newStarRating(style, compat.b())
                        rating = compat.c
                    }
                    6 -> {
                        // Falls back to -1 if the style or the c() check does not hold.
                        val f2: Float = if (style != 6 || !compat.c()) -1.0f else fVal
                        compat.c = Rating.newPercentageRating(f2)
                        rating = compat.c
                    }
                    else -> rating = null
                }
            } else {
                // Taken when compat.c() is false and keeps the style.
                compat.c = Rating.newUnratedRating(style)
                rating = compat.c
            }
        } else {
            rating = compat.c
        }
        // A style outside 1..6 stores a null Parcelable under the key.
        bundle.putParcelable(r, rating as Parcelable?)
    }
    /**
     * Uses the same text check as putCharSequence2 and stores the value as a CharSequence.
     */
    fun putString(s: String, r: String) {
        val i: Int? = androidx.media3.session.legacy.MediaMetadataCompat.c[s]
        if (i != null && i.toInt() != 1) {
            throw IllegalArgumentException("The $s key cannot be used to put a String")
        }
        (target as Bundle).putCharSequence(s, r)
    }
}
