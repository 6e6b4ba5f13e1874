package app.binding

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log

/**
 * Binds a service for a client and runs the connection's work on its own handler thread, in the order the
 * connection's callbacks arrive (ServiceLink kind 0 posts [ServiceConnectedTask] and [ServiceDisconnectedTask]).
 * [binder] is the bound service's binder while it is connected. Nothing in the app binds through it yet.
 */
open class ServiceBindingManager(
    private val context: Context,
    private val intent: Intent,
    tag: String,
) {
    val logger = BindingLogger(tag)

    private val thread: HandlerThread by lazy { HandlerThread(tag).apply { start() } }
    private val handler: Handler by lazy { Handler(thread.looper) }

    @Volatile var binder: IBinder? = null
        internal set
    private var connection: ServiceLink? = null

    fun handler(): Handler = handler

    /** Binds the service; false when the system refused. */
    fun bind(): Boolean {
        val link = ServiceLink(this, 0)
        connection = link
        return context.bindService(intent, link, Context.BIND_AUTO_CREATE)
    }

    /** Unbinds and forgets the binder. */
    fun unbind() {
        connection?.let { context.unbindService(it) }
        connection = null
        binder = null
    }
}

/** The binding manager's log: printf-style messages under its tag. */
class BindingLogger(private val tag: String) {
    fun debug(format: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, *args))
    }
}

/** Runs on the manager's handler once the service connected: keeps its binder. */
class ServiceConnectedTask(private val link: ServiceLink, private val service: IBinder) : Runnable {
    override fun run() {
        val manager = link.target as ServiceBindingManager
        manager.logger.debug("linkToManager")
        manager.binder = service
    }
}

/** Runs on the manager's handler once the service disconnected (kind 0): drops its binder. */
class ServiceDisconnectedTask(private val link: ServiceLink, private val kind: Int) : Runnable {
    override fun run() {
        val manager = link.target as ServiceBindingManager
        manager.logger.debug("unlinkToManager")
        manager.binder = null
    }
}
