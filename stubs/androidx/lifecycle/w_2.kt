// androidx.lifecycle.LifecycleOwner (androidx.lifecycle.w_2)
package androidx.lifecycle

typealias w_2 = LifecycleOwner
