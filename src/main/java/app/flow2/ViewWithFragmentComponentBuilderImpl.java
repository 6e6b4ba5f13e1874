package app.flow2;

import android.view.View;

import app.core4.ViewComponentImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the view component of views inside a fragment. The view must be set before build;
 * the component holds no bindings of its own.
 */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }
}
