/*
 * Supplies the activity-retained lifecycle by calling Hilt's factory method on each get, with no
 * caching of its own. ActivityRetainedComponentImpl wraps it in DoubleCheck.
 */
package app.core4;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
