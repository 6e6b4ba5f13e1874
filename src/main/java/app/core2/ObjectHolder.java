package app.core2;

import android.app.Service;

import app.core4.AppComponent;
import app.core4.ServiceComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

/**
 * A holder of two values whose use is chosen by kind. Kind 15 is a two-way map (extra: key to
 * view, value: view to key). Kind 21 is the builder of the service component: extra is the
 * singleton component, value the service, which must be set before build.
 */
public final class ObjectHolder implements ServiceComponentBuilder {
    public final int kind;
    public Object extra;
    public Object value;

    public ObjectHolder(int kind) {
        this.kind = kind;
        if (kind == 15) {
            this.extra = new LinkedHashMap<Object, Object>();
            this.value = new LinkedHashMap<Object, Object>();
        }
    }

    public ObjectHolder(Object extra, int kind) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.value = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement((Service) this.value, Service.class);
        return new ServiceComponentImpl((AppComponent) this.extra);
    }
}
