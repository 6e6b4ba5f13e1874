// kotlin.jvm.functions.Function0 (() -> R); R is Any? so every () -> T fits.
package ai

typealias a_2 = Function0<Any?>
