/*
 * Holds the activity-retained level of the graph. It keeps one lazily created lifecycle object and
 * hands out activity component builders that point back to this component and to the app
 * component.
 */
package app.core4;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.core2.ActivityComponentBuilderImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonImpl;
    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent app) {
        this.singletonImpl = app;
        // DoubleCheck makes the provider create the lifecycle on the first get and return that
        // same instance on every later call.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // The builder's fields are filled in directly; both must be set before the builder is
        // used.
        ActivityComponentBuilderImpl builder = new ActivityComponentBuilderImpl();
        builder.singletonImpl = this.singletonImpl;
        builder.activityRetainedImpl = this.self;
        return builder;
    }
}
