package app.prefs;

// Marker interface.
public interface ContractU6 {
}
