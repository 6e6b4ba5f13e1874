/*
 * Listener interface whose image state callback does nothing unless overridden.
 */
package work.callbacks;

import images.CacheImage;

public interface StateListener {
    default void onStateChanged(final CacheImage image) {
    }
}
