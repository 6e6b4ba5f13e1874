// androidx.navigation.NavArgument (k8.g_2; b = isNullable, c = isDefaultValuePresent)
package k8

import androidx.navigation.NavArgument

typealias g_2 = NavArgument

val NavArgument.b: Boolean get() = isNullable

val NavArgument.c: Boolean get() = isDefaultValuePresent
