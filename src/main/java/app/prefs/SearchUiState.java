package app.prefs;

/**
 * Marker type with no members; implementers share only the type.
 */
public interface SearchUiState {}
