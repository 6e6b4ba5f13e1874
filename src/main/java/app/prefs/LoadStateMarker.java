/*
 * Empty interface with no members; it only tags implementing types.
 */
package app.prefs;

public interface LoadStateMarker {
}
