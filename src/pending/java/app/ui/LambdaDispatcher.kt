/*
 * Maps an integer kind to one of many small one-argument operations; each casts its argument to
 * the type that kind expects and returns a value or Unit. The kind is fixed at construction, so an
 * instance always runs the same branch, and an argument of the wrong type fails at the cast. The
 * branches read names and ids, build text and elevation values, write a length-prefixed record,
 * draw a gradient over content, react to animation duration changes, and pack two floats into one
 * Long and back.
 */
package app.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.datastore.dataStore
import androidx.datastore.newScheduler
import animation.AnimationFrame
import animation.Animations
import animation.Elevation
import animation.FloatPair
import animation.TransitionNode
import app.db.entities.Artist
import app.flow2.SongRef
import app.input.AnnotatedText
import app.input.Event
import app.paging.ArtistEntry
import buffer.Buffer2
import bytes.RecordIo
import color.Color2
import draw.CanvasScope
import model.Item
import paint.Gradient
import text.rangeOf
import unit.Dimension
import unit.IntPoint
import unit.PackedOffset
import unit.ScreenDensity
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.math.roundToLong

/** Runs one of several small one-argument functions, chosen by [kind]. */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> return (arg as ArtistEntry).name
            1 -> return (arg as ArtistEntry).name
            2 -> return (arg as ArtistEntry).name
            3 -> return (arg as ArtistChoice).id
            4 -> { arg as ScreenDensity
                   // Both halves are zero, so the packed value is 0 and the point is the origin.
                   return IntPoint(0L and 0xffffffffL or (0L shl 32)) }
            5 -> { val scope = arg as CanvasScope
                   with(scope) { drawContent() }
                   // The content is drawn first, so the gradient rectangle is painted on top of
                   // it.
                   scope.drawRect(brush = Gradient.linear(listOf(Color2.Start, Color2.End)))
                   return Unit }
            6 -> { val record = arg as Buffer2
                   val body = Buffer2()
                   val length = RecordIo.remaining(body).toInt()
                   // 3-byte length header, then the body
                   record.writeByte((length ushr 16 and 0xff).toByte())
                   record.writeShort((length and 0xffff).toShort())
                   RecordIo.writePacket(record, body)
                   return Unit }
            7 -> { arg as List<*>
                   return Unit }
            8 -> { arg as Event
                   return Unit }
            9 -> return (arg as Context).dataStore
            10 -> return (arg as Context).newScheduler
            11 -> return arg as Item
            12 -> return URLDecoder.decode((arg as Artist).name, StandardCharsets.UTF_8.toString())
            13 -> return (arg as ArtistEntry).name
            // For example, 1.5f gives "x1.5".
            14 -> return "x${arg as Float}"
            // Only positive values get a "+" prefix: 3 gives "+3", -2 gives "-2", and 0 gives "0".
            15 -> return "${if (arg as Int > 0) "+" else ""}$arg"
            16 -> { arg as ActivityResult
                    return Unit }
            17 -> { val text = arg as String
                    val length = text.length
                    // The range starts and ends at the text length, so "abc" gets an empty range
                    // at 3, after the last character.
                    return AnnotatedText(text, rangeOf(length, length)) }
            18 -> return (arg as SongRef).title
            19 -> { arg as Buffer2
                    return Unit }
            20 -> { arg as AnimationFrame
                    return Unit }
            21 -> { val node = arg as TransitionNode
                    val before = node.totalDuration
                    // The duration is read before and after this call to tell whether the observed
                    // reads changed it.
                    Animations.observer.value.observeReads(node, Animations.onChange, node.update)
                    val after = node.totalDuration
                    // React only when reading the observed state changed the total duration
                    if (before != after) {
                        val seek = node.seek
                        if (seek != null) {
                            // A threshold beyond the new total can no longer be reached, so the
                            // seek is cancelled.
                            if (seek.threshold > after) {
                                node.cancelSeek()
                            } else {
                                seek.duration = after
                                if (seek.target == null) {
                                    // With progress 0.25 at time 0 and a total of 1000, the
                                    // remaining time is 750.
                                    seek.remaining = ((1.0 - seek.progress.valueAt(0)) * node.totalDuration).roundToLong()
                                }
                            }
                        } else if (after != 0L) {
                            node.startSeek()
                        }
                    }
                    return Unit }
            22 -> { (arg as Function0<*>).invoke()
                    return Unit }
            23 -> return Elevation(arg as Float)
            24 -> return Elevation((arg as Int).toFloat())
            // toInt truncates toward zero, so 2.9 gives 2.
            25 -> return (arg as Elevation).value.toInt()
            26 -> return Elevation((arg as Dimension).value)
            27 -> return Dimension((arg as Elevation).value)
            28 -> { val offset = arg as PackedOffset
                    // The high 32 bits hold the first float's raw bits and the low 32 bits hold
                    // the second.
                    return FloatPair(Float.fromBits((offset.packed shr 32).toInt()),
                                     Float.fromBits((offset.packed and 0xffffffffL).toInt())) }
            else -> { val pair = arg as FloatPair
                      // The mask stops a negative second value's sign extension from overwriting
                      // the first float's bits in the high word.
                      val packed = (pair.first.toRawBits().toLong() shl 32) or (pair.second.toRawBits().toLong() and 0xffffffffL)
                      return PackedOffset(packed) }
        }
    }
}
