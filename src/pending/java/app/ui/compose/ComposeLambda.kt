/*
 * One two-argument function class carries five small bodies, and kind chooses which one runs.
 * Kinds 0, 1 and 3 take a Composer and a changed int, kind 2 takes a canvas and a graphics layer,
 * and any other kind takes an index and an entry. first and second hold the captured values and
 * are cast per kind, so they must match the kind chosen at construction. Every call returns Unit,
 * including when a group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.t

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.w_2
import lowered.AndroidCompositionLocals_androidKt
import app.model.SongModel
import app.song.SongMapper
import j1.g_2
import p2.b1_2
import p2.d_2
import p2.e1_2
import p2.i0_2
import p2.p1_2
import q2.j2_2
import q2.v_2
import z1.b_2

// Several small lambda bodies share this class; kind selects which one runs.
internal class ComposeLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The content lambda becomes second, and unusedFlags is dropped.
     */
    constructor(first: Any?, content: Function2<*, *, *>, unusedFlags: Int, kind: Int) : this(kind, first, content)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Reusable content host: runs the content while active, deactivates the group otherwise
            1 -> run {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // The first argument is true unless the low two bits of changed equal 2, and bit 1
                // goes through as the second argument. For example, changed 2 allows a skip, while
                // changed 1 does not.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The active flag is read fresh from the captured state on every pass.
                    val active = ((first as n2.f0_2).g as a3_2).value as Boolean
                    val content = second as Function2<Composer, Int, Unit>
                    composer.f0(active)
                    // This is recorded before branching, so the inactive branch can tell a pass
                    // where active has just flipped from one where it was already false.
                    val activeChanged = composer.changed(active)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        if (composer.l != 0) {
                            w_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composer.inserting) {
                            // The range from reader.g to reader.h is handed to v_2.l only on the
                            // pass where active has just changed. Other inactive passes call U().
                            if (!activeChanged) {
                                composer.U()
                            } else {
                                val reader: k2_2 = composer.G
                                val start = reader.g
                                val end = reader.h
                                val writer = composer.M
                                writer.d(false)
                                writer.b.n.Q(c1.i_2.c)
                                androidx.compose.runtime.v_2.l(start, composer.s, end)
                                composer.G.t()
                            }
                        }
                    }
                    // Once the reader's index reaches z while y is set, both are reset to -1 and
                    // false.
                    if (composer.y && composer.G.i == composer.z) {
                        composer.z = -1
                        composer.y = false
                    }
                    // Only the executing path ends the group here; the skipping path uses
                    // skipToGroupEnd instead.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draw block: records the canvas and layer and observes reads while the node is placed
            2 -> run {
                val coordinator = first as e1_2
                val canvas = p1 as androidx.compose.ui.graphics.Canvas
                val parentLayer = p2 as b_2
                val layoutNode = coordinator.C
                // When J() is false, only Y is set to true, and the canvas and layer are not
                // stored.
                if (layoutNode.J()) {
                    coordinator.V = canvas
                    coordinator.U = parentLayer
                    val snapshotObserver: p1_2 = (i0_2.a(layoutNode) as v_2).snapshotObserver
                    // Reads made while running the captured block are observed with the
                    // coordinator as scope.
                    snapshotObserver.a.d(coordinator, d_2.d, second as b1_2)
                    coordinator.Y = false
                } else {
                    coordinator.Y = true
                }
            }
            // Content wrapped by SongMapper
            0 -> run {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                SongMapper.render(first as SongModel, second as g_2, composer, 49)
            }
            // Provides the Android composition locals around the content
            3 -> run {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                AndroidCompositionLocals_androidKt.a(
                    first as v_2,
                    second as Function2<Composer, Int, Unit>,
                    composer,
                    androidx.compose.runtime.v_2.U(1),
                )
            }
            // Handles an entry unless its id is already known
            else -> run {
                val index = (p1 as Number).toInt()
                val item = p2 as x2.r_2
                val state = first as j2_2
                val target = second as r1.d_2
                // When the id is found, target is left untouched. Otherwise i receives the index
                // and item before Unit is sent through v.
                if (!state.b.b(item.g)) {
                    target.i(index, item)
                    target.v.j(Unit)
                }
            }
        }
        return Unit
    }
}
