// kotlin.jvm.functions.Function1 ((P1) -> R), all parameters Any?.
package ai

typealias c_2 = Function1<Any?, Any?>
