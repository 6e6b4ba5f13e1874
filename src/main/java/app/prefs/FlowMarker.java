/*
 * An empty marker interface that declares no methods at all.
 */
package app.prefs;

public interface FlowMarker {}
