// kotlin.jvm.functions.Function2 ((P1, P2) -> R), all parameters Any?.
package ai

typealias e_2 = Function2<Any?, Any?, Any?>
