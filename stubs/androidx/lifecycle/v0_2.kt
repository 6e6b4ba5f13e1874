// androidx.lifecycle.ViewModelKt / LifecycleOwnerKt / ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner (R8 merged them as androidx.lifecycle.v0_2)
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

object v0_2 {
    /** h(vm) = vm.viewModelScope. */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** f(owner) = owner.lifecycleScope. */
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** d(view) = ViewTreeLifecycleOwner.get(view). */
    @JvmStatic
    fun d(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** j(view, owner) = ViewTreeLifecycleOwner.set(view, owner). */
    @JvmStatic
    fun j(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** e(view) = ViewTreeViewModelStoreOwner.get(view). */
    @JvmStatic
    fun e(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** k(view, owner) = ViewTreeViewModelStoreOwner.set(view, owner). */
    @JvmStatic
    fun k(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
}
