/*
 * Declares a supplier that returns a ResultHolder and takes no arguments.
 */
package app.playback;

import xf.ResultHolder;

public interface ResultProvider {
    ResultHolder provideResult();
}
