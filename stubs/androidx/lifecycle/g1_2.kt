// androidx.lifecycle.ViewModelStoreOwner (androidx.lifecycle.g1_2)
package androidx.lifecycle

typealias g1_2 = ViewModelStoreOwner
