/*
 * An empty abstract base class that declares no members or behavior.
 */
package app.prefs;

public abstract class FlowBase {}
