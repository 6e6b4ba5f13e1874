// androidx.room.IMultiInstanceInvalidationService
package invalidation

/** Room's multi-instance invalidation service interface (ServiceLink kind 1 reads its DESCRIPTOR and registers on it). */
typealias MultiInstanceService = androidx.room.IMultiInstanceInvalidationService
