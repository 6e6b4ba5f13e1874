// kotlin.coroutines.jvm.internal.ContinuationImpl, as the base of Kotlin classes written against its JVM shape
// (`invokeSuspend(result: Any?)`; see rh/i_2.kt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package rh

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?)
