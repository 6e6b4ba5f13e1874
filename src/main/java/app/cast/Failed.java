/*
 * Failure event implementing Events that carries a SeenStore reason.
 */
package app.cast;

public final class Failed implements Events {
  public final SeenStore reason;

  public Failed(SeenStore reason) {
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof Failed))
      return false; 
    Failed failed = (Failed)other;
    // Reasons are compared by reference with ==, not equals(); hashCode calls reason.hashCode(),
    // so a null reason throws NullPointerException there.
    return (this.reason == failed.reason);
  }

  @Override
  public final int hashCode() {
    return this.reason.hashCode();
  }

  @Override
  public final String toString() {
    return "Failed(reason=" + this.reason + ')';
  }
}
