package hilt;

import app.core4.AppComponent;
import app.core4.BaseApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Hands the application's component manager a freshly built singleton component. The manager
 * calls get() once, on the first generatedComponent(), so the application context is bound by
 * then.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
    public final BaseApplication app;

    public ApplicationComponentSupplier(BaseApplication app) {
        this.app = app;
    }

    @Override
    public final Object get() {
        return new AppComponent(new ApplicationContextModule(this.app));
    }
}
