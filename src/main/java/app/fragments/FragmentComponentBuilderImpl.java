/*
 * Builds a fragment's Hilt component from the app, activity-retained and activity components given
 * at construction; the fluent fragment setter must run before build, which returns a new
 * HiltViewFactoryProvider over those three components.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import app.core4.ActivityComponentImpl;
import app.core4.ActivityRetainedComponentImpl;
import app.core4.AppComponent;
import app.core4.HiltViewFactoryProvider;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of a fragment's component under its activity's component. The fragment must be set
 * before build.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;
    public Fragment fragment;

    /**
     * The three parent components are stored as given, so every component this builder makes
     * shares the same parents.
     */
    public FragmentComponentBuilderImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment fails here at once with a NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException when no fragment was set; the fragment itself is not handed
        // to the new component.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new HiltViewFactoryProvider(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }
}
