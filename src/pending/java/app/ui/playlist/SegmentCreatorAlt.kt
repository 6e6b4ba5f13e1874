/*
 * Works like SegmentCreator: builds a Segment from an id and an optional previous segment, exposed
 * through the shared INSTANCE.
 */
package app.ui.playlist

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentCreatorAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override operator fun invoke(id: Any?, prev: Any?): Any? {
        val segmentId = (id as Number).toLong()
        // prev may be null, because it is cast to a nullable Segment.
        val previousSegment = prev as Segment?
        val segmentSize = SegmentSource.segmentSize
        // The third constructor argument is always 0.
        return Segment(segmentId, previousSegment, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SegmentCreatorAlt(2, SegmentSource::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
