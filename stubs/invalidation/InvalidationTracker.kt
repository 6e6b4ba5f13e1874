// androidx.room.MultiInstanceInvalidationClient (its service, clientId, callback and name are private there)
package invalidation

import androidx.room.IMultiInstanceInvalidationCallback

import androidx.room.IMultiInstanceInvalidationService
/**
 * The connection state of Room's multi-instance invalidation client as ServiceLink kind 1 fills it: the database
 * [name] and the [callback] it registers with the invalidation service, the [service] once bound and the
 * [clientId] the service handed out. Room's own client keeps these fields private and binds through its own
 * connection; nothing in the app makes one of these.
 */
class InvalidationTracker(
    val name: String,
    val callback: IMultiInstanceInvalidationCallback,
) {
    @Volatile var service: IMultiInstanceInvalidationService? = null
    var clientId: Int = 0
}
