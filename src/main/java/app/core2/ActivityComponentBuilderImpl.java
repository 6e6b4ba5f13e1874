package app.core2;

import android.app.Activity;

import app.core4.ActivityRetainedComponentImpl;
import app.core4.AppComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of an activity's component. The retained component fills singletonImpl and
 * activityRetainedImpl directly; the activity must be set before build.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public AppComponent singletonImpl;
    public ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new app.core4.ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
