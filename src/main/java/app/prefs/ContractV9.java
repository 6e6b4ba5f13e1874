package app.prefs;

// Marker interface.
public interface ContractV9 {
}
