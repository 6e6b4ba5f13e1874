package app.core3;

import app.core4.AppComponent;
import app.core4.ProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Makes the providers of the singleton component. Every binding there is scoped to the
 * component, so each index is built once and kept: two SimpleCache instances on one folder, or
 * two databases, must never exist.
 */
public final class ComposeErrorHelper {
    private ComposeErrorHelper() {
    }

    /** Typed by the field it is assigned to (AppComponent's Provider<AppDatabase>...); the index decides what it holds. */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> switchingProvider(AppComponent component, int id) {
        return (Provider<T>) DoubleCheck.provider(new ProviderFactory(component, id));
    }

    /** The same once-built scoping for a provider the component writes itself. */
    public static Provider scoped(Provider provider) {
        return DoubleCheck.provider(provider);
    }
}
