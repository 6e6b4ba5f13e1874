// androidx.lifecycle.HasDefaultViewModelProviderFactory (androidx.lifecycle.j_2)
package androidx.lifecycle

typealias j_2 = HasDefaultViewModelProviderFactory
