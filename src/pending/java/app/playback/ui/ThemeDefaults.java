/*
 * Holds one shared ListScrollState built from a fixed integer constant.
 */
package app.playback.ui;

public abstract class ThemeDefaults {
    public static final ListScrollState defaults = new ListScrollState(25165824);
}
