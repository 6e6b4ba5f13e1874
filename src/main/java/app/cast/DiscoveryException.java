/*
 * Checked exception that carries only a message string and no cause.
 */
package app.cast;

public final class DiscoveryException extends Exception {

  public DiscoveryException(String message) {
    super(message);
  }
}
