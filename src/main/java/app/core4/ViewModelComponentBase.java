/*
 * Abstract base that joins Hilt's ViewModel component with the entry point Hilt's ViewModel
 * factory reads; it adds no members of its own.
 */
package app.core4;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
