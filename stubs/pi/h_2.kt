// kotlinx.coroutines.flow.Flow
package pi

/**
 * Fixed at Flow<Any?>, unlike the generic Flow, so this name takes no type argument.
 */
typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
