/*
 * Empty interface; LoadedGroups implements it as a shared result type.
 */
package app.prefs;

public interface LoadResult {
}
