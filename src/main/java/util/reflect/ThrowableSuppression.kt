package util.reflect

import java.lang.reflect.Method

/**
 * Reflective handles to Throwable's suppression methods; null where the runtime lacks them.
 */
object ThrowableSuppression {

    /**
     * Resolved once, on first access to the object.
     */
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            // Only the overload that takes exactly one Throwable is accepted.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

    val getSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
}
