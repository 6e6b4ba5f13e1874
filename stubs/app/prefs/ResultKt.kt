// kotlin.ResultKt (throwOnFailure, createFailure) under a made-up name; K, checkResult and requireSuccess are
// throwOnFailure under other names. Arguments are a Result's raw inner value, as lowered code holds it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs

object ResultKt {
    /** Throws the failure's exception when [value] is a failed Result's inner value. */
    @JvmStatic fun throwOnFailure(value: Any?) = Result<Any?>(value).throwOnFailure()
    @JvmStatic fun K(value: Any?) = throwOnFailure(value)
    @JvmStatic fun checkResult(value: Any?) = throwOnFailure(value)
    @JvmStatic fun requireSuccess(value: Any?) = throwOnFailure(value)

    /** The inner value of Result.failure(exception). */
    @JvmStatic fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)
}
