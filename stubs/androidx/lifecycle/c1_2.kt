// androidx.lifecycle.ViewModelProvider.Factory (androidx.lifecycle.c1_2)
package androidx.lifecycle

typealias c1_2 = ViewModelProvider.Factory
