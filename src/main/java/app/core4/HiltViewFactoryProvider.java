/*
 * Fragment-level Hilt component that keeps only its activity component: factory lookups are
 * delegated to it, and each request for a view builder gets a new builder.
 */
package app.core4;

import app.flow2.ViewWithFragmentComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewFactoryProvider extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponent;

    /**
     * Only the activity component is stored; the app and retained components are accepted but not
     * kept.
     */
    public HiltViewFactoryProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilderImpl();
    }
}
