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
        // ActivityComponentImpl joins the build once MainActivity and the view models its
        // SwitchingProvider builds compile. Until then it is reached by name, so that the
        // singleton component and the app's start do not wait for them; when it has moved to
        // src/main this becomes: return new ActivityComponentImpl(singletonImpl, activityRetainedImpl);
        try {
            return (ActivityComponent) Class.forName("app.core4.ActivityComponentImpl")
                    .getConstructor(AppComponent.class, ActivityRetainedComponentImpl.class)
                    .newInstance(this.singletonImpl, this.activityRetainedImpl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app.core4.ActivityComponentImpl is not built yet (src/pending)", e);
        }
    }
}
