// androidx.room.IMultiInstanceInvalidationService.Stub.Proxy (package-private in Room; reached through Stub.asInterface)
package invalidation

import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService

/**
 * The binder proxy of Room's invalidation service for a service in another process, made empty and then given its
 * [remote] binder (ServiceLink kind 1). Each call hands on to Room's own proxy over that binder.
 */
class MultiInstanceProxy : IMultiInstanceInvalidationService {
    var remote: IBinder? = null

    private fun proxy(): IMultiInstanceInvalidationService =
        IMultiInstanceInvalidationService.Stub.asInterface(remote ?: error("no binder"))

    override fun asBinder(): IBinder? = remote

    override fun registerCallback(callback: IMultiInstanceInvalidationCallback?, name: String?): Int =
        proxy().registerCallback(callback, name)

    override fun unregisterCallback(callback: IMultiInstanceInvalidationCallback?, clientId: Int) =
        proxy().unregisterCallback(callback, clientId)

    override fun broadcastInvalidation(clientId: Int, tables: Array<out String>?) =
        proxy().broadcastInvalidation(clientId, tables)
}
