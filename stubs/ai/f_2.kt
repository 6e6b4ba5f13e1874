// kotlin.jvm.functions.Function3 ((P1, P2, P3) -> R), all parameters Any?.
package ai

typealias f_2 = Function3<Any?, Any?, Any?, Any?>
