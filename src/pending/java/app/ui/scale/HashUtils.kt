/*
 * Stand-alone helpers with no shared state. The hash combiners add a value's hash to an
 * accumulator and multiply by a factor, and ScaleSpec.hashCode chains combineLongHash after a
 * scale hash times 31. The other helpers build strings on a StringBuilder, route NodeFactories
 * setters and blocks through v_2 on composers, close resources by runtime type, and name
 * value-type codes.
 */
package app.ui.scale
import androidx.compose.runtime.n0
import androidx.compose.runtime.p
import androidx.compose.runtime.f

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.v_2
import androidx.fragment.app.y_2
import androidx.media3.common.b_2
import app.core2.SeekableStream
import app.prefs.throwIfFailure
import graphics.Color2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import layout.MeasurePolicy
import media.MediaPayload
import model.Item
import navigation.Destination
import node.NodeBlock
import node.NodeFactories
import node.NodeSetter
import playback.PayloadSink
import state.RememberedEntry
import app.codec.TextStyle
import androidx.compose.ui.Modifier
import unit.Dimension
import validation.Validator

/*
 * Combines an object's hash into an accumulator.
 */
fun combineObjectHash(p0: TextStyle, p1: Int, p2: Int): Int {
    return (p0.hashCode() + p1) * p2
}

fun combineIntHash(p0: Int, p1: Int, p2: Int): Int {
    // An Int's hash is the value itself, so p0 = 5, p1 = 2, p2 = 31 gives (5 + 2) * 31 = 217; like
    // every combiner here, the Int arithmetic wraps on overflow without error.
    return (p0.hashCode() + p1) * p2
}

/*
 * Combines a string's hash into an accumulator.
 */
fun combineStringHash(p0: Int, p1: Int, p2: String): Int {
    // The argument order differs from combineObjectHash: the string comes last, p0 is added and p1
    // multiplies.
    return (p2.hashCode() + p0) * p1
}

fun createChecked(p0: Any?): y_2 {
    // y_2 is constructed only if throwIfFailure returns normally; Validator.validate guards
    // createValidated the same way.
    throwIfFailure(p0)
    return y_2(0)
}

fun combineLongHash(p0: Long, p1: Int, p2: Int): Int {
    // A Long's hash xors its high 32 bits into its low 32 bits, so both halves of a packed value
    // affect the result.
    return (p0.hashCode() + p1) * p2
}

fun createValidated(p0: String): y_2 {
    Validator.validate(p0)
    return y_2(0)
}

/*
 * Combines a boolean's hash into an accumulator.
 */
fun combineBooleanHash(p0: Int, p1: Int, p2: Boolean): Int {
    // A Boolean hashes to 1231 for true and 1237 for false, so p0 = 0, p1 = 31, p2 = true gives
    // 1231 * 31 = 38161.
    return (p2.hashCode() + p0) * p1
}

fun castFailure(p0: Any): ClassCastException {
    // The exception is returned, not thrown, and carries no message; the caller must throw it.
    return ClassCastException()
}

fun bindAndReturnInt(p0: Composer, p1: MeasurePolicy, p2: Composer, p3: CompositionLocalMap, p4: Int): Int? {
    // The measure-policy setter is applied to p0 with p1 before the local-map setter is applied to
    // p2 with p3; p4 comes back unchanged.
    v_2.Q(NodeFactories.measurePolicySetter, p0, p1)
    v_2.Q(NodeFactories.localMapSetter, p2, p3)
    return p4
}

fun buildString4(p0: String, p1: Item, p2: String, p3: Item): String {
    // Items are appended through their toString, giving p0, p1, p2 and p3 joined in that order.
    return StringBuilder(p0).append(p1).append(p2).append(p3).toString()
}

fun concat2(p0: String, p1: String): String {
    return StringBuilder(p0).append(p1).toString()
}

fun concat3(p0: String, p1: String, p2: String): String {
    return StringBuilder(p0).append(p1).append(p2).toString()
}

/*
 * Creates a new RememberedEntry and hands it to the composer.
 */
fun createAndRegister(p0: Composer): RememberedEntry {
    val entry = RememberedEntry()
    // The same instance handed to the composer is returned to the caller.
    p0.n0(entry)
    return entry
}

fun appendFloat(p0: Float, p1: StringBuilder, p2: String) {
    p1.append(Dimension.format(p0))
    p1.append(p2)
}

fun invokeThenSetFlag(p0: Int, p1: Function2<Any?, Any?, Any?>, p2: Composer, p3: Boolean) {
    // The lambda gets the composer first and the Int second, the order in which the content
    // lambdas in this package cast their arguments; p3 goes to the composer only after the lambda
    // returns.
    p1.invoke(p2, p0)
    p2.p(p3)
}

fun applyTwoBindings(p0: Int, p1: Composer, p2: NodeSetter, p3: Composer, p4: NodeBlock) {
    v_2.A(p1, p0, p2)
    v_2.M(p4, p3)
}

fun appendLong(p0: Long, p1: String, p2: StringBuilder) {
    p2.append(Color2.describe(p0))
    p2.append(p1)
}

/*
 * Closes or releases a resource depending on its type; other types are rejected.
 */
fun closeCursor(p0: Cursor) {
    val resource: Any = p0
    if (resource is AutoCloseable) {
        resource.close()
        return
    }
    if (resource is ExecutorService) {
        if (resource !== ForkJoinPool.commonPool()) {
            var terminated = resource.isTerminated
            if (!terminated) {
                resource.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (resource is TypedArray) {
        resource.recycle()
        return
    }
    if (resource is MediaMetadataRetriever) {
        resource.release()
        return
    }
    if (resource !is MediaDrm) {
        throw IllegalArgumentException()
    }
    resource.release()
}

fun bindParentProperties(p0: Composer, p1: Int?, p2: Composer, p3: Composer, p4: Modifier) {
    // The three calls run in a fixed order: the key-hash setter on p0 with p1, then the shared
    // node block on p2, then the modifier setter on p3 with p4.
    v_2.A(p0, p1, NodeFactories.keyHashSetter)
    v_2.M(NodeFactories.nodeBlock, p2)
    v_2.Q(NodeFactories.modifierSetter, p3, p4)
}

/*
 * Closes or releases a resource depending on its type; other types are rejected.
 */
fun closeResource(p0: AutoCloseable) {
    if (p0 is AutoCloseable) {
        p0.close()
        return
    }
    if (p0 is ExecutorService) {
        if (p0 !== ForkJoinPool.commonPool()) {
            var terminated = p0.isTerminated
            if (!terminated) {
                p0.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = p0.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            p0.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (p0 is TypedArray) {
        p0.recycle()
        return
    }
    if (p0 is MediaMetadataRetriever) {
        p0.release()
        return
    }
    if (p0 !is MediaDrm) {
        throw IllegalArgumentException()
    }
    p0.release()
}

fun requireNonNullParams(p0: Int?, p1: Subject?, p2: String, p3: Destination?, p4: String) {
    // A null p0 throws NullPointerException before either Intrinsics.f call runs.
    p0!!
    Intrinsics.f(p1, p2)
    Intrinsics.f(p3, p4)
}

fun appendFourStrings(p0: StringBuilder, p1: String, p2: String, p3: String, p4: String) {
    p0.append(p1)
    p0.append(p2)
    p0.append(p3)
    p0.append(p4)
}

fun flushAndSeek(p0: SeekableStream, p1: Long) {
    p0.buffer().flush()
    p0.seek(p1)
}

fun forwardWrappedMedia(p0: MediaPayload, p1: PayloadSink) {
    p1.submit(b_2(p0))
}

fun valueTypeName(p0: Int): String {
    // Codes 1 through 12 map to names; any other code, including 0 and negatives, returns the
    // four-letter string "null", not a null reference.
    return when (p0) {
        1 -> "NULL_VALUE"
        2 -> "BOOLEAN_VALUE"
        3 -> "INTEGER_VALUE"
        4 -> "DOUBLE_VALUE"
        5 -> "TIMESTAMP_VALUE"
        6 -> "STRING_VALUE"
        7 -> "BYTES_VALUE"
        8 -> "REFERENCE_VALUE"
        9 -> "GEO_POINT_VALUE"
        10 -> "ARRAY_VALUE"
        11 -> "MAP_VALUE"
        12 -> "VALUETYPE_NOT_SET"
        else -> "null"
    }
}
