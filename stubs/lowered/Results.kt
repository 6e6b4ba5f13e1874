// kotlin.Result: its box (`Result.box-impl`, which decompiled Java writes `new Result(value)`) for Java callers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lowered

object Results {
    /**
     * The boxed kotlin.Result around [value], a Result's inner value as lowered code holds it (the result itself,
     * or the failure a `Result.failure` carries). A suspend function returning Result hands back that inner
     * value; its continuation boxes it before it reaches the caller's `resumeWith`.
     */
    @JvmStatic
    fun box(value: Any?): Any = Result<Any?>(value)
}
