// kotlinx.coroutines.JobSupport's static field b (R8's name for the updater of its _parentHandle): get(job) = the job's internal parentHandle
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package coroutines

import kotlinx.coroutines.JobSupport

object JobSupportFields {
    @JvmField val b = ParentHandleField
}

object ParentHandleField {
    /** The child handle that ties [job] to its parent (null for a root job). */
    fun get(job: Any?): Any? = (job as JobSupport).parentHandle
}
