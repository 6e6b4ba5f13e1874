/*
 * Builds Hilt's activity-retained component on top of the app component given to the constructor;
 * a caller sets the saved-state holder through the fluent setter, then calls build, which returns
 * a new ActivityRetainedComponentImpl on each call.
 */
package app.dispatch;

import app.core4.ActivityRetainedComponentImpl;
import app.core4.AppComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity-retained component. The holder must be set before build; the component
 * itself only keeps the singleton component.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonImpl;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder fails here with a NullPointerException, not later in build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException if the setter was never called, even though the holder is
        // not passed on to the component.
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(this.singletonImpl);
    }
}
