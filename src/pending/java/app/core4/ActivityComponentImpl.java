package app.core4;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import androidx.media3.session.p3_2;
import app.fragments.FragmentComponentBuilderImpl;
import app.settings.ButtonMapperScreensKt;
import app.views.ViewComponentBuilderImpl;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl self = this;
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ActivityComponentImpl(AppComponent app, ActivityRetainedComponentImpl parent) {
        this.singletonImpl = app;
        this.activityRetainedImpl = parent;
    }

    @Override
    public final Map getViewModelKeys() {
        // The size check runs before the builder is sized for the 60 keys below.
        kc.u_2.d(60, "expectedSize");
        p3_2 makeBuilder = new p3_2(60);
        // Keys are view-model class names; each TRUE entry marks that class as one the factory may
        // build.
        makeBuilder.k("je.b", Boolean.TRUE);
        makeBuilder.k("je.c", Boolean.TRUE);
        makeBuilder.k("je.f", Boolean.TRUE);
        makeBuilder.k("je.g", Boolean.TRUE);
        makeBuilder.k("je.k", Boolean.TRUE);
        makeBuilder.k("je.w", Boolean.TRUE);
        makeBuilder.k("je.e0", Boolean.TRUE);
        makeBuilder.k("je.g0", Boolean.TRUE);
        makeBuilder.k("je.v0", Boolean.TRUE);
        makeBuilder.k("je.w0", Boolean.TRUE);
        makeBuilder.k("je.y0", Boolean.TRUE);
        // Read only to force ButtonMapperScreensKt to load; the value goes unused.
        int flags = ButtonMapperScreensKt.FLAGS;
        // The one key outside the "je." package; it still counts toward the expected 60.
        makeBuilder.k("ce.v3", Boolean.TRUE);
        makeBuilder.k("je.a1", Boolean.TRUE);
        makeBuilder.k("je.o1", Boolean.TRUE);
        makeBuilder.k("je.r1", Boolean.TRUE);
        makeBuilder.k("je.u1", Boolean.TRUE);
        makeBuilder.k("je.e3", Boolean.TRUE);
        makeBuilder.k("je.f3", Boolean.TRUE);
        makeBuilder.k("je.h3", Boolean.TRUE);
        makeBuilder.k("je.q3", Boolean.TRUE);
        makeBuilder.k("je.x3", Boolean.TRUE);
        makeBuilder.k("je.f4", Boolean.TRUE);
        makeBuilder.k("je.m4", Boolean.TRUE);
        makeBuilder.k("je.p4", Boolean.TRUE);
        makeBuilder.k("je.t4", Boolean.TRUE);
        makeBuilder.k("je.a5", Boolean.TRUE);
        makeBuilder.k("je.c5", Boolean.TRUE);
        makeBuilder.k("je.h5", Boolean.TRUE);
        makeBuilder.k("je.i5", Boolean.TRUE);
        makeBuilder.k("je.k5", Boolean.TRUE);
        makeBuilder.k("je.p5", Boolean.TRUE);
        makeBuilder.k("je.t5", Boolean.TRUE);
        makeBuilder.k("je.x5", Boolean.TRUE);
        makeBuilder.k("je.y5", Boolean.TRUE);
        makeBuilder.k("je.b6", Boolean.TRUE);
        makeBuilder.k("je.h6", Boolean.TRUE);
        makeBuilder.k("je.p6", Boolean.TRUE);
        makeBuilder.k("je.v6", Boolean.TRUE);
        makeBuilder.k("je.x6", Boolean.TRUE);
        makeBuilder.k("je.a7", Boolean.TRUE);
        makeBuilder.k("je.d7", Boolean.TRUE);
        makeBuilder.k("je.e7", Boolean.TRUE);
        makeBuilder.k("je.f7", Boolean.TRUE);
        makeBuilder.k("je.q7", Boolean.TRUE);
        makeBuilder.k("je.t7", Boolean.TRUE);
        makeBuilder.k("je.c8", Boolean.TRUE);
        makeBuilder.k("je.f8", Boolean.TRUE);
        makeBuilder.k("je.m8", Boolean.TRUE);
        makeBuilder.k("je.p8", Boolean.TRUE);
        makeBuilder.k("je.t8", Boolean.TRUE);
        makeBuilder.k("je.z8", Boolean.TRUE);
        makeBuilder.k("je.b9", Boolean.TRUE);
        makeBuilder.k("je.h9", Boolean.TRUE);
        makeBuilder.k("je.j9", Boolean.TRUE);
        makeBuilder.k("je.q9", Boolean.TRUE);
        makeBuilder.k("je.x9", Boolean.TRUE);
        makeBuilder.k("je.da", Boolean.TRUE);
        makeBuilder.k("je.fa", Boolean.TRUE);
        makeBuilder.k("je.ga", Boolean.TRUE);
        makeBuilder.k("je.ia", Boolean.TRUE);
        // Wrapped as a lazy class-key map, so the names are resolved only when looked up.
        return LazyClassKeyMap.of(makeBuilder.a());
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components get all three scopes, so they can reach activity-level bindings.
        return new FragmentComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new builder each call; each view model gets its own component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // View components carry no parent references here.
        return new ViewComponentBuilderImpl();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
