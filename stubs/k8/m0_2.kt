// k8.m0_2 -> androidx.navigation.PopUpToBuilder (a = inclusive)
package k8

import androidx.navigation.PopUpToBuilder

typealias m0_2 = PopUpToBuilder

/** a = inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }
