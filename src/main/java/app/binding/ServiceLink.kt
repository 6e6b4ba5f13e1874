/*
 * Routes Android service connect and disconnect callbacks to one of three owners chosen by kind: 0
 * hands them to a ServiceBindingManager's handler, 1 wires an InvalidationTracker to a
 * multi-instance invalidation service, and any other value rebuilds or clears the MainActivity
 * player view model. target must be of the type that kind selects, or the cast throws
 * ClassCastException.
 */
package app.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.v0_2
import app.cast.MusicServiceBinder
import app.cast.PlayerViewModel
import com.talvito.ellavan.MainActivity
import invalidation.InvalidationTracker
import invalidation.MultiInstanceProxy
import androidx.room.IMultiInstanceInvalidationService
class ServiceLink(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        when (kind) {
            0 -> {
                val host = target as ServiceBindingManager
                host.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
                // The work is posted instead of run here, so it happens on the manager's handler
                // thread after this callback returns.
                host.handler().post(ServiceConnectedTask(this, service))
            }
            1 -> {
                val tracker = target as InvalidationTracker
                // A non-null local interface means the binder lives in this process and can be
                // called directly; otherwise every call goes through a proxy wrapping the binder.
                val localInterface = service.queryLocalInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
                val remoteService: IMultiInstanceInvalidationService
                if (localInterface != null && localInterface is IMultiInstanceInvalidationService) {
                    remoteService = localInterface
                } else {
                    // Remote process: talk to the binder through a proxy.
                    val proxy = MultiInstanceProxy()
                    remoteService = proxy
                    proxy.remote = service
                }
                tracker.service = remoteService
                try {
                    // If registration throws RemoteException, only a warning is logged: service
                    // stays set and clientId keeps its previous value.
                    tracker.clientId = remoteService.registerCallback(tracker.callback, tracker.name)
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> {
                val activity = target as MainActivity
                if (service is MusicServiceBinder) {
                    // The old view model is disposed before the new one replaces it; a binder of
                    // any other type leaves the current view model in place.
                    activity.currentPlayerViewModel()?.dispose()
                    activity.updatePlayerViewModel(PlayerViewModel(activity, service, activity.playerRepository(), v0_2.f(activity)))
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (kind) {
            0 -> {
                val host = target as ServiceBindingManager
                host.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                host.handler().post(ServiceDisconnectedTask(this, 0))
            }
            1 -> {
                val tracker = target as InvalidationTracker
                // Only the service reference is cleared; clientId keeps its last value.
                tracker.service = null
            }
            else -> {
                val activity = target as MainActivity
                // Disposing before clearing releases the old view model's hold on the
                // now-disconnected binder.
                activity.currentPlayerViewModel()?.dispose()
                activity.updatePlayerViewModel(null)
            }
        }
    }
}
