/*
 * One process-wide AtomicReference, initially null, shared through a static field.
 */
package app.artist;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicRefHolder {
    public static final AtomicReference holder = new AtomicReference(null);
}
