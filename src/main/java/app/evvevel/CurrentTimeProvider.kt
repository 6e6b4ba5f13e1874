/*
 * Exposes System.currentTimeMillis as a zero-argument function reference: invoke returns the
 * current milliseconds boxed as Any?, and INSTANCE is one shared reference carrying that method's
 * JVM signature.
 */
package app.evvevel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [System.currentTimeMillis].
 */
class CurrentTimeProvider(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke(): Any? {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE = CurrentTimeProvider(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
