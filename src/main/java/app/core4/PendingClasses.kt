package app.core4

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reaches, by name, the classes the start and the Hilt graph need that are not built yet
 * (src/pending): each is made or called here once its class compiles, and fails with a clear
 * message until then. When a class joins the build, its caller goes back to a direct call.
 */
object PendingClasses {
    /** A new instance of [className] from the public constructor that takes [args]. */
    @JvmStatic
    fun create(className: String, vararg args: Any?): Any {
        val type = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("$className is not built yet (src/pending)", e)
        }
        val constructor = type.constructors.firstOrNull { c ->
            c.parameterCount == args.size && c.parameterTypes.zip(args).all { (t, a) -> a == null || box(t).isInstance(a) }
        } ?: throw IllegalStateException("$className has no constructor for ${args.map { it?.javaClass?.name }}")
        return try {
            constructor.newInstance(*args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    /** Whether [className] is built. */
    @JvmStatic
    fun isBuilt(className: String): Boolean =
        try { Class.forName(className); true } catch (e: ClassNotFoundException) { false }

    /** Calls the suspend member [name] of [target] with [args] (the continuation is added). */
    suspend fun callSuspend(target: Any, name: String, vararg args: Any?): Any? {
        val method = target.javaClass.methods.first { it.name == name && it.parameterCount == args.size + 1 }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            try {
                method.invoke(target, *args, continuation)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    }

    private fun box(type: Class<*>): Class<*> = when (type) {
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> type
    }
}
