/*
 * A function reference to SegmentSource's createSegment that builds a Segment from a numeric id
 * and an optional previous segment, with INSTANCE as the one shared reference.
 */
package app.ui.playlist

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any Number is accepted and converted with toLong.
        val id = (p1 as Number).toLong()
        val prev = p2 as Segment?
        val segmentSize = SegmentSource.segmentSize
        return Segment(id, prev, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SegmentCreator(2, SegmentSource::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
