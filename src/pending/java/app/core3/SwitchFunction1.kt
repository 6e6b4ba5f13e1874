/*
 * Runs a one-argument callback that pairs a captured target with a kind. The kinds cover app-bar
 * offset updates, indicator-line drawing, dialog and sheet results, key matching, swipe anchors,
 * entry ownership, database setup, argument binding, update delivery and response cleanup. Each
 * branch casts both target and argument, so a mismatch throws ClassCastException. Kind 9 wraps a
 * statement and passes it to another SwitchFunction1 held as target.
 */
package app.core3

import android.app.Dialog
import anchors.AnchorConfig
import anchors.PendingAction
import dbfactory.DatabaseConfig
import dbfactory.DatabaseFactory
import dbfactory.QueryArgs
import dbfactory.StatementAdapter
import drawactions.DrawAction
import drawing.DrawCache
import entries.Entry
import entries.EntryGroup
import entries.EntryItem
import entries.EntryOwner
import entries.EntryState
import geometry.BoundsRect
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.PathFactory
import graphics.RectOutline
import graphics.RoundedOutline
import nodes.NodeUtils
import okhttp3.ResponseBody
import sqlite.SqlConnection
import androidx.sqlite.SQLiteStatement
import sqlitedb.DbHandle
import storage.DatabaseHolder
import tokens.ShapeKey
import units.DpValue
import units.PackedSize
import updates.UpdateHandler
import java.io.File

import androidx.compose.material3.TopAppBarState
class SwitchFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(first: Any?): Any? = when (kind) {
        // Takes the low 32 bits of the packed size as an Int, subtracts limit() and negates the
        // result. For example, low bits of 120 with a limit of 100 give an offset of -20.
        0 -> {
            (target as TopAppBarState).offset = -(first as PackedSize).packed.let { (it and 0xFFFFFFFFL).toInt() - target.limit() }
            Unit
        }
        1 -> {
            with(target as IndicatorLineNode) {
                first as DrawCache
                // radius is the thickness in pixels: 1 dp at density 2 gives 2.
                val intrinsicSize = (thickness.read() as DpValue).value
                val path = PathFactory.create()
                val radius = first.density() * intrinsicSize
                // The explicit shape wins, and the themed indicatorKey shape is used only when it
                // is null. An outline of any other type throws.
                when (val outline = (shape ?: ShapeTheme.fromKey(NodeUtils.currentValueOf(this, ShapeTheme.localShapes) as ShapeSet, ShapeKey.indicatorKey))
                    .createOutline(first.params.size(), first.params.layoutDirection, first)) {
                    is GenericOutline -> GraphicsPath.addPath(path, outline.path)
                    is RectOutline -> GraphicsPath.addRect(path, outline.rect)
                    is RoundedOutline -> GraphicsPath.addRoundRect(path, outline.roundRect)
                    else -> throw androidx.fragment.app.y_2(0)
                }

                // Strip of the line's height along the bottom edge, intersected with the shape's outline
                val borderPath = PathFactory.create()
                // x runs from 0 to the high 32 bits of the size, and y runs from the low 32 bits
                // minus radius to the low 32 bits. For example, high bits 200, low bits 48 and
                // radius 2 give 0, 46, 200, 48.
                GraphicsPath.addRect(
                    borderPath,
                    BoundsRect(
                        0.0F,
                        Float.fromBits((first.params.size() and 0xFFFFFFFFL).toInt()) - radius,
                        Float.fromBits((first.params.size() shr 32).toInt()),
                        Float.fromBits((0xFFFFFFFFL and first.params.size()).toInt())
                    )
                )
                val clippedBorderPath = PathFactory.create()
                clippedBorderPath.op(borderPath, path, 1)
                first.onDraw(DrawAction(14, clippedBorderPath, this))
            }
        }
        2 -> {
            // The dialog is shown before i0_2 is called on it. The argument is only cast.
            val dialog: Dialog = target as SheetDialog
            first as androidx.compose.runtime.m0_2?
            dialog.show()
            androidx.compose.foundation.lazy.layout.i0_2(dialog, 13)
        }
        3 -> {
            // Matches when the item's key equals the captured one. A null captured key matches
            // only null keys.
            val key = target as ItemKey?
            (first as KeyedItem).key == key
        }
        4 -> {
            (target as PackedSize).packed.let {
                first as AnchorConfig
                // The high 32 bits are read as an integer, not as float bits. For example, 300
                // sets anchors at 0, 300 and -300.
                val height = (it shr 32).toInt().toFloat()
                first.at(DismissAnchor.Settled, 0F)
                first.at(DismissAnchor.StartToEnd, height)
                first.at(DismissAnchor.EndToStart, -height)
            }
            Unit
        }
        5 -> {
            with(target as EntryOwner) {
                val upd = first as EntryState
                // Entries that already have an owner come back unchanged, so an existing owner is
                // never replaced. Other or null entries pass through.
                when (val entry = upd.entry as Entry?) {
                    is EntryItem -> if (entry.owner == null) {
                        EntryState.copyWith(upd, EntryItem(entry.id, this, entry.extra), 0, 14)
                    } else upd
                    is EntryGroup -> if (entry.owner == null) {
                        EntryState.copyWith(upd, EntryGroup(entry.id, this, entry.extra), 0, 14)
                    } else upd
                    else -> upd
                }
            }
        }
        6 -> {
            (target as DatabaseHolder).database = first as DbHandle
            Unit
        }
        7 -> {
            (target as DatabaseFactory).create(first as DatabaseConfig)
        }
        8 -> {
            val action = target as PendingAction
            first as SqlConnection
            action.invoke()
            Unit
        }
        // The nested call's result is discarded, and this branch returns Unit.
        9 -> {
            (target as SwitchFunction1).invoke(StatementAdapter(first as SQLiteStatement, 0))
            Unit
        }
        10 -> {
            val fut = target as QueryArgs
            val writer = first as SQLiteStatement

            // Bind each stored argument (1-based) according to its recorded type
            val count = fut.argCount
            // A count below 1 binds nothing, and a type code outside 1 to 5 leaves that index
            // unbound. For example, count 2 with types 2 and 4 binds a long at 1 and text at 2.
            if (1 <= count) {
                var i = 1

                while (true) {
                    when (fut.bindingTypes[i]) {
                        1 -> writer.bindNull(i)
                        2 -> writer.bindLong(i, fut.longs[i])
                        3 -> writer.bindDouble(fut.doubles[i], i)
                        // A null string or blob in a text or blob slot fails with
                        // IllegalArgumentException.
                        4 -> writer.bindText(i, fut.strings[i] ?: throw IllegalArgumentException("Required value was null."))
                        5 -> writer.bindBlob(i, fut.blobs[i] ?: throw IllegalArgumentException("Required value was null."))
                    }

                    if (i == count)
                        break

                    ++i
                }
            }
            Unit
        }
        11 -> {
            val handler = target as UpdateHandler
            handler.onApkReady.invoke(first as File)
            Unit
        }
        12 -> {
            val controller = target as SheetController
            first as androidx.compose.runtime.m0_2?
            androidx.compose.foundation.lazy.layout.i0_2(controller, 14)
        }
        else -> {
            // The body is closed whatever the Throwable is, null included.
            with(target as ResponseBody) {
                first as Throwable?
                close()
            }
        }
    }
}
