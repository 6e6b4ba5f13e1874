// kotlin.coroutines.jvm.internal.SuspendLambda under its made-up name rh.SuspendLambda (see rh/i_2.kt).
package rh

typealias SuspendLambda = i_2
