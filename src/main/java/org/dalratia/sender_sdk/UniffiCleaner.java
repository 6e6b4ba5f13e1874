package org.dalratia.sender_sdk;

/**
 * Cleaners are used to handle cleaning up resources registered for an object.
 */
public interface UniffiCleaner {
    /**
     * Shared singleton companion; the private constructor keeps it the only instance.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * The returned Cleanable runs cleanUpTask when clean is called.
     */
    public Cleanable register(Object value, Runnable cleanUpTask);

    public interface Cleanable {
        /**
         * Runs the registered clean-up task for this registration.
         */
        public void clean();
    }

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
