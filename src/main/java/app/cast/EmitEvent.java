/*
 * Immutable value holding a duration in milliseconds.
 */
package app.cast;

public final class EmitEvent {
  public final long totalMs;

  public EmitEvent(long totalMs) {
    this.totalMs = totalMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof EmitEvent))
      return false; 
    EmitEvent emit = (EmitEvent)other;
    return (this.totalMs == emit.totalMs);
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.totalMs);
  }

  @Override
  public final String toString() {
    return com.google.android.gms.measurement.internal.a_2.g(this.totalMs, "Emit(totalMs=", ")");
  }
}
