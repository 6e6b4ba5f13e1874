// kotlin.coroutines.Continuation
package ph

/**
 * Fixed at Any?, unlike the generic kotlin.coroutines.Continuation, so this name takes no type
 * argument.
 */
typealias c_2 = kotlin.coroutines.Continuation<Any?>
