// kotlin.coroutines.jvm.internal.SuspendLambda, as the base of Kotlin classes written against its JVM shape.
// Those classes override `invokeSuspend(result: Any?)` and `create(Any?, Continuation<Any?>)`: the JVM
// signatures of SuspendLambda's members (a Result is its raw inner value there), which Kotlin reads as
// `invokeSuspend(Result<Any?>)`. Their files carry `@file:Suppress("NOTHING_TO_OVERRIDE",
// "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED")`; the compiled members override SuspendLambda's on the JVM.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package rh

import kotlin.coroutines.Continuation

abstract class i_2(arity: Int, completion: Continuation<*>?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion as Continuation<Any?>?) {
    constructor(arity: Int) : this(arity, null)
}
