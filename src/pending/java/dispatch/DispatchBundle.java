/*
 * Immutable group of a handler, a store and a config, fixed at construction and exposed as public
 * final fields.
 */
package dispatch;

import dispatchconfig.DispatchConfig;
import dispatchconfig.DispatchStore;
import handlers.DispatchHandler;

public final class DispatchBundle {

    public final DispatchHandler handler;

    public final DispatchStore registry;

    public final DispatchConfig source;

    public DispatchBundle(DispatchHandler dispatchHandler, DispatchStore dispatchStore, DispatchConfig dispatchConfig) {
        this.handler = dispatchHandler;
        this.registry = dispatchStore;
        this.source = dispatchConfig;
    }
}
